/*
 * Kotlin data model of one protobuf field descriptor: name, field number, label, wire type, type
 * name, extendee, default value, oneof position, JSON name, options and proto3-optional flag. Each
 * property is tied to its protobuf field number by @ProtobufIndex. The nested enums map wire
 * numbers to constants through forNumber.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * The annotation sets each field number, not the constructor position, so extendee is field 2 even
 * though it is listed sixth. oneofIndex is nullable, which keeps "not in a oneof" (null) apart
 * from index 0.
 */
@ProtobufMessage(typeUrl = FieldDescriptorProto.TYPE_URL)
data class FieldDescriptorProto(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(3)
    val number: Int = 0,
    @ProtobufIndex(4)
    val label: Label = Label.LABEL_OPTIONAL,
    @ProtobufIndex(5)
    val type: Type = Type.TYPE_DOUBLE,
    @ProtobufIndex(6)
    val typeName: String = "",
    @ProtobufIndex(2)
    val extendee: String = "",
    @ProtobufIndex(7)
    val defaultValue: String = "",
    @ProtobufIndex(9)
    val oneofIndex: Int? = null,
    @ProtobufIndex(10)
    val jsonName: String = "",
    @ProtobufIndex(8)
    val options: FieldOptions = FieldOptions(),
    @ProtobufIndex(17)
    val proto3Optional: Boolean = false
) : kr.jadekim.protobuf.type.ProtobufMessage {

    enum class Type(val number: Int) {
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
             * Scans values() for the constant with a matching number, so forNumber(11) gives
             * TYPE_MESSAGE. first throws NoSuchElementException when no constant matches, as with
             * forNumber(19).
             */
            fun forNumber(number: Int): Type = values().first { it.number == number }
        }
    }

    /**
     * The constants are declared out of numeric order (1, 3, 2). forNumber matches on number and
     * ignores declaration order, but ordinal() does not equal number here.
     */
    enum class Label(val number: Int) {
        LABEL_OPTIONAL(1),
        LABEL_REPEATED(3),
        LABEL_REQUIRED(2);

        companion object {
            fun forNumber(number: Int): Label = values().first { it.number == number }
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FieldDescriptorProto"
    }
}
