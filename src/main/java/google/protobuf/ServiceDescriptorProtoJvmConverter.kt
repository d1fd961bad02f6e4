/*
 * Converts ServiceDescriptorProto in both directions between the Kotlin data class and the
 * protobuf-java DescriptorProtos type. Each convert copies the name directly and passes every
 * method element to MethodDescriptorProtoConverter and the options to ServiceOptionsConverter, so
 * nested conversion happens in those objects. The descriptor, parser and default fields expose the
 * Java type's generated metadata to ProtobufTypeMapper.
 */
package google.protobuf

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ServiceDescriptorProtoJvmConverter : ProtobufTypeMapper<ServiceDescriptorProto,
        com.google.protobuf.DescriptorProtos.ServiceDescriptorProto> {
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = com.google.protobuf.DescriptorProtos.ServiceDescriptorProto.getDescriptor()

    override val parser: com.google.protobuf.Parser<com.google.protobuf.DescriptorProtos.ServiceDescriptorProto> = com.google.protobuf.DescriptorProtos.ServiceDescriptorProto.parser()

    override val default: com.google.protobuf.DescriptorProtos.ServiceDescriptorProto = com.google.protobuf.DescriptorProtos.ServiceDescriptorProto.getDefaultInstance()

    /**
     * An unset options field on the Java side reads as its default instance, so it is still passed
     * to ServiceOptionsConverter rather than skipped.
     */
    override fun convert(obj: com.google.protobuf.DescriptorProtos.ServiceDescriptorProto): ServiceDescriptorProto =
            ServiceDescriptorProto(obj.name, obj.methodList.map { MethodDescriptorProtoConverter.convert(it) },
            ServiceOptionsConverter.convert(obj.options))

    /**
     * setOptions is always called, so the built Java message marks options as present even when
     * the Kotlin value holds only defaults.
     */
    override fun convert(obj: ServiceDescriptorProto): com.google.protobuf.DescriptorProtos.ServiceDescriptorProto =
            com.google.protobuf.DescriptorProtos.ServiceDescriptorProto.newBuilder().setName(obj.name).addAllMethod(obj.method.map { MethodDescriptorProtoConverter.convert(it) }
            ).setOptions(ServiceOptionsConverter.convert(obj.options)).build()
}

/**
 * Shared instance used by other converters; the open base class allows subclasses.
 */
object ServiceDescriptorProtoConverter : ServiceDescriptorProtoJvmConverter()
