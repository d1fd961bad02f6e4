/*
 * Kotlin data model of one RPC method: its name, input and output type names, method options, and
 * whether the client and the server stream, each bound to its protobuf field number.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Both streaming flags default to false, which describes a unary call.
 */
@ProtobufMessage(typeUrl = MethodDescriptorProto.TYPE_URL)
data class MethodDescriptorProto(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val inputType: String = "",
    @ProtobufIndex(3)
    val outputType: String = "",
    @ProtobufIndex(4)
    val options: MethodOptions = MethodOptions(),
    @ProtobufIndex(5)
    val clientStreaming: Boolean = false,
    @ProtobufIndex(6)
    val serverStreaming: Boolean = false
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.MethodDescriptorProto"
    }
}
