/*
 * Maps between the Kotlin OneofDescriptorProto and the generated Java
 * DescriptorProtos.OneofDescriptorProto in both directions, handing the nested options to
 * OneofOptionsConverter; OneofDescriptorProtoConverter is the shared singleton instance.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class OneofDescriptorProtoJvmConverter : ProtobufTypeMapper<OneofDescriptorProto, Jvm.OneofDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = Jvm.OneofDescriptorProto.getDescriptor()

    override val parser: Parser<Jvm.OneofDescriptorProto> = Jvm.OneofDescriptorProto.parser()

    override val default: Jvm.OneofDescriptorProto = Jvm.OneofDescriptorProto.getDefaultInstance()

    /**
     * An unset options field reads as the Java default instance, so unset and empty options both
     * become OneofOptions().
     */
    override fun convert(obj: Jvm.OneofDescriptorProto): OneofDescriptorProto {
        return OneofDescriptorProto(
            obj.name,
            OneofOptionsConverter.convert(obj.options),
        )
    }

    override fun convert(obj: OneofDescriptorProto): Jvm.OneofDescriptorProto {
        return Jvm.OneofDescriptorProto
            .newBuilder()
            .apply {
                name = obj.name
                // Options is always set here, so hasOptions() on the built message is true even
                // when the Kotlin side holds default options.
                options = OneofOptionsConverter.convert(obj.options)
            }
            .build()
    }
}

object OneofDescriptorProtoConverter : OneofDescriptorProtoJvmConverter()
