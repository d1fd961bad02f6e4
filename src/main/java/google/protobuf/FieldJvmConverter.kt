/*
 * Converts protobuf field descriptions both ways between the Kotlin Field data class and the Java
 * com.google.protobuf.Field message. Numbers, names, flags and strings are copied one to one. Each
 * option is passed through OptionConverter, in list order. The descriptor, parser and default
 * instance come straight from the Java message. FieldConverter is the shared instance of this open
 * class.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import com.google.protobuf.Field as JvmField

open class FieldJvmConverter : ProtobufTypeMapper<Field, JvmField> {

    override val descriptor: Descriptors.Descriptor = JvmField.getDescriptor()
    override val parser: Parser<JvmField> = JvmField.parser()
    override val default: JvmField = JvmField.getDefaultInstance()

    override fun convert(obj: JvmField): Field = Field(
        kind = obj.kind.number.let { Field.Kind.forNumber(it) },
        cardinality = obj.cardinality.number.let { Field.Cardinality.forNumber(it) },
        number = obj.number,
        name = obj.name,
        typeUrl = obj.typeUrl,
        oneofIndex = obj.oneofIndex,
        packed = obj.packed,
        options = obj.optionsList.map { OptionConverter.convert(it) },
        jsonName = obj.jsonName,
        defaultValue = obj.defaultValue,
    )

    override fun convert(obj: Field): JvmField = JvmField.newBuilder()
        .apply {
            // Kind and cardinality are matched by enum number, not by name, so both enum types
            // must give each value the same number.
            kind = obj.kind.number.let { JvmField.Kind.forNumber(it) }
            cardinality = obj.cardinality.number.let { JvmField.Cardinality.forNumber(it) }
            number = obj.number
            name = obj.name
            typeUrl = obj.typeUrl
            oneofIndex = obj.oneofIndex
            packed = obj.packed
            addAllOptions(obj.options.map { OptionConverter.convert(it) })
            jsonName = obj.jsonName
            defaultValue = obj.defaultValue
        }
        .build()

}

object FieldConverter : FieldJvmConverter()
