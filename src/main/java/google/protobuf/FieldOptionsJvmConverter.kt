/*
 * Converts field options between the Kotlin FieldOptions model and the protobuf-java
 * DescriptorProtos.FieldOptions message, in both directions. Enum fields cross over by their
 * numeric value. Nested edition defaults, features and uninterpreted options are handed to their
 * own converters. The singleton objects at the end provide the instances that those nested calls
 * use.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class FieldOptionsJvmConverter: ProtobufTypeMapper<FieldOptions, DescriptorProtos.FieldOptions> {
  /**
   * Along with parser and default, this hands the mapper the protobuf-java metadata for
   * FieldOptions, so it can parse or fall back without building a message itself.
   */
  override val descriptor: Descriptors.Descriptor = DescriptorProtos.FieldOptions.getDescriptor()

  override val parser: Parser<DescriptorProtos.FieldOptions> = DescriptorProtos.FieldOptions.parser()

  override val default: DescriptorProtos.FieldOptions = DescriptorProtos.FieldOptions.getDefaultInstance()


  /**
   * Only packed is read through its has-check, so an absent packed becomes null. Every other
   * scalar takes the getter's default when unset: for example, lazy comes back false.
   */
  override fun convert(obj: DescriptorProtos.FieldOptions): FieldOptions {
    return FieldOptions(
      obj.ctype.number.let(FieldOptions.CType::forNumber),
      if (obj.hasPacked()) obj.packed else null,
      obj.jstype.number.let(FieldOptions.JSType::forNumber),
      obj.lazy,
      obj.unverifiedLazy,
      obj.deprecated,
      obj.weak,
      obj.debugRedact,
      obj.retention.number.let(FieldOptions.OptionRetention::forNumber),
      obj.targetsList.map { it.number.let(FieldOptions.OptionTargetType::forNumber) },
      obj.editionDefaultsList.map(FieldOptionsConverter.EditionDefaultConverter::convert),
      obj.features.let(FeatureSetConverter::convert),
      obj.uninterpretedOptionList.map(UninterpretedOptionConverter::convert)
    )
  }

  /**
   * Each enum is rebuilt with the Java enum's forNumber. A number the Java enum lacks yields null
   * there, and the builder's setter rejects null.
   */
  override fun convert(obj: FieldOptions): DescriptorProtos.FieldOptions {
    return obj.let {
      // Every field but an unset packed is set on the builder, so the built message reports lazy,
      // features and the rest as present even where the source left them unset.
      DescriptorProtos.FieldOptions.newBuilder()
        .setCtype(DescriptorProtos.FieldOptions.CType.forNumber(it.ctype.number))
        .apply { it.packed?.let(this::setPacked) }
        .setJstype(DescriptorProtos.FieldOptions.JSType.forNumber(it.jstype.number))
        .setLazy(it.lazy)
        .setUnverifiedLazy(it.unverifiedLazy)
        .setDeprecated(it.deprecated)
        .setWeak(it.weak)
        .setDebugRedact(it.debugRedact)
        .setRetention(DescriptorProtos.FieldOptions.OptionRetention.forNumber(it.retention.number))
        .addAllTargets(it.targets.map { v -> DescriptorProtos.FieldOptions.OptionTargetType.forNumber(v.number) })
        .addAllEditionDefaults(it.editionDefaults.map(FieldOptionsConverter.EditionDefaultConverter::convert))
        .setFeatures(it.features.let(FeatureSetConverter::convert))
        .addAllUninterpretedOption(it.uninterpretedOption.map(UninterpretedOptionConverter::convert))
        .build()
    }
  }

  /**
   * Follows the outer converter's pattern: the edition crosses over by number, and value is passed
   * across as is.
   */
  open class EditionDefaultJvmConverter: ProtobufTypeMapper<FieldOptions.EditionDefault, DescriptorProtos.FieldOptions.EditionDefault> {
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.FieldOptions.EditionDefault.getDescriptor()

    override val parser: Parser<DescriptorProtos.FieldOptions.EditionDefault> = DescriptorProtos.FieldOptions.EditionDefault.parser()

    override val default: DescriptorProtos.FieldOptions.EditionDefault = DescriptorProtos.FieldOptions.EditionDefault.getDefaultInstance()


    override fun convert(obj: DescriptorProtos.FieldOptions.EditionDefault): FieldOptions.EditionDefault {
      return FieldOptions.EditionDefault(
        obj.edition.number.let(Edition::forNumber),
        obj.value
      )
    }

    override fun convert(obj: FieldOptions.EditionDefault): DescriptorProtos.FieldOptions.EditionDefault {
      return obj.let {
        DescriptorProtos.FieldOptions.EditionDefault.newBuilder()
          .setEdition(DescriptorProtos.Edition.forNumber(it.edition.number))
          .setValue(it.value)
          .build()
      }
    }
  }
}

/**
 * This singleton is the instance that the convert calls reach through
 * FieldOptionsConverter.EditionDefaultConverter. The outer class and nested class are left open so
 * these objects can extend them.
 */
object FieldOptionsConverter : FieldOptionsJvmConverter() {

  object EditionDefaultConverter : FieldOptionsJvmConverter.EditionDefaultJvmConverter()
}
