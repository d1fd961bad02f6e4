/*
 * Kotlin wrapper message holding one String as protobuf field 1, empty by default, under the
 * StringValue type URL.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = StringValue.TYPE_URL)
data class StringValue(
    @ProtobufIndex(1)
    val value: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.StringValue"
    }
}
