/*
 * Kotlin model of protobuf BoolValue: a single boolean wrapped as a message, false by default,
 * plus the type URL its annotation uses.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = BoolValue.TYPE_URL)
data class BoolValue(
    @ProtobufIndex(1)
    val value: Boolean = false
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.BoolValue"
    }
}
