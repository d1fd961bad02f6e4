/*
 * Kotlin model of a protobuf oneof declaration with its name and options; every property has a
 * default, so OneofDescriptorProto() builds an empty instance.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = OneofDescriptorProto.TYPE_URL)
data class OneofDescriptorProto(
    @ProtobufIndex(1)
    val name: String = "",
    @ProtobufIndex(2)
    val options: OneofOptions = OneofOptions()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {

        const val TYPE_URL = "type.googleapis.com/google.protobuf.OneofDescriptorProto"
    }
}
