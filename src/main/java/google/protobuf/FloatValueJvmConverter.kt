/*
 * Maps the Kotlin FloatValue to and from protobuf-java's com.google.protobuf.FloatValue wrapper by
 * copying its single float. It also exposes the wrapper's descriptor, parser and default instance.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Fully qualified names keep the generated wrapper apart from the Kotlin FloatValue of the same
 * name in this package.
 */
class FloatValueJvmConverter : ProtobufTypeMapper<FloatValue, com.google.protobuf.FloatValue> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.FloatValue.getDescriptor()

    override val parser: Parser<com.google.protobuf.FloatValue> = com.google.protobuf.FloatValue.parser()

    override val default: com.google.protobuf.FloatValue = com.google.protobuf.FloatValue.getDefaultInstance()

    override fun convert(obj: com.google.protobuf.FloatValue): FloatValue = FloatValue(
        obj.value,
    )

    override fun convert(obj: FloatValue): com.google.protobuf.FloatValue = com.google.protobuf.FloatValue.newBuilder()
        .also {
            it.value = obj.value
        }
        .build()
}

object FloatValueConverter : ProtobufTypeMapper<FloatValue, com.google.protobuf.FloatValue> by FloatValueJvmConverter()
