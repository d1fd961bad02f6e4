/*
 * Checks the Kotlin Type, Field, Enum, EnumValue, Option, SourceContext and Syntax mirrors against
 * protobuf-java's type.proto classes. A Type and an Enum built in protobuf-java go to bytes, into
 * Kotlin, through Any and back. Spot checks run on converted fields before the whole message is
 * compared after protobuf-java reparses the Kotlin output. The Kotlin enums are also compared with
 * protobuf-java's descriptors by name and number, and parse must reject an Any holding another
 * message.
 */
package google.protobuf

import com.google.protobuf.Enum as JvmEnum
import com.google.protobuf.EnumValue as JvmEnumValue
import com.google.protobuf.Field as JvmField
import com.google.protobuf.Option as JvmOption
import com.google.protobuf.SourceContext as JvmSourceContext
import com.google.protobuf.Syntax as JvmSyntax
import com.google.protobuf.Type as JvmType
import kr.jadekim.protobuf.converter.parseProtobuf
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TypeConverterTest {

    /**
     * The option's value is itself an Any packing a BoolValue, so a nested Any has to survive
     * conversion and still parse with the Kotlin BoolValue converter.
     */
    private val option = JvmOption.newBuilder().setName("deprecated")
        .setValue(com.google.protobuf.Any.pack(com.google.protobuf.BoolValue.of(true))).build()

    /**
     * The three fields cover repeated, optional and required cardinality. Only the message field
     * has a type URL, oneof index 1 and a field option; only the string field has a default value
     * and lacks a json name.
     */
    private val type: JvmType = JvmType.newBuilder()
        .setName("shop.Order").addOneofs("payment").addOptions(option).setEdition("2023")
        .setSourceContext(JvmSourceContext.newBuilder().setFileName("shop.proto")).setSyntax(JvmSyntax.SYNTAX_PROTO3)
        .addFields(
            JvmField.newBuilder().setKind(JvmField.Kind.TYPE_INT64).setCardinality(JvmField.Cardinality.CARDINALITY_REPEATED)
                .setNumber(1).setName("ids").setJsonName("ids").setPacked(true)
        )
        .addFields(
            JvmField.newBuilder().setKind(JvmField.Kind.TYPE_MESSAGE).setCardinality(JvmField.Cardinality.CARDINALITY_OPTIONAL)
                .setNumber(2).setName("card_payment").setJsonName("cardPayment").setTypeUrl("type.googleapis.com/shop.Card")
                .setOneofIndex(1).addOptions(option)
        )
        .addFields(
            JvmField.newBuilder().setKind(JvmField.Kind.TYPE_STRING).setCardinality(JvmField.Cardinality.CARDINALITY_REQUIRED)
                .setNumber(3).setName("note").setDefaultValue("none")
        )
        .build()

    @Test
    fun `a Type and an Enum go through bytes, Any and back to protobuf-java`() {
        // Bytes from protobuf-java are read into Kotlin, packed into Any and parsed back before
        // any check runs.
        val parsed = type.toByteArray().parseProtobuf(TypeConverter).toAny().parse(Type.converter)

        assertEquals(listOf(Field.Kind.TYPE_INT64, Field.Kind.TYPE_MESSAGE, Field.Kind.TYPE_STRING), parsed.fields.map { it.kind })
        assertEquals(Field.Cardinality.CARDINALITY_REQUIRED, parsed.fields[2].cardinality)
        assertEquals("cardPayment", parsed.fields[1].jsonName)
        assertEquals(1, parsed.fields[1].oneofIndex)
        // packed=true on the repeated int64 must stay true; the other fields leave it unset.
        assertEquals(true, parsed.fields[0].packed)
        assertEquals("none", parsed.fields[2].defaultValue)
        assertEquals(Syntax.SYNTAX_PROTO3, parsed.syntax)
        assertEquals("shop.proto", parsed.sourceContext.fileName)
        // The option value is still an Any and must unpack with the BoolValue converter to true.
        assertEquals(BoolValue(true), parsed.options[0].value.parse(BoolValue.converter))
        // Whole-message equality covers what the spot checks skip: the edition string, the oneof
        // name, both options and the empty json name of the third field.
        assertEquals(type, JvmType.parseFrom(TypeConverter.toByteArray(parsed)))

        // OPEN is 0 and PAID is 5, so value numbers must be carried over, not derived from
        // position. Only PAID has an option.
        val enum = JvmEnum.newBuilder().setName("shop.State").setSyntax(JvmSyntax.SYNTAX_EDITIONS).setEdition("2023")
            .setSourceContext(JvmSourceContext.newBuilder().setFileName("shop.proto"))
            .addEnumvalue(JvmEnumValue.newBuilder().setName("OPEN").setNumber(0))
            .addEnumvalue(JvmEnumValue.newBuilder().setName("PAID").setNumber(5).addOptions(option))
            .build()
        val parsedEnum = enum.toByteArray().parseProtobuf(EnumConverter).toAny().parse(Enum.converter)

        assertEquals(listOf("OPEN" to 0, "PAID" to 5), parsedEnum.enumvalue.map { it.name to it.number })
        assertEquals(Syntax.SYNTAX_EDITIONS, parsedEnum.syntax)
        assertEquals(enum, JvmEnum.parseFrom(EnumConverter.toByteArray(parsedEnum)))
    }

    @Test
    fun `enums carry the proto's names and numbers`() {
        // Builds name-number pairs in declaration order from either side. The lists match only
        // when the Kotlin enum has the same constants and numbers in the same order.
        fun <E : kotlin.Enum<E>> pairs(values: Array<E>, number: (E) -> Int) = values.map { it.name to number(it) }
        fun pairs(descriptor: com.google.protobuf.Descriptors.EnumDescriptor) = descriptor.values.map { it.name to it.number }

        assertEquals(pairs(JvmField.Kind.getDescriptor()), pairs(Field.Kind.values()) { it.number })
        assertEquals(pairs(JvmField.Cardinality.getDescriptor()), pairs(Field.Cardinality.values()) { it.number })
        assertEquals(pairs(JvmSyntax.getDescriptor()), pairs(Syntax.values()) { it.number })
    }

    @Test
    fun `parse rejects an Any of another type before decoding`() {
        // A Field packed into Any carries Field's type URL. Parsing it as a Type must throw before
        // its bytes are decoded as a Type.
        val error = assertThrows<IllegalStateException> { Field().toAny().parse(Type.converter) }
        assertEquals("Please check the type_url", error.message)
    }
}
