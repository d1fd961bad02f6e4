/*
 * Kotlin wrapper message holding one unsigned 64-bit value as a ULong in protobuf field 1, zero by
 * default.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = UInt64Value.TYPE_URL)
data class UInt64Value(
    @ProtobufIndex(1)
    val value: ULong = 0UL
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.UInt64Value"
    }
}
