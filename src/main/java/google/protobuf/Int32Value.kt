/*
 * Kotlin wrapper message holding one Int value as protobuf field 1, zero by default, under the
 * Int32Value type URL.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Int32Value.TYPE_URL)
data class Int32Value(
    @ProtobufIndex(1)
    val value: Int = 0
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Int32Value"
    }
}
