/*
 * Kotlin model of protobuf Any: a type URL and raw payload bytes, both empty by default. The
 * generated equals compares value by array reference, not by content.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Any.TYPE_URL)
data class Any(
    @ProtobufIndex(1)
    val typeUrl: String = "",
    @ProtobufIndex(2)
    val value: ByteArray = ByteArray(0)
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Any"
    }
}
