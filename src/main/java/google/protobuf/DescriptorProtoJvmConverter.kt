/*
 * Converts DescriptorProto trees between the Kotlin model and protobuf-java's
 * DescriptorProtos.DescriptorProto. Each direction copies the scalar fields and hands every nested
 * message to its singleton converter. Fields and extensions go to FieldDescriptorProtoConverter,
 * and nested messages go back to DescriptorProtoConverter, so conversion recurses once per nesting
 * level. ExtensionRange and ReservedRange use inner converter classes, exposed as objects inside
 * DescriptorProtoConverter.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class DescriptorProtoJvmConverter : ProtobufTypeMapper<DescriptorProto, Jvm.DescriptorProto> {

    override val descriptor: Descriptors.Descriptor = Jvm.DescriptorProto.getDescriptor()

    override val parser: Parser<Jvm.DescriptorProto> = Jvm.DescriptorProto.parser()

    override val default: Jvm.DescriptorProto = Jvm.DescriptorProto.getDefaultInstance()

    override fun convert(obj: Jvm.DescriptorProto): DescriptorProto {
        // Named arguments keep this call correct although the constructor lists properties out of
        // field-number order. Each repeated field is mapped element by element, and
        // reservedNameList is copied by toList into a plain Kotlin List.
        return DescriptorProto(
            name = obj.name,
            field = obj.fieldList.map { FieldDescriptorProtoConverter.convert(it) },
            extension = obj.extensionList.map { FieldDescriptorProtoConverter.convert(it) },
            nestedType = obj.nestedTypeList.map { DescriptorProtoConverter.convert(it) },
            enumType = obj.enumTypeList.map { EnumDescriptorProtoConverter.convert(it) },
            extensionRange = obj.extensionRangeList.map { DescriptorProtoConverter.ExtensionRangeConverter.convert(it) },
            oneofDecl = obj.oneofDeclList.map { OneofDescriptorProtoConverter.convert(it) },
            options = MessageOptionsConverter.convert(obj.options),
            reservedRange = obj.reservedRangeList.map { DescriptorProtoConverter.ReservedRangeConverter.convert(it) },
            reservedName = obj.reservedNameList.toList(),
        )
    }

    /**
     * Inside apply, unqualified names such as name and options are builder properties, and source
     * values are read through obj. The addAll calls append to a builder that starts fresh on each
     * call.
     */
    override fun convert(obj: DescriptorProto): Jvm.DescriptorProto {
        return Jvm.DescriptorProto
            .newBuilder()
            .apply {
                name = obj.name
                addAllField(obj.field.map { FieldDescriptorProtoConverter.convert(it) })
                addAllExtension(obj.extension.map { FieldDescriptorProtoConverter.convert(it) })
                // Recursion goes through the DescriptorProtoConverter singleton rather than this,
                // so a subclass override is not used for nested types. A message A holding B,
                // which holds C, makes three convert calls: A, then B, then C.
                addAllNestedType(obj.nestedType.map { DescriptorProtoConverter.convert(it) })
                addAllEnumType(obj.enumType.map { EnumDescriptorProtoConverter.convert(it) })
                addAllExtensionRange(obj.extensionRange.map { DescriptorProtoConverter.ExtensionRangeConverter.convert(it) })
                addAllOneofDecl(obj.oneofDecl.map { OneofDescriptorProtoConverter.convert(it) })
                // options is always set, so the built message reports options as present even when
                // it holds only defaults.
                options = MessageOptionsConverter.convert(obj.options)
                addAllReservedRange(obj.reservedRange.map { DescriptorProtoConverter.ReservedRangeConverter.convert(it) })
                addAllReservedName(obj.reservedName)
            }
            .build()
    }

    /**
     * Maps one extension range. start and end are copied unchanged, so 100 to 200 stays 100 to
     * 200, and options go through ExtensionRangeOptionsConverter.
     */
    open class ExtensionRangeJvmConverter : ProtobufTypeMapper<DescriptorProto.ExtensionRange, Jvm.DescriptorProto.ExtensionRange> {

        override val descriptor: Descriptors.Descriptor = Jvm.DescriptorProto.ExtensionRange.getDescriptor()

        override val parser: Parser<Jvm.DescriptorProto.ExtensionRange> = Jvm.DescriptorProto.ExtensionRange.parser()

        override val default: Jvm.DescriptorProto.ExtensionRange = Jvm.DescriptorProto.ExtensionRange.getDefaultInstance()

        override fun convert(obj: Jvm.DescriptorProto.ExtensionRange): DescriptorProto.ExtensionRange {
            // The arguments are positional: start, end, options. start and end are both Int, so
            // swapping them would still compile.
            return DescriptorProto.ExtensionRange(
                obj.start,
                obj.end,
                ExtensionRangeOptionsConverter.convert(obj.options),
            )
        }

        override fun convert(obj: DescriptorProto.ExtensionRange): Jvm.DescriptorProto.ExtensionRange {
            return Jvm.DescriptorProto.ExtensionRange
                .newBuilder()
                .apply {
                    start = obj.start
                    end = obj.end
                    options = ExtensionRangeOptionsConverter.convert(obj.options)
                }
                .build()
        }
    }

    /**
     * Copies reserved ranges field for field in both directions. There is no bounds check, so a
     * start above end passes through as is.
     */
    open class ReservedRangeJvmConverter : ProtobufTypeMapper<DescriptorProto.ReservedRange, Jvm.DescriptorProto.ReservedRange> {

        override val descriptor: Descriptors.Descriptor = Jvm.DescriptorProto.ReservedRange.getDescriptor()

        override val parser: Parser<Jvm.DescriptorProto.ReservedRange> = Jvm.DescriptorProto.ReservedRange.parser()

        override val default: Jvm.DescriptorProto.ReservedRange = Jvm.DescriptorProto.ReservedRange.getDefaultInstance()

        override fun convert(obj: Jvm.DescriptorProto.ReservedRange): DescriptorProto.ReservedRange {
            return DescriptorProto.ReservedRange(obj.start, obj.end)
        }

        override fun convert(obj: DescriptorProto.ReservedRange): Jvm.DescriptorProto.ReservedRange {
            return Jvm.DescriptorProto.ReservedRange
                .newBuilder()
                .apply {
                    start = obj.start
                    end = obj.end
                }
                .build()
        }
    }
}

/**
 * Singleton entry points. The nested objects give the range converters the fixed paths that the
 * conversion code above calls.
 */
object DescriptorProtoConverter : DescriptorProtoJvmConverter() {

    object ExtensionRangeConverter : DescriptorProtoJvmConverter.ExtensionRangeJvmConverter()

    object ReservedRangeConverter : DescriptorProtoJvmConverter.ReservedRangeJvmConverter()
}
