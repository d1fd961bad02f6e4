/*
 * Plain data model of protobuf source code information: a SourceCodeInfo holds Location entries,
 * each with path and span integers and comment text, and annotations bind every field to its
 * protobuf index and each type to its type URL.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = SourceCodeInfo.TYPE_URL)
data class SourceCodeInfo(
    @field:ProtobufIndex(1)
    val location: List<Location> = emptyList()
): kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Index 5 is skipped and leadingDetachedComments is tagged 6, so indexes follow the wire field
     * numbers, not declaration order.
     */
    @ProtobufMessage(typeUrl = Location.TYPE_URL)
    data class Location(
        @field:ProtobufIndex(1)
        val path: List<Int> = emptyList(),
        @field:ProtobufIndex(2)
        val span: List<Int> = emptyList(),
        @field:ProtobufIndex(3)
        val leadingComments: String = "",
        @field:ProtobufIndex(4)
        val trailingComments: String = "",
        @field:ProtobufIndex(6)
        val leadingDetachedComments: List<String> = emptyList()
    ): kr.jadekim.protobuf.type.ProtobufMessage {
        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.SourceCodeInfo.Location"
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.SourceCodeInfo"
    }

}
