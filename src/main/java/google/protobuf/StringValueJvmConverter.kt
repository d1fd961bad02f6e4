/*
 * Converts StringValue between Kotlin and protobuf-java by copying the single value field. The
 * Java class is aliased as JvmStringValue so it does not shadow the Kotlin StringValue in the same
 * package.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.StringValue as JvmStringValue

open class StringValueJvmConverter : ProtobufTypeMapper<StringValue, JvmStringValue> {
    override val descriptor: Descriptors.Descriptor = JvmStringValue.getDescriptor()
    override val parser: Parser<JvmStringValue> = JvmStringValue.parser()
    override val default: JvmStringValue = JvmStringValue.getDefaultInstance()

    override fun convert(obj: JvmStringValue): StringValue {
        return StringValue(
            value = obj.value
        )
    }

    override fun convert(obj: StringValue): JvmStringValue {
        return JvmStringValue.newBuilder().apply {
            // An empty Kotlin string gives a Java message whose value is also empty.
            value = obj.value
        }.build()
    }
}

object StringValueConverter : StringValueJvmConverter()
