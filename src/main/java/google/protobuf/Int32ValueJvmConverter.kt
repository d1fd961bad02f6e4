/*
 * Converts between the Kotlin Int32Value data class and protobuf-java's Int32Value in both
 * directions by copying the single value field. It also supplies the Java message's descriptor,
 * parser and default instance to ProtobufTypeMapper.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.Int32Value as JvmInt32Value

public open class Int32ValueJvmConverter : ProtobufTypeMapper<Int32Value, JvmInt32Value> {
    override val descriptor: Descriptors.Descriptor = JvmInt32Value.getDescriptor()
    override val parser: Parser<JvmInt32Value> = JvmInt32Value.parser()
    override val default: JvmInt32Value = JvmInt32Value.getDefaultInstance()

    override fun convert(obj: JvmInt32Value): Int32Value {
        return Int32Value(
            value = obj.value
        )
    }

    override fun convert(obj: Int32Value): JvmInt32Value {
        // The int is copied unchanged, so a value of 0 builds a message equal to the default
        // instance.
        return JvmInt32Value.newBuilder().apply {
            value = obj.value
        }.build()
    }
}

/**
 * Stateless singleton for callers that don't need their own instance.
 */
object Int32ValueConverter : Int32ValueJvmConverter()
