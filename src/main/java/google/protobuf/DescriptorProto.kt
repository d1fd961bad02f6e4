/*
 * Kotlin model of a protobuf message descriptor: name, fields, extensions, nested messages and
 * enums, oneofs, options, and reserved ranges and names, all empty by default. nestedType refers
 * back to DescriptorProto, so descriptors form a tree. ExtensionRange and ReservedRange are nested
 * messages with their own type URLs.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Declaration order differs from the index numbers. extension (6) sits third, and options (7)
 * follows oneofDecl (8), so positional construction must follow this list rather than the numbers.
 */
@ProtobufMessage(typeUrl = DescriptorProto.TYPE_URL)
data class DescriptorProto(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val field: List<FieldDescriptorProto> = emptyList(),
    @ProtobufIndex(6)
    val extension: List<FieldDescriptorProto> = emptyList(),
    @ProtobufIndex(3)
    val nestedType: List<DescriptorProto> = emptyList(),
    @ProtobufIndex(4)
    val enumType: List<EnumDescriptorProto> = emptyList(),
    @ProtobufIndex(5)
    val extensionRange: List<ExtensionRange> = emptyList(),
    @ProtobufIndex(8)
    val oneofDecl: List<OneofDescriptorProto> = emptyList(),
    @ProtobufIndex(7)
    val options: MessageOptions = MessageOptions(),
    @ProtobufIndex(9)
    val reservedRange: List<ReservedRange> = emptyList(),
    @ProtobufIndex(10)
    val reservedName: List<String> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @ProtobufMessage(typeUrl = ExtensionRange.TYPE_URL)
    data class ExtensionRange(
        @ProtobufIndex(1)
        val start: Int = 0,
        @ProtobufIndex(2)
        val end: Int = 0,
        @ProtobufIndex(3)
        val options: ExtensionRangeOptions = ExtensionRangeOptions()
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.DescriptorProto.ExtensionRange"
        }
    }

    /**
     * A reserved span of field numbers; start and end both default to 0 and are not checked
     * against each other.
     */
    @ProtobufMessage(typeUrl = ReservedRange.TYPE_URL)
    data class ReservedRange(
        @ProtobufIndex(1)
        val start: Int = 0,
        @ProtobufIndex(2)
        val end: Int = 0
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.DescriptorProto.ReservedRange"
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.DescriptorProto"
    }
}
