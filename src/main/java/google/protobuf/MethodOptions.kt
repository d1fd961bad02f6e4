/*
 * Kotlin data model of method options: a deprecation flag, an idempotency level, a feature set and
 * uninterpreted options, numbered 33, 34, 35 and 999.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = MethodOptions.TYPE_URL)
data class MethodOptions(
    @ProtobufIndex(33)
    val deprecated: Boolean = false,
    @ProtobufIndex(34)
    val idempotencyLevel: IdempotencyLevel = IdempotencyLevel.IDEMPOTENCY_UNKNOWN,
    @ProtobufIndex(35)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The levels are numbered 0 to 2 in declaration order. forNumber throws NoSuchElementException
     * for any other number.
     */
    enum class IdempotencyLevel(val number: Int) {
        IDEMPOTENCY_UNKNOWN(0),
        NO_SIDE_EFFECTS(1),
        IDEMPOTENT(2);

        companion object {
            fun forNumber(number: Int): IdempotencyLevel = values().first { it.number == number }
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.MethodOptions"
    }
}
