/*
 * Kotlin model of google.protobuf.EnumValueOptions. Its constructor defaults match protobuf's
 * unset values, and each property is tagged with its protobuf field number.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Kotlin class for `google.protobuf.EnumValueOptions`
 */
@ProtobufMessage(
    typeUrl = EnumValueOptions.TYPE_URL
)
data class EnumValueOptions(
    @ProtobufIndex(1)
    val deprecated: Boolean = false,
    @ProtobufIndex(2)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(3)
    val debugRedact: Boolean = false,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = listOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.EnumValueOptions"
    }
}
