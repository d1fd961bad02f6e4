/*
 * Converts UInt64Value between Kotlin and protobuf-java. The Java message exposes its value as a
 * Long while the Kotlin class holds a ULong. The asKotlinType and asJavaType helpers carry the
 * value across in each direction, so how large values map depends on those helpers.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import com.google.protobuf.UInt64Value as JvmUInt64Value

open class UInt64ValueJvmConverter : ProtobufTypeMapper<UInt64Value, JvmUInt64Value> {
    override val descriptor: Descriptors.Descriptor = JvmUInt64Value.getDescriptor()
    override val parser: Parser<JvmUInt64Value> = JvmUInt64Value.parser()
    override val default: JvmUInt64Value = JvmUInt64Value.getDefaultInstance()

    override fun convert(obj: JvmUInt64Value): UInt64Value {
        // Reads the Java Long and turns it into the Kotlin ULong through asKotlinType.
        return UInt64Value(
            value = obj.value.asKotlinType
        )
    }

    override fun convert(obj: UInt64Value): JvmUInt64Value {
        return JvmUInt64Value.newBuilder().apply {
            // Turns the Kotlin ULong back into the Java Long through asJavaType before it is set
            // on the builder.
            value = obj.value.asJavaType
        }.build()
    }
}

object UInt64ValueConverter : UInt64ValueJvmConverter()
