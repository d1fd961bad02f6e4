/*
 * Converts between the Kotlin FieldDescriptorProto model and the protobuf-java
 * FieldDescriptorProto message in both directions, handing field options to FieldOptionsConverter.
 * The internal class gives the JVM message's descriptor, parser and default instance plus one
 * convert overload per direction, and the public object exposes it by delegation.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto as JvmFieldDescriptorProto
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal class FieldDescriptorProtoJvmConverter : ProtobufTypeMapper<FieldDescriptorProto, JvmFieldDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = JvmFieldDescriptorProto.getDescriptor()

    override val parser: Parser<JvmFieldDescriptorProto> = JvmFieldDescriptorProto.parser()

    override val default: JvmFieldDescriptorProto = JvmFieldDescriptorProto.getDefaultInstance()

    /**
     * Unset proto2 fields are read as their defaults, so presence is not carried across, but for
     * oneof_index, where 0 names the first oneof.
     */
    override fun convert(obj: JvmFieldDescriptorProto): FieldDescriptorProto = FieldDescriptorProto(
        name = obj.name,
        number = obj.number,
        label = FieldDescriptorProto.Label.forNumber(obj.label.number),
        type = FieldDescriptorProto.Type.forNumber(obj.type.number),
        typeName = obj.typeName,
        extendee = obj.extendee,
        defaultValue = obj.defaultValue,
        oneofIndex = if (obj.hasOneofIndex()) obj.oneofIndex else null,
        jsonName = obj.jsonName,
        options = FieldOptionsConverter.convert(obj.options),
        proto3Optional = obj.proto3Optional,
    )

    /**
     * Empty strings are left unset here, so the built message reports no presence for them. The
     * earlier direction reads unset fields as empty strings, so a round trip keeps them unset.
     */
    override fun convert(obj: FieldDescriptorProto): JvmFieldDescriptorProto {
        return JvmFieldDescriptorProto.newBuilder().apply {
            name = obj.name
            number = obj.number
            // Label and type are matched by their wire number, not by enum name.
            label = JvmFieldDescriptorProto.Label.forNumber(obj.label.number)
            type = JvmFieldDescriptorProto.Type.forNumber(obj.type.number)
            if (obj.typeName.isNotEmpty()) typeName = obj.typeName
            if (obj.extendee.isNotEmpty()) extendee = obj.extendee
            if (obj.defaultValue.isNotEmpty()) defaultValue = obj.defaultValue
            // A null index leaves oneof_index unset, while 0 is still set, since it names the
            // first oneof.
            obj.oneofIndex?.let { oneofIndex = it }
            if (obj.jsonName.isNotEmpty()) jsonName = obj.jsonName
            options = FieldOptionsConverter.convert(obj.options)
            proto3Optional = obj.proto3Optional
        }.build()
    }
}

/**
 * All members come from a single shared FieldDescriptorProtoJvmConverter instance.
 */
object FieldDescriptorProtoConverter : ProtobufTypeMapper<FieldDescriptorProto, JvmFieldDescriptorProto> by FieldDescriptorProtoJvmConverter()
