/*
 * Converts ServiceOptions in both directions between the Kotlin data class and the protobuf-java
 * DescriptorProtos type. Both directions copy deprecated directly and hand features to
 * FeatureSetConverter and each uninterpreted option to UninterpretedOptionConverter. Element order
 * is kept because map and addAll preserve it.
 */
package google.protobuf

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ServiceOptionsJvmConverter : ProtobufTypeMapper<ServiceOptions,
        com.google.protobuf.DescriptorProtos.ServiceOptions> {
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = com.google.protobuf.DescriptorProtos.ServiceOptions.getDescriptor()

    override val parser: com.google.protobuf.Parser<com.google.protobuf.DescriptorProtos.ServiceOptions> = com.google.protobuf.DescriptorProtos.ServiceOptions.parser()

    override val default: com.google.protobuf.DescriptorProtos.ServiceOptions = com.google.protobuf.DescriptorProtos.ServiceOptions.getDefaultInstance()

    /**
     * Arguments are positional and must match the data class order (features, deprecated,
     * uninterpretedOption); an empty list on the Java side gives an empty Kotlin list.
     */
    override fun convert(obj: com.google.protobuf.DescriptorProtos.ServiceOptions): ServiceOptions =
            ServiceOptions(FeatureSetConverter.convert(obj.features), obj.deprecated, obj.uninterpretedOptionList.map {
            UninterpretedOptionConverter.convert(it) })

    /**
     * setFeatures is always called, so the result reports features as present even for a default
     * FeatureSet.
     */
    override fun convert(obj: ServiceOptions): com.google.protobuf.DescriptorProtos.ServiceOptions =
            com.google.protobuf.DescriptorProtos.ServiceOptions.newBuilder().setFeatures(FeatureSetConverter.convert(obj.features)).setDeprecated(obj.deprecated).addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) }
            ).build()
}

/**
 * Singleton used by ServiceDescriptorProtoJvmConverter for nested options.
 */
object ServiceOptionsConverter : ServiceOptionsJvmConverter()
