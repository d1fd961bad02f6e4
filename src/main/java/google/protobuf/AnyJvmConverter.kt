/*
 * Converts between the Kotlin Any model and protobuf-java's Any in both directions. It exposes the
 * JVM descriptor, parser and default instance for the mapper, and AnyConverter is the ready-made
 * singleton that other code calls.
 */
package google.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.Any as JvmAny

open class AnyJvmConverter : ProtobufTypeMapper<Any, JvmAny> {
    override val descriptor: Descriptors.Descriptor = JvmAny.getDescriptor()
    override val parser: Parser<JvmAny> = JvmAny.parser()
    override val default: JvmAny = JvmAny.getDefaultInstance()

    override fun convert(obj: JvmAny): Any {
        return Any(
            typeUrl = obj.typeUrl,
            value = obj.value.toByteArray()
        )
    }

    override fun convert(obj: Any): JvmAny {
        return JvmAny.newBuilder().apply {
            typeUrl = obj.typeUrl
            // copyFrom copies the array, so later writes to the Kotlin ByteArray do not reach the
            // built message.
            value = ByteString.copyFrom(obj.value)
        }.build()
    }
}

object AnyConverter : AnyJvmConverter()
