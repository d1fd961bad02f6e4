/*
 * Protobuf editions keyed by wire number, declared out of numeric order. forNumber scans all
 * constants, so 1000 gives EDITION_2023, and an unlisted number such as 3 throws
 * NoSuchElementException.
 */
package google.protobuf

enum class Edition(val number: Int) {
    EDITION_UNKNOWN(0),
    EDITION_PROTO2(998),
    EDITION_PROTO3(999),
    EDITION_2023(1000),
    EDITION_1_TEST_ONLY(1),
    EDITION_2_TEST_ONLY(2),
    EDITION_99997_TEST_ONLY(99997),
    EDITION_99998_TEST_ONLY(99998),
    EDITION_99999_TEST_ONLY(99999);

    companion object {
        fun forNumber(number: Int): Edition = values().first { it.number == number }
    }
}
