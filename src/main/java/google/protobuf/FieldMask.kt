/*
 * Holds a field mask as a list of path strings, tagged with its protobuf type URL for message
 * mapping.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = FieldMask.TYPE_URL)
data class FieldMask(

    @ProtobufIndex(1) val paths: List<String> = emptyList(),

    ) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FieldMask"
    }

}
