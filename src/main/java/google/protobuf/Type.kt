/*
 * Kotlin data model of a protobuf message type: its name, fields, oneof names, options, source
 * context, syntax and edition, each bound to its field number. syntax defaults to SYNTAX_PROTO2,
 * the constant numbered 0.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Type.TYPE_URL)
data class Type(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val fields: List<Field> = emptyList(),
    @ProtobufIndex(3)
    val oneofs: List<String> = emptyList(),
    @ProtobufIndex(4)
    val options: List<Option> = emptyList(),
    @ProtobufIndex(5)
    val sourceContext: SourceContext = SourceContext(),
    @ProtobufIndex(6)
    val syntax: Syntax = Syntax.SYNTAX_PROTO2,
    @ProtobufIndex(7)
    val edition: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Type"
    }
}
