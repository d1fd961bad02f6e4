/*
 * Converts MessageOptions between the Kotlin data class and protobuf-java's
 * DescriptorProtos.MessageOptions. The five flags are copied directly. The feature set goes
 * through FeatureSetConverter and each uninterpreted option through UninterpretedOptionConverter.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MessageOptionsJvmConverter : ProtobufTypeMapper<MessageOptions, Jvm.MessageOptions> {

    override val descriptor: Descriptors.Descriptor = Jvm.MessageOptions.getDescriptor()

    override val parser: Parser<Jvm.MessageOptions> = Jvm.MessageOptions.parser()

    override val default: Jvm.MessageOptions = Jvm.MessageOptions.getDefaultInstance()

    /**
     * The arguments are positional, so their order must match the MessageOptions constructor.
     * Swapping two of the Boolean lines would still compile but would exchange the flags.
     */
    override fun convert(obj: Jvm.MessageOptions): MessageOptions {
        return MessageOptions(
            obj.messageSetWireFormat,
            obj.noStandardDescriptorAccessor,
            obj.deprecated,
            obj.mapEntry,
            obj.deprecatedLegacyJsonFieldConflicts,
            FeatureSetConverter.convert(obj.features),
            obj.uninterpretedOptionList.map { UninterpretedOptionConverter.convert(it) }
        )
    }

    override fun convert(obj: MessageOptions): Jvm.MessageOptions {
        return Jvm.MessageOptions
            .newBuilder()
            .apply {
                messageSetWireFormat = obj.messageSetWireFormat
                noStandardDescriptorAccessor = obj.noStandardDescriptorAccessor
                deprecated = obj.deprecated
                mapEntry = obj.mapEntry
                deprecatedLegacyJsonFieldConflicts = obj.deprecatedLegacyJsonFieldConflicts
                // features is always set, even when the Kotlin value holds only defaults. After
                // this conversion the Java message therefore reports features as present.
                features = FeatureSetConverter.convert(obj.features)
                // Uninterpreted options keep their order, and an empty list adds nothing.
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) })
            }
            .build()
    }
}

object MessageOptionsConverter : MessageOptionsJvmConverter()
