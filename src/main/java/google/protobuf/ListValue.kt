package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Wrapper message for `repeated Value`.
 */
@ProtobufMessage(typeUrl = "type.googleapis.com/google.protobuf.ListValue")
public data class ListValue(
    /**
     * Repeated field of dynamically typed values.
     */
    @ProtobufIndex(index = 1)
    public val values: List<Value> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {
    /**
     * TYPE_URL must stay equal to the annotation's typeUrl, so both name the same message type.
     */
    public companion object {
        public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.ListValue"
    }
}
