/*
 * Models a protobuf message as Kotlin data classes: per-edition feature defaults plus an edition
 * range, each property tied to a field number by annotation and defaulted so any argument can be
 * omitted.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Both edition bounds default to the first constant declared in Edition.
 */
@ProtobufMessage(typeUrl = "type.googleapis.com/google.protobuf.FeatureSetDefaults")
data class FeatureSetDefaults(
    @ProtobufIndex(1)
    val defaults: List<FeatureSetEditionDefault> = emptyList(),
    @ProtobufIndex(4)
    val minimumEdition: Edition = Edition.values()[0],
    @ProtobufIndex(5)
    val maximumEdition: Edition = Edition.values()[0],
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Edition carries field number 3 though it is declared before features, which is number 2.
     */
    @ProtobufMessage(typeUrl = "type.googleapis.com/google.protobuf.FeatureSetDefaults.FeatureSetEditionDefault")
    data class FeatureSetEditionDefault(
        @ProtobufIndex(3)
        val edition: Edition = Edition.values()[0],
        @ProtobufIndex(2)
        val features: FeatureSet = FeatureSet(),
    ) : kr.jadekim.protobuf.type.ProtobufMessage {
        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.FeatureSetDefaults.FeatureSetEditionDefault"
        }
    }

    companion object {
        /**
         * Repeats the typeUrl in the class annotation; keep the two strings equal.
         */
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FeatureSetDefaults"
    }
}
