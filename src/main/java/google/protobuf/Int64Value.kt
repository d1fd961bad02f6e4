/*
 * Kotlin data class for the Int64Value message: field 1 holds a Long that defaults to 0, and
 * TYPE_URL repeats the annotation's type URL.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = "type.googleapis.com/google.protobuf.Int64Value")
public data class Int64Value(
    @ProtobufIndex(index = 1)
    public val `value`: Long = 0
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public companion object {
        public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.Int64Value"
    }
}
