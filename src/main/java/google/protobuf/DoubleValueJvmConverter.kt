/*
 * Copies the single double between the Kotlin DoubleValue and protobuf-java's DoubleValue in
 * either direction. The descriptor, parser and default instance come from the JVM class, and
 * DoubleValueConverter is the shared instance.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.DoubleValue as JvmDoubleValue

open class DoubleValueJvmConverter : ProtobufTypeMapper<DoubleValue, JvmDoubleValue> {
    override val descriptor: Descriptors.Descriptor = JvmDoubleValue.getDescriptor()
    override val parser: Parser<JvmDoubleValue> = JvmDoubleValue.parser()
    override val default: JvmDoubleValue = JvmDoubleValue.getDefaultInstance()

    /**
     * The double is assigned as is, so NaN and infinities keep their value in both directions.
     */
    override fun convert(obj: JvmDoubleValue): DoubleValue {
        return DoubleValue(
            value = obj.value
        )
    }

    override fun convert(obj: DoubleValue): JvmDoubleValue {
        return JvmDoubleValue.newBuilder().apply {
            value = obj.value
        }.build()
    }
}

object DoubleValueConverter : DoubleValueJvmConverter()
