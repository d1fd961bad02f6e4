/*
 * Kotlin data class for the protobuf EnumValueDescriptorProto message; defaults give an empty
 * name, number zero and default options when arguments are omitted.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

// Describes a value within an enum.
@ProtobufMessage(typeUrl = EnumValueDescriptorProto.TYPE_URL)
public data class EnumValueDescriptorProto(
	@ProtobufIndex(1) public val name: String = "",
	@ProtobufIndex(2) public val number: Int = 0,
	@ProtobufIndex(3) public val options: EnumValueOptions = EnumValueOptions()
): kr.jadekim.protobuf.type.ProtobufMessage {
	public companion object {
		/**
		 * Compile-time constant read by the ProtobufMessage annotation above.
		 */
		public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.EnumValueDescriptorProto"
	}
	
}
