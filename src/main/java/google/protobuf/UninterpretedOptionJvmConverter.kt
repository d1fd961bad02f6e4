/*
 * Converts the Kotlin UninterpretedOption data class to and from the protobuf-java
 * DescriptorProtos.UninterpretedOption message, with a nested converter doing the same for
 * NamePart. Each converter exposes the generated Java descriptor, parser and default instance, and
 * implements convert in both directions. Name lists are converted element by element through the
 * NamePartConverter singleton. The two objects at the end are the shared entry points, and each
 * delegates every member to one converter instance created when the object is initialised.
 */
package google.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

/**
 * Holds the conversion logic, and UninterpretedOptionConverter forwards to one instance of it.
 */
class UninterpretedOptionJvmConverter : ProtobufTypeMapper<UninterpretedOption, DescriptorProtos.UninterpretedOption> {

    override val descriptor: Descriptors.Descriptor
        get() = DescriptorProtos.UninterpretedOption.getDescriptor()

    override val parser: Parser<DescriptorProtos.UninterpretedOption>
        get() = DescriptorProtos.UninterpretedOption.parser()

    override val default: DescriptorProtos.UninterpretedOption
        get() = DescriptorProtos.UninterpretedOption.getDefaultInstance()

    /**
     * The map keeps the order of name parts. ByteString.toByteArray returns a new array, so the
     * Kotlin object never shares storage with the protobuf message.
     */
    override fun convert(obj: DescriptorProtos.UninterpretedOption): UninterpretedOption = UninterpretedOption(
        name = obj.nameList.map(UninterpretedOptionConverter.NamePartConverter::convert),
        identifierValue = obj.identifierValue,
        positiveIntValue = obj.positiveIntValue.asKotlinType,
        negativeIntValue = obj.negativeIntValue,
        doubleValue = obj.doubleValue,
        stringValue = obj.stringValue.toByteArray(),
        aggregateValue = obj.aggregateValue
    )

    override fun convert(obj: UninterpretedOption): DescriptorProtos.UninterpretedOption {
        // run uses the builder as its receiver, so the setters below apply to it, and the result
        // of build() becomes the return value.
        return DescriptorProtos.UninterpretedOption.newBuilder().run {
            addAllName(obj.name.map(UninterpretedOptionConverter.NamePartConverter::convert))
            setIdentifierValue(obj.identifierValue)
            // asJavaType is the counterpart of the asKotlinType call used in the opposite
            // direction, so a round trip keeps the same value.
            setPositiveIntValue(obj.positiveIntValue.asJavaType)
            setNegativeIntValue(obj.negativeIntValue)
            setDoubleValue(obj.doubleValue)
            // copyFrom copies the array, so later changes to obj.stringValue do not reach the
            // built message.
            setStringValue(ByteString.copyFrom(obj.stringValue))
            setAggregateValue(obj.aggregateValue)

            build()
        }
    }

    class NamePartJvmConverter : ProtobufTypeMapper<UninterpretedOption.NamePart, DescriptorProtos.UninterpretedOption.NamePart> {
        override val descriptor: Descriptors.Descriptor
            get() = DescriptorProtos.UninterpretedOption.NamePart.getDescriptor()

        override val parser: Parser<DescriptorProtos.UninterpretedOption.NamePart>
            get() = DescriptorProtos.UninterpretedOption.NamePart.parser()

        override val default: DescriptorProtos.UninterpretedOption.NamePart
            get() = DescriptorProtos.UninterpretedOption.NamePart.getDefaultInstance()

        override fun convert(obj: DescriptorProtos.UninterpretedOption.NamePart): UninterpretedOption.NamePart = UninterpretedOption.NamePart(
            namePart = obj.namePart,
            isExtension = obj.isExtension,
        )

        override fun convert(obj: UninterpretedOption.NamePart): DescriptorProtos.UninterpretedOption.NamePart =
            DescriptorProtos.UninterpretedOption.NamePart.newBuilder().run {
                setNamePart(obj.namePart)
                setIsExtension(obj.isExtension)

                build()
            }
    }
}

/**
 * A singleton that forwards every mapper member to a single UninterpretedOptionJvmConverter
 * created when the object is initialised.
 */
object UninterpretedOptionConverter : ProtobufTypeMapper<UninterpretedOption, DescriptorProtos.UninterpretedOption> by UninterpretedOptionJvmConverter() {

    /**
     * Forwards in the same way to a single NamePartJvmConverter.
     */
    object NamePartConverter : ProtobufTypeMapper<UninterpretedOption.NamePart, DescriptorProtos.UninterpretedOption.NamePart> by UninterpretedOptionJvmConverter.NamePartJvmConverter()
}
