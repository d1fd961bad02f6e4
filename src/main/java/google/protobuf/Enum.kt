/*
 * Kotlin model of a protobuf enum type: name, values, options, source context, syntax and edition,
 * where edition is a plain string rather than the Edition enum. Lists and strings default to
 * empty, and syntax starts at SYNTAX_PROTO2.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Enum.TYPE_URL)
data class Enum(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val enumvalue: List<EnumValue> = emptyList(),
    @ProtobufIndex(3)
    val options: List<Option> = emptyList(),
    @ProtobufIndex(4)
    val sourceContext: SourceContext = SourceContext(),
    @ProtobufIndex(5)
    val syntax: Syntax = Syntax.SYNTAX_PROTO2,
    @ProtobufIndex(6)
    val edition: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Enum"
    }
}
