/*
 * Converts between the Kotlin Int64Value data class and protobuf-java's Int64Value by copying the
 * one Long value field each way. It also supplies the Java message's descriptor, parser and
 * default instance to ProtobufTypeMapper.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.Int64Value as JvmInt64Value

public open class Int64ValueJvmConverter : ProtobufTypeMapper<Int64Value, JvmInt64Value> {
    override val descriptor: Descriptors.Descriptor = JvmInt64Value.getDescriptor()
    override val parser: Parser<JvmInt64Value> = JvmInt64Value.parser()
    override val default: JvmInt64Value = JvmInt64Value.getDefaultInstance()

    override fun convert(obj: JvmInt64Value): Int64Value {
        return Int64Value(
            value = obj.value
        )
    }

    override fun convert(obj: Int64Value): JvmInt64Value {
        // The Long is copied as is, so 0 gives a message equal to the default.
        return JvmInt64Value.newBuilder().apply {
            value = obj.value
        }.build()
    }
}

/**
 * Stateless singleton of this converter.
 */
object Int64ValueConverter : Int64ValueJvmConverter()
