/*
 * Converts between the well-known google.protobuf.EnumValue message and the Kotlin EnumValue. Name
 * and number are copied as is, and the repeated options are mapped one element at a time through
 * OptionConverter. The object exposes the open converter class.
 */
package google.protobuf

import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.EnumValue as EnumValueProto
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * JVM converter for `google.protobuf.EnumValue`
 */
open class EnumValueJvmConverter : ProtobufTypeMapper<EnumValue, EnumValueProto> {
    override val descriptor: Descriptor = EnumValueProto.getDescriptor()
    override val parser: Parser<EnumValueProto> = EnumValueProto.parser()
    override val default: EnumValueProto = EnumValueProto.getDefaultInstance()

    /**
     * An empty options list becomes an empty Kotlin list, and map keeps the element order.
     */
    override fun convert(obj: EnumValueProto): EnumValue {
        return EnumValue(
            name = obj.name,
            number = obj.number,
            options = obj.optionsList.map { OptionConverter.convert(it) },
        )
    }

    override fun convert(obj: EnumValue): EnumValueProto {
        return EnumValueProto.newBuilder().apply {
            this.setName(obj.name)
            this.setNumber(obj.number)
            this.addAllOptions(obj.options.map { OptionConverter.convert(it) })
        }.build()
    }
}

object EnumValueConverter : EnumValueJvmConverter()
