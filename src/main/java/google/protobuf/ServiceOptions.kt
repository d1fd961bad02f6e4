/*
 * Kotlin data class for service-level options: a feature set, a deprecated flag and a list of
 * uninterpreted options, each defaulting to an empty value.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * ServiceOptionsJvmConverter builds this class positionally, so parameter order matters; the index
 * values 34 and 33 do not follow declaration order.
 */
@ProtobufMessage(typeUrl = ServiceOptions.TYPE_URL)
public data class ServiceOptions(
    @ProtobufIndex(index = 34)
    public val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(index = 33)
    public val deprecated: Boolean = false,
    @ProtobufIndex(index = 999)
    public val uninterpretedOption: List<UninterpretedOption> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public companion object {
        public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.ServiceOptions"
    }
}
