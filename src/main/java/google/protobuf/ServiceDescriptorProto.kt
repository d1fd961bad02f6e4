/*
 * Kotlin data class for a service descriptor, holding its name, its list of method descriptors and
 * its service options. Every field has an empty default, so the class can be built with no
 * arguments.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = ServiceDescriptorProto.TYPE_URL)
public data class ServiceDescriptorProto(
    @ProtobufIndex(index = 1)
    public val name: String = "",
    @ProtobufIndex(index = 2)
    public val method: List<MethodDescriptorProto> = emptyList(),
    @ProtobufIndex(index = 3)
    public val options: ServiceOptions = ServiceOptions(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public companion object {
        public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.ServiceDescriptorProto"
    }
}
