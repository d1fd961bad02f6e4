/*
 * Kotlin model of protobuf BytesValue holding one byte array, empty by default. Data-class
 * equality compares that array by reference.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = BytesValue.TYPE_URL)
data class BytesValue(
    @ProtobufIndex(1)
    val value: ByteArray = ByteArray(0)
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.BytesValue"
    }
}
