/*
 * Models an enum descriptor as an immutable message whose annotated fields carry protobuf field
 * numbers, with a nested message for reserved number ranges; every field has a default, so a
 * no-argument constructor call yields an empty message.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage("type.googleapis.com/google.protobuf.EnumDescriptorProto")
data class EnumDescriptorProto(

    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val value: List<EnumValueDescriptorProto> = emptyList(),
    @ProtobufIndex(3)
    val options: EnumOptions = EnumOptions(),
    @ProtobufIndex(4)
    val reservedRange: List<EnumReservedRange> = emptyList(),
    @ProtobufIndex(5)
    val reservedName: List<String> = emptyList()

) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {

        /**
         * Same string as the class annotation, so changing one means changing the other.
         */
        const val TYPE_URL: String = "type.googleapis.com/google.protobuf.EnumDescriptorProto"

    }

    /**
     * Has its own type URL and fills the parent's reservedRange list.
     */
    @ProtobufMessage("type.googleapis.com/google.protobuf.EnumDescriptorProto.EnumReservedRange")
    data class EnumReservedRange(

        @ProtobufIndex(1)
        val start: Int = 0,
        @ProtobufIndex(2)
        val end: Int = 0

    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        companion object {

            /**
             * Must match this nested class's annotation.
             */
            const val TYPE_URL: String = "type.googleapis.com/google.protobuf.EnumDescriptorProto.EnumReservedRange"

        }

    }

}
