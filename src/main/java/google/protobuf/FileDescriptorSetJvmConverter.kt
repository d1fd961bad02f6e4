/*
 * Converts between the Kotlin FileDescriptorSet and protobuf-java's
 * DescriptorProtos.FileDescriptorSet in both directions. Each contained file is handed to
 * FileDescriptorProtoConverter. descriptor, parser and default expose the Java type's metadata
 * through ProtobufTypeMapper.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class FileDescriptorSetJvmConverter : ProtobufTypeMapper<FileDescriptorSet, Jvm.FileDescriptorSet> {

    override val descriptor: Descriptors.Descriptor = Jvm.FileDescriptorSet.getDescriptor()

    override val parser: Parser<Jvm.FileDescriptorSet> = Jvm.FileDescriptorSet.parser()

    override val default: Jvm.FileDescriptorSet = Jvm.FileDescriptorSet.getDefaultInstance()

    override fun convert(obj: Jvm.FileDescriptorSet): FileDescriptorSet {
        return FileDescriptorSet(
            obj.fileList.map { FileDescriptorProtoConverter.convert(it) }
        )
    }

    override fun convert(obj: FileDescriptorSet): Jvm.FileDescriptorSet {
        return Jvm.FileDescriptorSet
            .newBuilder()
            .apply {
                // Files keep their list order in both directions. An empty Kotlin list produces a
                // set with no files.
                addAllFile(obj.file.map { FileDescriptorProtoConverter.convert(it) })
            }
            .build()
    }
}

/**
 * Shared singleton that other converters call by name. The open class can still be subclassed for
 * a custom mapping.
 */
object FileDescriptorSetConverter : FileDescriptorSetJvmConverter()
