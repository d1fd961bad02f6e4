/*
 * Kotlin data model of one .proto file descriptor: its name, package, dependencies, the messages,
 * enums, services and extensions it declares, file options, source code info, syntax string and
 * edition.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * package_ has a trailing underscore because package is a Kotlin keyword. publicDependency and
 * weakDependency hold integers which, by the descriptor convention, are positions in the
 * dependency list. Extensions reuse FieldDescriptorProto.
 */
@ProtobufMessage(typeUrl = FileDescriptorProto.TYPE_URL)
data class FileDescriptorProto(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val package_: String = "",
    @ProtobufIndex(3)
    val dependency: List<String> = emptyList(),
    @ProtobufIndex(10)
    val publicDependency: List<Int> = emptyList(),
    @ProtobufIndex(11)
    val weakDependency: List<Int> = emptyList(),
    @ProtobufIndex(4)
    val messageType: List<DescriptorProto> = emptyList(),
    @ProtobufIndex(5)
    val enumType: List<EnumDescriptorProto> = emptyList(),
    @ProtobufIndex(6)
    val service: List<ServiceDescriptorProto> = emptyList(),
    @ProtobufIndex(7)
    val extension: List<FieldDescriptorProto> = emptyList(),
    @ProtobufIndex(8)
    val options: FileOptions = FileOptions(),
    @ProtobufIndex(9)
    val sourceCodeInfo: SourceCodeInfo = SourceCodeInfo(),
    @ProtobufIndex(12)
    val syntax: String = "",
    @ProtobufIndex(14)
    val edition: Edition = Edition.EDITION_UNKNOWN
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FileDescriptorProto"
    }
}
