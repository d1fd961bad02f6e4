/*
 * Single-constant null marker with number 0. forNumber throws for any other number.
 */
package google.protobuf

enum class NullValue(val number: Int) {
    NULL_VALUE(0);

    companion object {
        fun forNumber(number: Int): NullValue = values().first { it.number == number }
    }
}
