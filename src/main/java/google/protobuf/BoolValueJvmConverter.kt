/*
 * Copies the one boolean between the Kotlin BoolValue and protobuf-java's BoolValue in either
 * direction. The descriptor, parser and default instance come straight from the JVM class, and
 * BoolValueConverter is the shared singleton.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.BoolValue as JvmBoolValue

open class BoolValueJvmConverter : ProtobufTypeMapper<BoolValue, JvmBoolValue> {
    override val descriptor: Descriptors.Descriptor = JvmBoolValue.getDescriptor()
    override val parser: Parser<JvmBoolValue> = JvmBoolValue.parser()
    override val default: JvmBoolValue = JvmBoolValue.getDefaultInstance()

    override fun convert(obj: JvmBoolValue): BoolValue {
        return BoolValue(
            value = obj.value
        )
    }

    override fun convert(obj: BoolValue): JvmBoolValue {
        // Inside apply, an unqualified value means the builder's field, which is why the source is
        // read as obj.value.
        return JvmBoolValue.newBuilder().apply {
            value = obj.value
        }.build()
    }
}

object BoolValueConverter : BoolValueJvmConverter()
