/*
 * Converts EnumValueOptions between protobuf-java's DescriptorProtos form and the Kotlin data
 * class. The two booleans are copied directly, features go through FeatureSetConverter, and each
 * uninterpreted option goes through UninterpretedOptionConverter.
 * EnumValueDescriptorProtoJvmConverter uses this converter for its nested options, so both
 * directions must mirror each other for round trips to hold.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.EnumValueOptions as EnumValueOptionsProto
import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * JVM converter for `google.protobuf.EnumValueOptions`
 */
open class EnumValueOptionsJvmConverter : ProtobufTypeMapper<EnumValueOptions, EnumValueOptionsProto> {
    override val descriptor: Descriptor = EnumValueOptionsProto.getDescriptor()
    override val parser: Parser<EnumValueOptionsProto> = EnumValueOptionsProto.parser()
    override val default: EnumValueOptionsProto = EnumValueOptionsProto.getDefaultInstance()

    override fun convert(obj: EnumValueOptionsProto): EnumValueOptions {
        return EnumValueOptions(
            deprecated = obj.deprecated,
            features = FeatureSetConverter.convert(obj.features),
            debugRedact = obj.debugRedact,
            uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionConverter.convert(it) },
        )
    }

    override fun convert(obj: EnumValueOptions): EnumValueOptionsProto {
        return EnumValueOptionsProto.newBuilder().apply {
            this.setDeprecated(obj.deprecated)
            // Features are set every time, so the output reports features as present even for a
            // default Kotlin value.
            this.setFeatures(FeatureSetConverter.convert(obj.features))
            this.setDebugRedact(obj.debugRedact)
            this.addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) })
        }.build()
    }
}

object EnumValueOptionsConverter : EnumValueOptionsJvmConverter()
