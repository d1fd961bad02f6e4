/*
 * Kotlin message holding FileDescriptorProto entries at field index 1, registered under its type
 * URL through the ProtobufMessage annotation.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(FileDescriptorSet.TYPE_URL)
data class FileDescriptorSet(
    @ProtobufIndex(1)
    val file: List<FileDescriptorProto> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FileDescriptorSet"
    }
}
