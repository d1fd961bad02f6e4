/*
 * Kotlin model of the FloatValue wrapper message, holding one float at protobuf field 1 that
 * defaults to 0.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage("type.googleapis.com/google.protobuf.FloatValue")
data class FloatValue(
    @field:ProtobufIndex(1) val value: Float = 0F,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FloatValue"
    }
}
