/*
 * Converts enum descriptors between the Kotlin EnumDescriptorProto and protobuf-java's
 * DescriptorProtos.EnumDescriptorProto. Values go through EnumValueDescriptorProtoConverter and
 * options through EnumOptionsConverter. Reserved ranges go through the EnumReservedRange converter
 * nested here, reached via the EnumDescriptorProtoConverter singleton. Unlike DescriptorProto
 * conversion, nothing in this file calls itself.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EnumDescriptorProtoJvmConverter : ProtobufTypeMapper<EnumDescriptorProto, Jvm.EnumDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = Jvm.EnumDescriptorProto.getDescriptor()

    override val parser: Parser<Jvm.EnumDescriptorProto> = Jvm.EnumDescriptorProto.parser()

    override val default: Jvm.EnumDescriptorProto = Jvm.EnumDescriptorProto.getDefaultInstance()

    override fun convert(obj: Jvm.EnumDescriptorProto): EnumDescriptorProto {
        // The arguments are positional, so their order must match the Kotlin constructor: name,
        // values, options, reserved ranges, reserved names. Reordering that constructor breaks
        // this call.
        return EnumDescriptorProto(
            obj.name,
            obj.valueList.map { EnumValueDescriptorProtoConverter.convert(it) },
            EnumOptionsConverter.convert(obj.options),
            obj.reservedRangeList.map { EnumDescriptorProtoConverter.EnumReservedRangeConverter.convert(it) },
            obj.reservedNameList.toList(),
        )
    }

    override fun convert(obj: EnumDescriptorProto): Jvm.EnumDescriptorProto {
        return Jvm.EnumDescriptorProto
            .newBuilder()
            .apply {
                name = obj.name
                addAllValue(obj.value.map { EnumValueDescriptorProtoConverter.convert(it) })
                // options is always set, so the built enum reports options as present even when
                // only defaults were carried.
                options = EnumOptionsConverter.convert(obj.options)
                addAllReservedRange(obj.reservedRange.map { EnumDescriptorProtoConverter.EnumReservedRangeConverter.convert(it) })
                addAllReservedName(obj.reservedName)
            }
            .build()
    }

    /**
     * Copies an enum reserved range's start and end unchanged in each direction. No validation is
     * done, so any pair, including start above end, passes through.
     */
    open class EnumReservedRangeJvmConverter : ProtobufTypeMapper<EnumDescriptorProto.EnumReservedRange, Jvm.EnumDescriptorProto.EnumReservedRange> {

        override val descriptor: Descriptors.Descriptor = Jvm.EnumDescriptorProto.EnumReservedRange.getDescriptor()

        override val parser: Parser<Jvm.EnumDescriptorProto.EnumReservedRange> = Jvm.EnumDescriptorProto.EnumReservedRange.parser()

        override val default: Jvm.EnumDescriptorProto.EnumReservedRange = Jvm.EnumDescriptorProto.EnumReservedRange.getDefaultInstance()

        override fun convert(obj: Jvm.EnumDescriptorProto.EnumReservedRange): EnumDescriptorProto.EnumReservedRange {
            // start and end are positional Ints, so swapping them would compile and invert the
            // range.
            return EnumDescriptorProto.EnumReservedRange(obj.start, obj.end)
        }

        override fun convert(obj: EnumDescriptorProto.EnumReservedRange): Jvm.EnumDescriptorProto.EnumReservedRange {
            return Jvm.EnumDescriptorProto.EnumReservedRange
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
 * Singleton entry point. The range converter is nested so that callers reach it as
 * EnumDescriptorProtoConverter.EnumReservedRangeConverter.
 */
object EnumDescriptorProtoConverter : EnumDescriptorProtoJvmConverter() {

    object EnumReservedRangeConverter : EnumDescriptorProtoJvmConverter.EnumReservedRangeJvmConverter()
}
