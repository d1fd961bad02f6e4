/*
 * Kotlin data model of an option left uninterpreted. It holds a name split into NamePart segments,
 * plus one slot each for an identifier, a positive integer, a negative integer, a double, raw
 * bytes and aggregate text.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * stringValue is a ByteArray, so the equals and hashCode that the data class generates compare
 * that property by reference, not by content.
 */
@ProtobufMessage(typeUrl = UninterpretedOption.TYPE_URL)
data class UninterpretedOption(
    @ProtobufIndex(2)
    val name: List<NamePart> = emptyList(),
    @ProtobufIndex(3)
    val identifierValue: String = "",
    @ProtobufIndex(4)
    val positiveIntValue: ULong = 0UL,
    @ProtobufIndex(5)
    val negativeIntValue: Long = 0L,
    @ProtobufIndex(6)
    val doubleValue: Double = 0.0,
    @ProtobufIndex(7)
    val stringValue: ByteArray = ByteArray(0),
    @ProtobufIndex(8)
    val aggregateValue: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Each part holds one name segment and a flag saying whether that segment is an extension
     * name.
     */
    @ProtobufMessage(typeUrl = NamePart.TYPE_URL)
    data class NamePart(
        @ProtobufIndex(1)
        val namePart: String = "",
        @ProtobufIndex(2)
        val isExtension: Boolean = false
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.UninterpretedOption.NamePart"
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.UninterpretedOption"
    }
}
