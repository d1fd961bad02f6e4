/*
 * Converts the Kotlin Enum model to and from protobuf-java's Enum. Values, options and source
 * context are delegated to their singleton converters, and syntax is matched by number.
 * EnumConverter is the shared instance.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import com.google.protobuf.Syntax as ProtoSyntax
import com.google.protobuf.Enum as ProtoEnum

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EnumJvmConverter: ProtobufTypeMapper<Enum, ProtoEnum> {

    override val descriptor: Descriptors.Descriptor = ProtoEnum.getDescriptor()
    override val parser: Parser<ProtoEnum> = ProtoEnum.parser()
    override val default: ProtoEnum = ProtoEnum.getDefaultInstance()

    override fun convert(obj: ProtoEnum): Enum {
        // Syntax crosses by number rather than by name, so the Kotlin and JVM Syntax enums must
        // agree on numbering.
        return Enum(
            name = obj.name,
            enumvalue = obj.enumvalueList.map { EnumValueConverter.convert(it) },
            options = obj.optionsList.map { OptionConverter.convert(it) },
            sourceContext = SourceContextConverter.convert(obj.sourceContext),
            syntax = Syntax.forNumber(obj.syntax.number),
            edition = obj.edition
        )
    }

    override fun convert(obj: Enum): ProtoEnum {
        return ProtoEnum.newBuilder().apply {
            name = obj.name
            addAllEnumvalue(obj.enumvalue.map { EnumValueConverter.convert(it) })
            addAllOptions(obj.options.map { OptionConverter.convert(it) })
            sourceContext = SourceContextConverter.convert(obj.sourceContext)
            // ProtoSyntax.forNumber returns null for a number protobuf-java does not define, and
            // the builder setter rejects null.
            syntax = ProtoSyntax.forNumber(obj.syntax.number)
            edition = obj.edition
        }.build()
    }
}

object EnumConverter : EnumJvmConverter()
