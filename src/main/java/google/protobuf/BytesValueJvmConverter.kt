/*
 * Moves BytesValue payloads between the Kotlin model and protobuf-java's BytesValue, bridging
 * ByteArray and ByteString. BytesValueConverter is the singleton instance that callers use.
 */
package google.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.BytesValue as JvmBytesValue

open class BytesValueJvmConverter : ProtobufTypeMapper<BytesValue, JvmBytesValue> {
    override val descriptor: Descriptors.Descriptor = JvmBytesValue.getDescriptor()
    override val parser: Parser<JvmBytesValue> = JvmBytesValue.parser()
    override val default: JvmBytesValue = JvmBytesValue.getDefaultInstance()

    /**
     * toByteArray returns a fresh array, so the Kotlin result shares no storage with the JVM
     * message.
     */
    override fun convert(obj: JvmBytesValue): BytesValue {
        return BytesValue(
            value = obj.value.toByteArray()
        )
    }

    override fun convert(obj: BytesValue): JvmBytesValue {
        return JvmBytesValue.newBuilder().apply {
            // copyFrom copies the caller's array, so the built message stays fixed even if that
            // array is changed afterwards.
            value = ByteString.copyFrom(obj.value)
        }.build()
    }
}

object BytesValueConverter : BytesValueJvmConverter()
