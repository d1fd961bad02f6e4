/*
 * Converts between the Kotlin ListValue and protobuf-java's ListValue by passing each element
 * through ValueConverter in each direction. It also exposes the Java message's descriptor, parser
 * and default instance to ProtobufTypeMapper.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import com.google.protobuf.ListValue as JvmListValue

public open class ListValueJvmConverter : ProtobufTypeMapper<ListValue, JvmListValue> {
    override val descriptor: Descriptors.Descriptor = JvmListValue.getDescriptor()
    override val parser: Parser<JvmListValue> = JvmListValue.parser()
    override val default: JvmListValue = JvmListValue.getDefaultInstance()

    override fun convert(obj: JvmListValue): ListValue {
        return ListValue(
            values = obj.valuesList.map { ValueConverter.convert(it) }
        )
    }

    override fun convert(obj: ListValue): JvmListValue {
        return JvmListValue.newBuilder().apply {
            // Elements are converted in order, so list order is kept, and an empty list builds a
            // message with no values.
            addAllValues(obj.values.map { ValueConverter.convert(it) })
        }.build()
    }
}

object ListValueConverter : ListValueJvmConverter()
