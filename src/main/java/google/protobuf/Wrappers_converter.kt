/*
 * Packs each of nine wrapper messages into an Any and unpacks it again. toAny serializes the
 * wrapper with its companion's converter and pairs the bytes with a fixed type URL. The matching
 * parse checks that URL before decoding the value bytes. All parse functions overload the same
 * receiver and parameter name, differing only in the converter's type. A call with no argument
 * therefore cannot choose between them, so callers pass a converter to pick the target type. Each
 * type URL appears once in toAny and once in parse, and the two must match for a round trip to
 * succeed.
 */
package google.protobuf

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The type URL is stored as given; the payload is whatever bytes DoubleValue.converter produces
 * for this message.
 */
fun DoubleValue.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.DoubleValue", DoubleValue.converter.toByteArray(this))

/**
 * The URL must match exactly, prefix included. On any mismatch, error throws IllegalStateException
 * before value is decoded. A supplied converter replaces the default for decoding only, not for
 * the URL check.
 */
fun Any.parse(converter: ProtobufConverter<DoubleValue> = DoubleValue.converter): DoubleValue {
    if (typeUrl != "type.googleapis.com/google.protobuf.DoubleValue") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

/**
 * Returns the DoubleValueConverter object itself, so every read yields the same instance.
 */
val DoubleValue.Companion.converter: DoubleValueConverter
    get() = DoubleValueConverter

fun FloatValue.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.FloatValue", FloatValue.converter.toByteArray(this))

/**
 * Same check as the DoubleValue overload, against the FloatValue URL.
 */
fun Any.parse(converter: ProtobufConverter<FloatValue> = FloatValue.converter): FloatValue {
    if (typeUrl != "type.googleapis.com/google.protobuf.FloatValue") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val FloatValue.Companion.converter: FloatValueConverter
    get() = FloatValueConverter

fun Int64Value.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.Int64Value", Int64Value.converter.toByteArray(this))

/**
 * Int64Value bytes packed under another URL, for example the UInt64Value one, are rejected here
 * even if they would decode.
 */
fun Any.parse(converter: ProtobufConverter<Int64Value> = Int64Value.converter): Int64Value {
    if (typeUrl != "type.googleapis.com/google.protobuf.Int64Value") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val Int64Value.Companion.converter: Int64ValueConverter
    get() = Int64ValueConverter

fun UInt64Value.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.UInt64Value", UInt64Value.converter.toByteArray(this))

/**
 * Only the UInt64Value URL passes; decoding is left to the chosen converter.
 */
fun Any.parse(converter: ProtobufConverter<UInt64Value> = UInt64Value.converter): UInt64Value {
    if (typeUrl != "type.googleapis.com/google.protobuf.UInt64Value") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val UInt64Value.Companion.converter: UInt64ValueConverter
    get() = UInt64ValueConverter

fun Int32Value.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.Int32Value", Int32Value.converter.toByteArray(this))

/**
 * Rejects any URL other than the Int32Value one before decoding.
 */
fun Any.parse(converter: ProtobufConverter<Int32Value> = Int32Value.converter): Int32Value {
    if (typeUrl != "type.googleapis.com/google.protobuf.Int32Value") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val Int32Value.Companion.converter: Int32ValueConverter
    get() = Int32ValueConverter

fun UInt32Value.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.UInt32Value", UInt32Value.converter.toByteArray(this))

/**
 * Rejects any URL other than the UInt32Value one before decoding.
 */
fun Any.parse(converter: ProtobufConverter<UInt32Value> = UInt32Value.converter): UInt32Value {
    if (typeUrl != "type.googleapis.com/google.protobuf.UInt32Value") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val UInt32Value.Companion.converter: UInt32ValueConverter
    get() = UInt32ValueConverter

fun BoolValue.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.BoolValue", BoolValue.converter.toByteArray(this))

/**
 * Rejects any URL other than the BoolValue one before decoding.
 */
fun Any.parse(converter: ProtobufConverter<BoolValue> = BoolValue.converter): BoolValue {
    if (typeUrl != "type.googleapis.com/google.protobuf.BoolValue") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val BoolValue.Companion.converter: BoolValueConverter
    get() = BoolValueConverter

fun StringValue.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.StringValue", StringValue.converter.toByteArray(this))

/**
 * Rejects any URL other than the StringValue one before decoding.
 */
fun Any.parse(converter: ProtobufConverter<StringValue> = StringValue.converter): StringValue {
    if (typeUrl != "type.googleapis.com/google.protobuf.StringValue") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val StringValue.Companion.converter: StringValueConverter
    get() = StringValueConverter

fun BytesValue.toAny(): Any =
    Any("type.googleapis.com/google.protobuf.BytesValue", BytesValue.converter.toByteArray(this))

/**
 * Rejects any URL other than the BytesValue one before decoding.
 */
fun Any.parse(converter: ProtobufConverter<BytesValue> = BytesValue.converter): BytesValue {
    if (typeUrl != "type.googleapis.com/google.protobuf.BytesValue") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

val BytesValue.Companion.converter: BytesValueConverter
    get() = BytesValueConverter
