/*
 * Kotlin data model of per-field options: C++ and JavaScript representation choices, laziness,
 * deprecation, weak and redaction flags, retention, target kinds, per-edition defaults, a feature
 * set and uninterpreted options. Each property is bound to its protobuf field number by
 * @ProtobufIndex. Each nested enum carries its wire number and a forNumber lookup that scans
 * values().
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * packed is Boolean?, so an unset value (null) stays distinct from an explicit false. The other
 * flags default to false and cannot show whether they were set. Lists default to empty.
 */
@ProtobufMessage(typeUrl = FieldOptions.TYPE_URL)
data class FieldOptions(
    @ProtobufIndex(1)
    val ctype: CType = CType.STRING,
    @ProtobufIndex(2)
    val packed: Boolean? = null,
    @ProtobufIndex(6)
    val jstype: JSType = JSType.JS_NORMAL,
    @ProtobufIndex(5)
    val lazy: Boolean = false,
    @ProtobufIndex(15)
    val unverifiedLazy: Boolean = false,
    @ProtobufIndex(3)
    val deprecated: Boolean = false,
    @ProtobufIndex(10)
    val weak: Boolean = false,
    @ProtobufIndex(16)
    val debugRedact: Boolean = false,
    @ProtobufIndex(17)
    val retention: OptionRetention = OptionRetention.RETENTION_UNKNOWN,
    @ProtobufIndex(19)
    val targets: List<OptionTargetType> = emptyList(),
    @ProtobufIndex(20)
    val editionDefaults: List<EditionDefault> = emptyList(),
    @ProtobufIndex(21)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    enum class CType(val number: Int) {
        STRING(0),
        CORD(1),
        STRING_PIECE(2);

        companion object {
            /**
             * As with each forNumber in this class, the lookup throws NoSuchElementException when
             * no constant carries the number; for example, forNumber(3) fails.
             */
            fun forNumber(number: Int): CType = values().first { it.number == number }
        }
    }

    enum class JSType(val number: Int) {
        JS_NORMAL(0),
        JS_STRING(1),
        JS_NUMBER(2);

        companion object {
            fun forNumber(number: Int): JSType = values().first { it.number == number }
        }
    }

    /**
     * RETENTION_UNKNOWN is number 0 and is the default for retention.
     */
    enum class OptionRetention(val number: Int) {
        RETENTION_UNKNOWN(0),
        RETENTION_RUNTIME(1),
        RETENTION_SOURCE(2);

        companion object {
            fun forNumber(number: Int): OptionRetention = values().first { it.number == number }
        }
    }

    /**
     * Numbers run from 0 through 9 with no gaps, so forNumber accepts exactly that range. The
     * targets list holds any number of these and is empty by default.
     */
    enum class OptionTargetType(val number: Int) {
        TARGET_TYPE_UNKNOWN(0),
        TARGET_TYPE_FILE(1),
        TARGET_TYPE_EXTENSION_RANGE(2),
        TARGET_TYPE_MESSAGE(3),
        TARGET_TYPE_FIELD(4),
        TARGET_TYPE_ONEOF(5),
        TARGET_TYPE_ENUM(6),
        TARGET_TYPE_ENUM_ENTRY(7),
        TARGET_TYPE_SERVICE(8),
        TARGET_TYPE_METHOD(9);

        companion object {
            fun forNumber(number: Int): OptionTargetType = values().first { it.number == number }
        }
    }

    /**
     * Nested message that pairs an edition with a default value kept as a plain string. edition is
     * field 3 and value is field 2, so constructor order does not follow the numbers.
     */
    @ProtobufMessage(typeUrl = EditionDefault.TYPE_URL)
    data class EditionDefault(
        @ProtobufIndex(3)
        val edition: Edition = Edition.EDITION_UNKNOWN,
        @ProtobufIndex(2)
        val value: String = ""
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.FieldOptions.EditionDefault"
        }
    }

    companion object {
        /**
         * Type URL that names this message in the ProtobufMessage annotation above.
         */
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FieldOptions"
    }
}
