/*
 * Converts a file descriptor both ways between the Kotlin FileDescriptorProto data class and
 * protobuf-java's DescriptorProtos.FileDescriptorProto. Nested messages, enums, services,
 * extensions, options and source info are each handed to their own converter object, so one call
 * converts the whole descriptor tree. The FileDescriptorProtoConverter singleton forwards every
 * mapper member to a single instance of this class.
 */
package google.protobuf

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("ktlint")
class FileDescriptorProtoJvmConverter : ProtobufTypeMapper<FileDescriptorProto, com.google.protobuf.DescriptorProtos.FileDescriptorProto> {

    /**
     * Taken from the generated protobuf-java class, so parsing and defaults follow its schema.
     */
    override val descriptor = com.google.protobuf.DescriptorProtos.FileDescriptorProto.getDescriptor()
    override val parser = com.google.protobuf.DescriptorProtos.FileDescriptorProto.parser()
    override val default = com.google.protobuf.DescriptorProtos.FileDescriptorProto.getDefaultInstance()

    /**
     * Unset fields read back as protobuf defaults (empty strings, empty lists, default options and
     * source info), so every Kotlin field is filled. Edition is matched by its wire number, not by
     * name.
     */
    override fun convert(obj: com.google.protobuf.DescriptorProtos.FileDescriptorProto): FileDescriptorProto {
        return FileDescriptorProto(
            name = obj.getName(),
            package_ = obj.getPackage(),
            dependency = obj.getDependencyList().map { it },
            publicDependency = obj.getPublicDependencyList().map { it },
            weakDependency = obj.getWeakDependencyList().map { it },
            messageType = obj.getMessageTypeList().map { DescriptorProtoConverter.convert(it) },
            enumType = obj.getEnumTypeList().map { EnumDescriptorProtoConverter.convert(it) },
            service = obj.getServiceList().map { ServiceDescriptorProtoConverter.convert(it) },
            extension = obj.getExtensionList().map { FieldDescriptorProtoConverter.convert(it) },
            options = FileOptionsConverter.convert(obj.getOptions()),
            sourceCodeInfo = SourceCodeInfoConverter.convert(obj.getSourceCodeInfo()),
            syntax = obj.getSyntax(),
            edition = Edition.forNumber(obj.getEdition().getNumber()),
        )
    }

    /**
     * Every setter runs, even for empty values. protobuf-java's Edition.forNumber returns null for
     * an unknown number, and setEdition then throws.
     */
    override fun convert(obj: FileDescriptorProto): com.google.protobuf.DescriptorProtos.FileDescriptorProto {
        return com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
            .setName(obj.name)
            .setPackage(obj.package_)
            .addAllDependency(obj.dependency.map { it })
            .addAllPublicDependency(obj.publicDependency.map { it })
            .addAllWeakDependency(obj.weakDependency.map { it })
            .addAllMessageType(obj.messageType.map { DescriptorProtoConverter.convert(it) })
            .addAllEnumType(obj.enumType.map { EnumDescriptorProtoConverter.convert(it) })
            .addAllService(obj.service.map { ServiceDescriptorProtoConverter.convert(it) })
            .addAllExtension(obj.extension.map { FieldDescriptorProtoConverter.convert(it) })
            .setOptions(FileOptionsConverter.convert(obj.options))
            .setSourceCodeInfo(SourceCodeInfoConverter.convert(obj.sourceCodeInfo))
            .setSyntax(obj.syntax)
            .setEdition(com.google.protobuf.DescriptorProtos.Edition.forNumber(obj.edition.number))
            .build()
    }
}

/**
 * Delegation with `by` lets callers use this object directly as the mapper.
 */
object FileDescriptorProtoConverter : ProtobufTypeMapper<FileDescriptorProto, com.google.protobuf.DescriptorProtos.FileDescriptorProto> by FileDescriptorProtoJvmConverter()
