/*
 * Maps protobuf-java's EnumValueDescriptorProto message to the Kotlin EnumValueDescriptorProto and
 * back. Name and number are copied directly, and the nested options go through
 * EnumValueOptionsConverter in both directions. The open class allows subclassing, and the object
 * at the end is the shared instance.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto as EnumValueDescriptorProtoProto
import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * JVM converter for `google.protobuf.EnumValueDescriptorProto`
 */
open class EnumValueDescriptorProtoJvmConverter : ProtobufTypeMapper<EnumValueDescriptorProto, EnumValueDescriptorProtoProto> {
    override val descriptor: Descriptor = EnumValueDescriptorProtoProto.getDescriptor()
    override val parser: Parser<EnumValueDescriptorProtoProto> = EnumValueDescriptorProtoProto.parser()
    override val default: EnumValueDescriptorProtoProto = EnumValueDescriptorProtoProto.getDefaultInstance()

    /**
     * Reading obj.options never gives null, because protobuf-java returns the default
     * EnumValueOptions when the field is unset.
     */
    override fun convert(obj: EnumValueDescriptorProtoProto): EnumValueDescriptorProto {
        return EnumValueDescriptorProto(
            name = obj.name,
            number = obj.number,
            options = EnumValueOptionsConverter.convert(obj.options),
        )
    }

    override fun convert(obj: EnumValueDescriptorProto): EnumValueDescriptorProtoProto {
        return EnumValueDescriptorProtoProto.newBuilder().apply {
            this.setName(obj.name)
            this.setNumber(obj.number)
            // Options are always set, so the built message reports options as present even when
            // they are default.
            this.setOptions(EnumValueOptionsConverter.convert(obj.options))
        }.build()
    }
}

object EnumValueDescriptorProtoConverter : EnumValueDescriptorProtoJvmConverter()
