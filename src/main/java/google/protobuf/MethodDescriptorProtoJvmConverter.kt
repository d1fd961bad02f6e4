/*
 * Converts MethodDescriptorProto between the Kotlin data class and protobuf-java's
 * DescriptorProtos.MethodDescriptorProto. Names and streaming flags are copied directly, and
 * options pass through MethodOptionsConverter in each direction.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MethodDescriptorProtoJvmConverter : ProtobufTypeMapper<MethodDescriptorProto, Jvm.MethodDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = Jvm.MethodDescriptorProto.getDescriptor()

    override val parser: Parser<Jvm.MethodDescriptorProto> = Jvm.MethodDescriptorProto.parser()

    override val default: Jvm.MethodDescriptorProto = Jvm.MethodDescriptorProto.getDefaultInstance()

    /**
     * The positional arguments follow the constructor order: name, inputType, outputType, options,
     * clientStreaming, serverStreaming. When options are unset, obj.options returns the Java
     * default instance, which is converted like any other.
     */
    override fun convert(obj: Jvm.MethodDescriptorProto): MethodDescriptorProto {
        return MethodDescriptorProto(
            obj.name,
            obj.inputType,
            obj.outputType,
            MethodOptionsConverter.convert(obj.options),
            obj.clientStreaming,
            obj.serverStreaming,
        )
    }

    override fun convert(obj: MethodDescriptorProto): Jvm.MethodDescriptorProto {
        return Jvm.MethodDescriptorProto
            .newBuilder()
            .apply {
                name = obj.name
                inputType = obj.inputType
                outputType = obj.outputType
                // options is set unconditionally, so every Java message built here has options
                // present, even when they hold only defaults.
                options = MethodOptionsConverter.convert(obj.options)
                clientStreaming = obj.clientStreaming
                serverStreaming = obj.serverStreaming
            }
            .build()
    }
}

object MethodDescriptorProtoConverter : MethodDescriptorProtoJvmConverter()
