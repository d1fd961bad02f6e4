/*
 * Packs the Kotlin models of Type, Field, Enum, EnumValue and Option into the Any wrapper, unpacks
 * them again, and adds a converter accessor to each model's companion. Packing serializes through
 * the model's converter and stamps a fixed type URL. Unpacking first checks that URL and only then
 * decodes the bytes.
 */
package google.protobuf

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

fun Type.toAny(): Any = Any(
  typeUrl = "type.googleapis.com/google.protobuf.Type",
  value = Type.converter.toByteArray(this)
)

/**
 * check throws IllegalStateException with the message below when the URL differs. For example, an
 * Any made by Field.toAny has a URL ending in google.protobuf.Field, so unpacking it here fails
 * before any bytes are read.
 */
fun Any.parse(converter: ProtobufConverter<Type> = Type.converter): Type {
  check(typeUrl == "type.googleapis.com/google.protobuf.Type") {
    "Please check the type_url"
  }
  return value.parseProtobuf(converter)
}

/**
 * Returns the TypeConverter singleton, which toAny and the default argument of parse both use.
 */
val Type.Companion.converter: TypeConverter
  get() = TypeConverter

fun Field.toAny(): Any = Any(
  typeUrl = "type.googleapis.com/google.protobuf.Field",
  value = Field.converter.toByteArray(this)
)

fun Any.parse(converter: ProtobufConverter<Field> = Field.converter): Field {
  check(typeUrl == "type.googleapis.com/google.protobuf.Field") {
    "Please check the type_url"
  }
  return value.parseProtobuf(converter)
}

val Field.Companion.converter: FieldConverter
  get() = FieldConverter

fun Enum.toAny(): Any = Any(
  typeUrl = "type.googleapis.com/google.protobuf.Enum",
  value = Enum.converter.toByteArray(this)
)

fun Any.parse(converter: ProtobufConverter<Enum> = Enum.converter): Enum {
  check(typeUrl == "type.googleapis.com/google.protobuf.Enum") {
    "Please check the type_url"
  }
  return value.parseProtobuf(converter)
}

val Enum.Companion.converter: EnumConverter
  get() = EnumConverter

fun EnumValue.toAny(): Any = Any(
  typeUrl = "type.googleapis.com/google.protobuf.EnumValue",
  value = EnumValue.converter.toByteArray(this)
)

fun Any.parse(converter: ProtobufConverter<EnumValue> = EnumValue.converter): EnumValue {
  check(typeUrl == "type.googleapis.com/google.protobuf.EnumValue") {
    "Please check the type_url"
  }
  return value.parseProtobuf(converter)
}

val EnumValue.Companion.converter: EnumValueConverter
  get() = EnumValueConverter

fun Option.toAny(): Any = Any(
  typeUrl = "type.googleapis.com/google.protobuf.Option",
  value = Option.converter.toByteArray(this)
)

/**
 * A caller-supplied converter replaces only the decoding step, and the type URL check still
 * applies.
 */
fun Any.parse(converter: ProtobufConverter<Option> = Option.converter): Option {
  check(typeUrl == "type.googleapis.com/google.protobuf.Option") {
    "Please check the type_url"
  }
  return value.parseProtobuf(converter)
}

val Option.Companion.converter: OptionConverter
  get() = OptionConverter
