/*
 * Kotlin model of a protobuf feature set: six enum-valued settings, each defaulting to its UNKNOWN
 * constant numbered 0. Each nested enum carries its wire number and a forNumber lookup.
 * FeatureSetJvmConverter uses these lookups to cross to and from protobuf-java, so the constants
 * must keep the same numbers as the JVM enums.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = FeatureSet.TYPE_URL)
data class FeatureSet(
    @ProtobufIndex(1)
    val fieldPresence: FieldPresence = FieldPresence.FIELD_PRESENCE_UNKNOWN,
    @ProtobufIndex(2)
    val enumType: EnumType = EnumType.ENUM_TYPE_UNKNOWN,
    @ProtobufIndex(3)
    val repeatedFieldEncoding: RepeatedFieldEncoding = RepeatedFieldEncoding.REPEATED_FIELD_ENCODING_UNKNOWN,
    @ProtobufIndex(4)
    val utf8Validation: Utf8Validation = Utf8Validation.UTF8_VALIDATION_UNKNOWN,
    @ProtobufIndex(5)
    val messageEncoding: MessageEncoding = MessageEncoding.MESSAGE_ENCODING_UNKNOWN,
    @ProtobufIndex(6)
    val jsonFormat: JsonFormat = JsonFormat.JSON_FORMAT_UNKNOWN
) : kr.jadekim.protobuf.type.ProtobufMessage {

    enum class FieldPresence(val number: Int) {
        FIELD_PRESENCE_UNKNOWN(0),
        EXPLICIT(1),
        IMPLICIT(2),
        LEGACY_REQUIRED(3);

        companion object {
            /**
             * Linear scan over all four constants. 3 yields LEGACY_REQUIRED, while 4 or any other
             * unlisted number throws NoSuchElementException instead of falling back to
             * FIELD_PRESENCE_UNKNOWN.
             */
            fun forNumber(number: Int): FieldPresence = values().first { it.number == number }
        }
    }

    enum class EnumType(val number: Int) {
        ENUM_TYPE_UNKNOWN(0),
        OPEN(1),
        CLOSED(2);

        companion object {
            /**
             * Works the same way as FieldPresence.forNumber. 2 yields CLOSED, and numbers outside
             * 0 to 2 throw.
             */
            fun forNumber(number: Int): EnumType = values().first { it.number == number }
        }
    }

    enum class RepeatedFieldEncoding(val number: Int) {
        REPEATED_FIELD_ENCODING_UNKNOWN(0),
        PACKED(1),
        EXPANDED(2);

        companion object {
            /**
             * 2 yields EXPANDED; numbers outside 0 to 2 throw NoSuchElementException.
             */
            fun forNumber(number: Int): RepeatedFieldEncoding = values().first { it.number == number }
        }
    }

    enum class Utf8Validation(val number: Int) {
        UTF8_VALIDATION_UNKNOWN(0),
        NONE(1),
        VERIFY(2);

        companion object {
            /**
             * 1 yields NONE, a setting distinct from the unknown value 0.
             */
            fun forNumber(number: Int): Utf8Validation = values().first { it.number == number }
        }
    }

    enum class MessageEncoding(val number: Int) {
        MESSAGE_ENCODING_UNKNOWN(0),
        LENGTH_PREFIXED(1),
        DELIMITED(2);

        companion object {
            fun forNumber(number: Int): MessageEncoding = values().first { it.number == number }
        }
    }

    enum class JsonFormat(val number: Int) {
        JSON_FORMAT_UNKNOWN(0),
        ALLOW(1),
        LEGACY_BEST_EFFORT(2);

        companion object {
            fun forNumber(number: Int): JsonFormat = values().first { it.number == number }
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FeatureSet"
    }
}
