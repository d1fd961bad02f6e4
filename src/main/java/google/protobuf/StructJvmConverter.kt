/*
 * Converts Struct between Kotlin and protobuf-java by passing each map value through
 * ValueConverter and keeping the keys unchanged. ValueConverter calls back into StructConverter
 * for nested structs, so the two recurse to whatever depth the data has.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.Struct as JvmStruct

public open class StructJvmConverter : ProtobufTypeMapper<Struct, JvmStruct> {
    override val descriptor: Descriptors.Descriptor = JvmStruct.getDescriptor()
    override val parser: Parser<JvmStruct> = JvmStruct.parser()
    override val default: JvmStruct = JvmStruct.getDefaultInstance()

    override fun convert(obj: JvmStruct): Struct {
        return Struct(
            fields = obj.fieldsMap.mapValues { ValueConverter.convert(it.value) }
        )
    }

    override fun convert(obj: Struct): JvmStruct {
        return JvmStruct.newBuilder().apply {
            // The builder starts empty, so the result carries exactly the Kotlin keys, each with
            // its converted value.
            putAllFields(obj.fields.mapValues { ValueConverter.convert(it.value) })
        }.build()
    }
}

object StructConverter : StructJvmConverter()
