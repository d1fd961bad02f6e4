/*
 * Converts between the Kotlin Option and the generated com.google.protobuf.Option, copying the
 * name as is and passing the value through AnyConverter; OptionConverter is the shared singleton.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * The Java type is fully qualified because the Kotlin Option in this package has the same simple
 * name.
 */
open class OptionJvmConverter : ProtobufTypeMapper<Option, com.google.protobuf.Option> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Option.getDescriptor()

    override val parser: Parser<com.google.protobuf.Option> = com.google.protobuf.Option.parser()

    override val default: com.google.protobuf.Option = com.google.protobuf.Option.getDefaultInstance()

    override fun convert(obj: com.google.protobuf.Option): Option {
        return Option(
            obj.name,
            AnyConverter.convert(obj.value),
        )
    }

    override fun convert(obj: Option): com.google.protobuf.Option {
        return com.google.protobuf.Option
            .newBuilder()
            .apply {
                name = obj.name
                value = AnyConverter.convert(obj.value)
            }
            .build()
    }
}

object OptionConverter : OptionJvmConverter()
