/*
 * Maps between the Kotlin UInt32Value wrapper and the protobuf-java UInt32Value message, passing
 * the single value through the asKotlinType and asJavaType helpers in each direction.
 * UInt32ValueConverter is the shared instance.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import com.google.protobuf.UInt32Value as ProtoUInt32Value

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class UInt32ValueJvmConverter: ProtobufTypeMapper<UInt32Value, ProtoUInt32Value> {

    override val descriptor: Descriptors.Descriptor = ProtoUInt32Value.getDescriptor()
    override val parser: Parser<ProtoUInt32Value> = ProtoUInt32Value.parser()
    override val default: ProtoUInt32Value = ProtoUInt32Value.getDefaultInstance()

    /**
     * A message with no value set reads as zero here, as protobuf scalars do.
     */
    override fun convert(obj: ProtoUInt32Value): UInt32Value {
        return UInt32Value(
            value = obj.value.asKotlinType
        )
    }

    override fun convert(obj: UInt32Value): ProtoUInt32Value {
        return ProtoUInt32Value.newBuilder().apply {
            value = obj.value.asJavaType
        }.build()
    }
}

object UInt32ValueConverter : UInt32ValueJvmConverter()
