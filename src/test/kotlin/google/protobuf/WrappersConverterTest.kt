/*
 * Checks the Kotlin well-known wrapper types and FieldMask against protobuf-java. Each wrapper is
 * packed into Any and parsed back, and is also written by its converter and read by protobuf-java.
 * Some are additionally written by protobuf-java and read by the converter. Values sit at the
 * edges of their ranges, the unsigned wrappers are checked for the signed values protobuf-java's
 * getters return, and parse must reject an Any whose type URL does not match.
 */
package google.protobuf

import com.google.protobuf.ByteString
import kr.jadekim.protobuf.converter.parseProtobuf
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class WrappersConverterTest {

    /**
     * All 256 byte values, 0 through 255 stored as signed bytes, so no byte can be lost or altered
     * without failing.
     */
    private val bytes = ByteArray(256) { it.toByte() }

    @Test
    fun `each wrapper goes through Any and through protobuf-java's bytes`() {
        // Any round trips with values at range limits, such as Long.MIN_VALUE, ULong.MAX_VALUE and
        // UInt.MAX_VALUE, plus multi-byte UTF-8 text.
        assertEquals(DoubleValue(-1.5), DoubleValue(-1.5).toAny().parse(DoubleValue.converter))
        assertEquals(FloatValue(Float.NaN), FloatValue(Float.NaN).toAny().parse(FloatValue.converter))
        assertEquals(Int64Value(Long.MIN_VALUE), Int64Value(Long.MIN_VALUE).toAny().parse(Int64Value.converter))
        assertEquals(UInt64Value(ULong.MAX_VALUE), UInt64Value(ULong.MAX_VALUE).toAny().parse(UInt64Value.converter))
        assertEquals(Int32Value(Int.MIN_VALUE), Int32Value(Int.MIN_VALUE).toAny().parse(Int32Value.converter))
        assertEquals(UInt32Value(UInt.MAX_VALUE), UInt32Value(UInt.MAX_VALUE).toAny().parse(UInt32Value.converter))
        assertEquals(BoolValue(true), BoolValue(true).toAny().parse(BoolValue.converter))
        assertEquals(StringValue("héllo, 世界"), StringValue("héllo, 世界").toAny().parse(StringValue.converter))
        // BytesValue holds an array, so its contents are compared with assertArrayEquals.
        assertArrayEquals(bytes, BytesValue(bytes).toAny().parse(BytesValue.converter).value)

        // Converter writes and protobuf-java reads. The unsigned wrappers are left to the next
        // test.
        assertEquals(-1.5, com.google.protobuf.DoubleValue.parseFrom(DoubleValueConverter.toByteArray(DoubleValue(-1.5))).value)
        // JUnit's float assertEquals treats NaN as equal to NaN, so this check can pass.
        assertEquals(Float.NaN, com.google.protobuf.FloatValue.parseFrom(FloatValueConverter.toByteArray(FloatValue(Float.NaN))).value)
        assertEquals(Long.MIN_VALUE, com.google.protobuf.Int64Value.parseFrom(Int64ValueConverter.toByteArray(Int64Value(Long.MIN_VALUE))).value)
        assertEquals(Int.MIN_VALUE, com.google.protobuf.Int32Value.parseFrom(Int32ValueConverter.toByteArray(Int32Value(Int.MIN_VALUE))).value)
        assertEquals(true, com.google.protobuf.BoolValue.parseFrom(BoolValueConverter.toByteArray(BoolValue(true))).value)
        assertEquals("héllo, 世界", com.google.protobuf.StringValue.parseFrom(StringValueConverter.toByteArray(StringValue("héllo, 世界"))).value)
        assertEquals(ByteString.copyFrom(bytes), com.google.protobuf.BytesValue.parseFrom(BytesValueConverter.toByteArray(BytesValue(bytes))).value)

        // The reverse direction: protobuf-java writes and the converter reads, for a double, a
        // string and the 256 bytes.
        assertEquals(DoubleValue(-1.5), com.google.protobuf.DoubleValue.of(-1.5).toByteArray().parseProtobuf(DoubleValueConverter))
        assertEquals(StringValue("héllo, 世界"), com.google.protobuf.StringValue.of("héllo, 世界").toByteArray().parseProtobuf(StringValueConverter))
        assertArrayEquals(bytes, com.google.protobuf.BytesValue.of(ByteString.copyFrom(bytes)).toByteArray().parseProtobuf(BytesValueConverter).value)
    }

    @Test
    fun `unsigned values keep their bits in protobuf-java's signed fields`() {
        // UInt.MAX_VALUE has all 32 bits set, which protobuf-java's signed getter returns as -1.
        assertEquals(-1, com.google.protobuf.UInt32Value.parseFrom(UInt32ValueConverter.toByteArray(UInt32Value(UInt.MAX_VALUE))).value)
        // Int.MIN_VALUE is bit 31 alone, 0x80000000, which read as unsigned is 2147483648.
        assertEquals(UInt32Value(2147483648U), com.google.protobuf.UInt32Value.of(Int.MIN_VALUE).toByteArray().parseProtobuf(UInt32ValueConverter))
        // ULong.MAX_VALUE has all 64 bits set, which protobuf-java's signed getter returns as -1L.
        assertEquals(-1L, com.google.protobuf.UInt64Value.parseFrom(UInt64ValueConverter.toByteArray(UInt64Value(ULong.MAX_VALUE))).value)
        // Long.MIN_VALUE is bit 63 alone, which read as unsigned is 2^63 = 9223372036854775808.
        assertEquals(UInt64Value(9223372036854775808UL), com.google.protobuf.UInt64Value.of(Long.MIN_VALUE).toByteArray().parseProtobuf(UInt64ValueConverter))
    }

    @Test
    fun `a FieldMask goes through Any and through protobuf-java's bytes`() {
        // pathsList is compared as a list, so path order must be kept, including the dotted path.
        val mask = FieldMask(listOf("name", "address.city", "tags"))

        assertEquals(mask, mask.toAny().parse(FieldMask.converter))
        assertEquals(mask.paths, com.google.protobuf.FieldMask.parseFrom(FieldMaskConverter.toByteArray(mask)).pathsList)
    }

    @Test
    fun `parse rejects an Any of another type before decoding`() {
        // Int64Value and UInt64Value have the same wire layout, a varint in field 1, so only the
        // type URL tells them apart. parse must throw instead of decoding.
        val error = assertThrows<IllegalStateException> { Int64Value(1).toAny().parse(UInt64Value.converter) }
        assertEquals("Please check the type_url", error.message)
        // A trailing slash after the right type name must also be rejected, so a plain substring
        // test for the type name would not satisfy this check.
        assertThrows<IllegalStateException> { FieldMask().toAny().copy(typeUrl = "type.googleapis.com/google.protobuf.FieldMask/").parse(FieldMask.converter) }
    }
}
