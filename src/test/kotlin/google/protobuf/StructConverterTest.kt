/*
 * Checks StructConverter, ListValueConverter and ValueConverter against protobuf-java's Struct,
 * ListValue and Value. A Struct holding every kind of Value, including a nested list and struct,
 * is written by protobuf-java, read into Kotlin, compared with the expected object, then written
 * back and reparsed. A second test does the same for a bare ListValue and checks that a Value with
 * no kind set reads as the Kotlin no-argument Value.
 */
package google.protobuf

import com.google.protobuf.ListValue as JvmListValue
import com.google.protobuf.Struct as JvmStruct
import com.google.protobuf.Value as JvmValue
import kr.jadekim.protobuf.converter.parseProtobuf
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StructConverterTest {

    private fun string(value: String) = JvmValue.newBuilder().setStringValue(value).build()

    private fun number(value: Double) = JvmValue.newBuilder().setNumberValue(value).build()

    /**
     * List order is kept, so the Kotlin values must come out as the string "x" followed by the
     * number 2.0.
     */
    private val list = JvmListValue.newBuilder().addValues(string("x")).addValues(number(2.0)).build()

    /**
     * Six entries, one for each kind a Value can hold. Kotlin map equality ignores entry order, so
     * the expected map below may list keys in any order.
     */
    private val struct = JvmStruct.newBuilder()
        .putFields("name", string("a"))
        .putFields("n", number(1.5))
        .putFields("ok", JvmValue.newBuilder().setBoolValue(true).build())
        .putFields("none", JvmValue.newBuilder().setNullValue(com.google.protobuf.NullValue.NULL_VALUE).build())
        .putFields("tags", JvmValue.newBuilder().setListValue(list).build())
        .putFields("inner", JvmValue.newBuilder().setStructValue(JvmStruct.newBuilder().putFields("k", string("v"))).build())
        .build()

    @Test
    fun `a Struct of every kind goes through bytes and back to protobuf-java`() {
        // parseProtobuf hands the bytes to the converter, which parses them with protobuf-java
        // first and then converts.
        val parsed = struct.toByteArray().parseProtobuf(StructConverter)

        // The "none" entry must come out as a NullValue kind holding NULL_VALUE, not as a missing
        // key.
        assertEquals(
            Struct(
                mapOf(
                    "name" to Value(Value.KindOneOf.StringValue("a")),
                    "n" to Value(Value.KindOneOf.NumberValue(1.5)),
                    "ok" to Value(Value.KindOneOf.BoolValue(true)),
                    "none" to Value(Value.KindOneOf.NullValue(NullValue.NULL_VALUE)),
                    "tags" to Value(
                        Value.KindOneOf.ListValue(
                            ListValue(listOf(Value(Value.KindOneOf.StringValue("x")), Value(Value.KindOneOf.NumberValue(2.0))))
                        )
                    ),
                    "inner" to Value(Value.KindOneOf.StructValue(Struct(mapOf("k" to Value(Value.KindOneOf.StringValue("v")))))),
                )
            ),
            parsed
        )
        // Writing back must reproduce the protobuf-java Struct exactly, including the nested
        // struct and list.
        assertEquals(struct, JvmStruct.parseFrom(StructConverter.toByteArray(parsed)))
    }

    @Test
    fun `a ListValue goes through bytes and back, and an unset kind reads as the default Value`() {
        val parsed = list.toByteArray().parseProtobuf(ListValueConverter)

        assertEquals(listOf(Value(Value.KindOneOf.StringValue("x")), Value(Value.KindOneOf.NumberValue(2.0))), parsed.values)
        assertEquals(list, JvmListValue.parseFrom(ListValueConverter.toByteArray(parsed)))
        // protobuf-java's default Value serializes to zero bytes. Reading those bytes must give
        // the Kotlin Value built with no arguments.
        assertEquals(Value(), JvmValue.getDefaultInstance().toByteArray().parseProtobuf(ValueConverter))
    }
}
