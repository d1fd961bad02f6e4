/*
 * Kotlin model of a protobuf Option pairing a name with a value of type Any; the defaults are the
 * empty string and Any().
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Option.TYPE_URL)
data class Option(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val value: Any = Any()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {

        const val TYPE_URL = "type.googleapis.com/google.protobuf.Option"
    }
}
