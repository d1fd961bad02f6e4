/*
 * Kotlin model of protobuf oneof options: a feature set plus a list of uninterpreted options,
 * defaulting to FeatureSet() and an empty list.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = OneofOptions.TYPE_URL)
data class OneofOptions(
    @ProtobufIndex(1)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = listOf()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {

        const val TYPE_URL = "type.googleapis.com/google.protobuf.OneofOptions"
    }
}
