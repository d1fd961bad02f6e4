/*
 * Kotlin model of one field in a protobuf type description: kind, cardinality, number, name, type
 * URL, oneof index, packing, options, JSON name and default-value text. Index 5 is unused. Kind
 * and Cardinality carry wire numbers with forNumber lookups.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = Field.TYPE_URL)
data class Field(
    @ProtobufIndex(1)
    val kind: Kind = Kind.TYPE_UNKNOWN,
    @ProtobufIndex(2)
    val cardinality: Cardinality = Cardinality.CARDINALITY_UNKNOWN,
    @ProtobufIndex(3)
    val number: Int = 0,
    @ProtobufIndex(4)
    val name: String = "",
    @ProtobufIndex(6)
    val typeUrl: String = "",
    @ProtobufIndex(7)
    val oneofIndex: Int = 0,
    @ProtobufIndex(8)
    val packed: Boolean = false,
    @ProtobufIndex(9)
    val options: List<Option> = emptyList(),
    @ProtobufIndex(10)
    val jsonName: String = "",
    @ProtobufIndex(11)
    val defaultValue: String = ""
) : kr.jadekim.protobuf.type.ProtobufMessage {

    enum class Kind(val number: Int) {
        TYPE_UNKNOWN(0),
        TYPE_DOUBLE(1),
        TYPE_FLOAT(2),
        TYPE_INT64(3),
        TYPE_UINT64(4),
        TYPE_INT32(5),
        TYPE_FIXED64(6),
        TYPE_FIXED32(7),
        TYPE_BOOL(8),
        TYPE_STRING(9),
        TYPE_GROUP(10),
        TYPE_MESSAGE(11),
        TYPE_BYTES(12),
        TYPE_UINT32(13),
        TYPE_ENUM(14),
        TYPE_SFIXED32(15),
        TYPE_SFIXED64(16),
        TYPE_SINT32(17),
        TYPE_SINT64(18);

        companion object {
            /**
             * Scans the nineteen constants for a match: 11 gives TYPE_MESSAGE, 18 gives
             * TYPE_SINT64, and 19 or any other unlisted number throws NoSuchElementException.
             */
            fun forNumber(number: Int): Kind = values().first { it.number == number }
        }
    }

    enum class Cardinality(val number: Int) {
        CARDINALITY_UNKNOWN(0),
        CARDINALITY_OPTIONAL(1),
        CARDINALITY_REQUIRED(2),
        CARDINALITY_REPEATED(3);

        companion object {
            /**
             * Numbers 0 to 3 map in order, so 3 gives CARDINALITY_REPEATED; any other number
             * throws NoSuchElementException.
             */
            fun forNumber(number: Int): Cardinality = values().first { it.number == number }
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.Field"
    }
}
