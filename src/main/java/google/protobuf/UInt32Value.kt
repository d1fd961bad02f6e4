/*
 * Kotlin wrapper message holding one unsigned 32-bit value as protobuf field 1, zero by default.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = UInt32Value.TYPE_URL)
data class UInt32Value(
    @ProtobufIndex(1)
    val value: UInt = 0U
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.UInt32Value"
    }
}
