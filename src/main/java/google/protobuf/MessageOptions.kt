/*
 * Kotlin data model of message-level options: wire-format, accessor, deprecation, map-entry and
 * JSON-conflict flags, plus a feature set and uninterpreted options.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * The field numbers jump from 3 to 7 and from 12 to 999. The annotation fixes each number, not the
 * constructor position, and every flag defaults to false.
 */
@ProtobufMessage(typeUrl = MessageOptions.TYPE_URL)
data class MessageOptions(
    @ProtobufIndex(1)
    val messageSetWireFormat: Boolean = false,
    @ProtobufIndex(2)
    val noStandardDescriptorAccessor: Boolean = false,
    @ProtobufIndex(3)
    val deprecated: Boolean = false,
    @ProtobufIndex(7)
    val mapEntry: Boolean = false,
    @ProtobufIndex(11)
    val deprecatedLegacyJsonFieldConflicts: Boolean = false,
    @ProtobufIndex(12)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.MessageOptions"
    }
}
