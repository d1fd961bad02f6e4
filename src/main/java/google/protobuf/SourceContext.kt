/*
 * Kotlin message holding the name of the file a type came from, as protobuf field 1, empty by
 * default.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = SourceContext.TYPE_URL)
data class SourceContext(
    @ProtobufIndex(1)
    val fileName: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.SourceContext"
    }
}
