/*
 * Maps between the Kotlin Type model and the protobuf-java Type message in both directions,
 * handing nested fields, options and the source context to their own converters. TypeConverter is
 * the shared singleton instance, and the class stays open so it can be extended.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import com.google.protobuf.Syntax as ProtoSyntax
import com.google.protobuf.Type as ProtoType

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class TypeJvmConverter: ProtobufTypeMapper<Type, ProtoType> {

    override val descriptor: Descriptors.Descriptor = ProtoType.getDescriptor()
    override val parser: Parser<ProtoType> = ProtoType.parser()
    override val default: ProtoType = ProtoType.getDefaultInstance()

    override fun convert(obj: ProtoType): Type {
        // Syntax is matched by its numeric value rather than by name, and an unset sourceContext
        // reads as the protobuf default instance and is still converted.
        return Type(
            name = obj.name,
            fields = obj.fieldsList.map { FieldConverter.convert(it) },
            oneofs = obj.oneofsList.map { it },
            options = obj.optionsList.map { OptionConverter.convert(it) },
            sourceContext = SourceContextConverter.convert(obj.sourceContext),
            syntax = Syntax.forNumber(obj.syntax.number),
            edition = obj.edition
        )
    }

    override fun convert(obj: Type): ProtoType {
        return ProtoType.newBuilder().apply {
            name = obj.name
            addAllFields(obj.fields.map { FieldConverter.convert(it) })
            addAllOneofs(obj.oneofs.map { it })
            addAllOptions(obj.options.map { OptionConverter.convert(it) })
            sourceContext = SourceContextConverter.convert(obj.sourceContext)
            // An unknown number makes ProtoSyntax.forNumber return null, which the builder's
            // setter rejects.
            syntax = ProtoSyntax.forNumber(obj.syntax.number)
            edition = obj.edition
        }.build()
    }
}

object TypeConverter : TypeJvmConverter()
