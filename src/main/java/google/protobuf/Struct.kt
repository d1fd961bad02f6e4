/*
 * Kotlin model of a JSON-like object: a map from string keys to Value entries, stored as protobuf
 * field 1 and empty by default.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Struct.TYPE_URL)
data class Struct(
    @ProtobufIndex(1)
    val fields: Map<String, Value> = emptyMap()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Struct"
    }
}
