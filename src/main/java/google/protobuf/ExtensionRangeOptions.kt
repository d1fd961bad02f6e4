/*
 * Kotlin model of the options for an extension range: uninterpreted options, declarations of
 * expected extensions, features and a verification state. It also holds the nested Declaration
 * message and VerificationState enum.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Properties are listed out of index order (999, 2, 50, 3), so positional construction follows
 * this list. verification defaults to UNVERIFIED, not to DECLARATION, which is number 0.
 */
@ProtobufMessage(typeUrl = ExtensionRangeOptions.TYPE_URL)
data class ExtensionRangeOptions(
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList(),
    @ProtobufIndex(2)
    val declaration: List<Declaration> = emptyList(),
    @ProtobufIndex(50)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(3)
    val verification: VerificationState = VerificationState.UNVERIFIED
) : kr.jadekim.protobuf.type.ProtobufMessage {

    enum class VerificationState(val number: Int) {
        DECLARATION(0),
        UNVERIFIED(1);

        companion object {
            /**
             * Scans both constants by number: 1 gives UNVERIFIED, and any number other than 0 or 1
             * throws NoSuchElementException.
             */
            fun forNumber(number: Int): VerificationState = values().first { it.number == number }
        }
    }

    @ProtobufMessage(typeUrl = Declaration.TYPE_URL)
    data class Declaration(
        @ProtobufIndex(1)
        val number: Int = 0,
        @ProtobufIndex(2)
        val fullName: String = "",
        @ProtobufIndex(3)
        val type: String = "",
        @ProtobufIndex(5)
        val reserved: Boolean = false,
        @ProtobufIndex(6)
        val repeated: Boolean = false
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.ExtensionRangeOptions.Declaration"
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.ExtensionRangeOptions"
    }
}
