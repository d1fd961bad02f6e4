/*
 * Models the protobuf Value message as a data class whose one field holds exactly one of six
 * kinds. Each kind is a value class that wraps a single payload annotated with its protobuf field
 * index, from 1 to 6. A new Value with no arguments holds NullValue carrying the first declared
 * NullValue enum constant.
 */
package google.protobuf

import kotlin.jvm.JvmInline

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * TYPE_URL is a compile-time constant, which lets the annotation argument refer to it.
 */
@ProtobufMessage(typeUrl = Value.TYPE_URL)
data class Value(
    val kind: KindOneOf = KindOneOf.NullValue()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Because the interface is sealed, the set of kinds is fixed, and the variant stored in kind
     * decides which field index, from 1 to 6, is set.
     */
    sealed interface KindOneOf {

        @JvmInline
        value class NullValue(
            @ProtobufIndex(index = 1)
            val value: google.protobuf.NullValue = google.protobuf.NullValue.values().first()
        ) : KindOneOf

        @JvmInline
        value class NumberValue(
            @ProtobufIndex(index = 2)
            val value: Double = 0.0
        ) : KindOneOf

        @JvmInline
        value class StringValue(
            @ProtobufIndex(index = 3)
            val value: String = ""
        ) : KindOneOf

        @JvmInline
        value class BoolValue(
            @ProtobufIndex(index = 4)
            val value: Boolean = false
        ) : KindOneOf

        @JvmInline
        value class StructValue(
            @ProtobufIndex(index = 5)
            val value: Struct = Struct()
        ) : KindOneOf

        @JvmInline
        value class ListValue(
            @ProtobufIndex(index = 6)
            val value: google.protobuf.ListValue = google.protobuf.ListValue()
        ) : KindOneOf
    }

    companion object {
        const val TYPE_URL: String = "type.googleapis.com/google.protobuf.Value"
    }
}
