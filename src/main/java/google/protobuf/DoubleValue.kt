/*
 * Kotlin model of protobuf DoubleValue: one double, 0.0 by default, plus the type URL its
 * annotation uses.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = DoubleValue.TYPE_URL)
data class DoubleValue(
    @ProtobufIndex(1)
    val value: Double = 0.0
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.DoubleValue"
    }
}
