/*
 * Converts the Kotlin Value, whose kind is a KindOneOf variant, to and from protobuf-java's Value.
 * Each direction switches on which kind is set and copies only that payload. Struct payloads go
 * through StructConverter, which calls back here for every entry, and list payloads go through
 * ListValueConverter.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.Value as JvmValue

public open class ValueJvmConverter : ProtobufTypeMapper<Value, JvmValue> {
    override val descriptor: Descriptors.Descriptor = JvmValue.getDescriptor()
    override val parser: Parser<JvmValue> = JvmValue.parser()
    override val default: JvmValue = JvmValue.getDefaultInstance()

    override fun convert(obj: JvmValue): Value {
        return when (obj.kindCase) {
            // Null crosses by number: the Java NULL_VALUE has number 0, which the Kotlin forNumber
            // maps to NULL_VALUE.
            JvmValue.KindCase.NULL_VALUE -> Value(Value.KindOneOf.NullValue(NullValue.forNumber(obj.nullValue.number)))
            JvmValue.KindCase.NUMBER_VALUE -> Value(Value.KindOneOf.NumberValue(obj.numberValue))
            JvmValue.KindCase.STRING_VALUE -> Value(Value.KindOneOf.StringValue(obj.stringValue))
            JvmValue.KindCase.BOOL_VALUE -> Value(Value.KindOneOf.BoolValue(obj.boolValue))
            JvmValue.KindCase.STRUCT_VALUE -> Value(Value.KindOneOf.StructValue(StructConverter.convert(obj.structValue)))
            JvmValue.KindCase.LIST_VALUE -> Value(Value.KindOneOf.ListValue(ListValueConverter.convert(obj.listValue)))
            // An unset kind, or a null kindCase, gives a Value built entirely from its defaults.
            JvmValue.KindCase.KIND_NOT_SET, null -> Value()
        }
    }

    override fun convert(obj: Value): JvmValue {
        return JvmValue.newBuilder().apply {
            // A kind that matches none of the branches leaves the builder empty, so build returns
            // a Java Value whose kind case is KIND_NOT_SET.
            when (val kind = obj.kind) {
                is Value.KindOneOf.NullValue -> nullValue = com.google.protobuf.NullValue.forNumber(kind.value.number)
                is Value.KindOneOf.NumberValue -> numberValue = kind.value
                is Value.KindOneOf.StringValue -> stringValue = kind.value
                is Value.KindOneOf.BoolValue -> boolValue = kind.value
                is Value.KindOneOf.StructValue -> structValue = StructConverter.convert(kind.value)
                is Value.KindOneOf.ListValue -> listValue = ListValueConverter.convert(kind.value)
            }
        }.build()
    }
}

object ValueConverter : ValueJvmConverter()
