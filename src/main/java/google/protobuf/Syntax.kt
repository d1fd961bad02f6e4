/*
 * Syntax kinds numbered 0 to 2. forNumber throws for any other number.
 */
package google.protobuf

enum class Syntax(val number: Int) {
    SYNTAX_PROTO2(0),
    SYNTAX_PROTO3(1),
    SYNTAX_EDITIONS(2);

    companion object {
        fun forNumber(number: Int): Syntax = values().first { it.number == number }
    }
}
