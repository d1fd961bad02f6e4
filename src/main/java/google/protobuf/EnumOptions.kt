/*
 * Kotlin model of the options attached to an enum: alias permission, deprecation flags, feature
 * set and uninterpreted options, all false or empty by default. The indices skip 1, 4 and 5, and
 * uninterpretedOption sits at 999.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = EnumOptions.TYPE_URL)
data class EnumOptions(
    @ProtobufIndex(2)
    val allowAlias: Boolean = false,
    @ProtobufIndex(3)
    val deprecated: Boolean = false,
    @ProtobufIndex(6)
    val deprecatedLegacyJsonFieldConflicts: Boolean = false,
    @ProtobufIndex(7)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.EnumOptions"
    }
}
