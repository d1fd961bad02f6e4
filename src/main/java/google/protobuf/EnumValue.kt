/*
 * Kotlin data class for the protobuf EnumValue message; the annotations tie each property to its
 * field number and the class to its type URL.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Enum value definition.
 */
@ProtobufMessage(typeUrl = EnumValue.TYPE_URL)
public data class EnumValue(
	/**
	 * Enum value name.
	 */
	@ProtobufIndex(1) public val name: String = "",
	
	/**
	 * Enum value number.
	 */
	@ProtobufIndex(2) public val number: Int = 0,
	
	/**
	 * Protocol buffer options.
	 */
	@ProtobufIndex(3) public val options: List<Option> = emptyList()
	
): kr.jadekim.protobuf.type.ProtobufMessage {
	public companion object {
		/**
		 * Compile-time constant, so the class annotation above can reference it.
		 */
		public const val TYPE_URL: String = "type.googleapis.com/google.protobuf.EnumValue"
	}
	
}
