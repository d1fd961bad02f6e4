package google.protobuf

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Uses the same type URL that parse requires.
 */
fun FieldMask.toAny(): google.protobuf.Any {
  // toByteArray is a member extension of the converter, so it needs the converter in scope
  return FieldMaskConverter.run {
    google.protobuf.Any("type.googleapis.com/google.protobuf.FieldMask", this@toAny.toByteArray())
  }
}

fun google.protobuf.Any.parse(converter: ProtobufConverter<FieldMask> = FieldMaskConverter): FieldMask {
  // Only this exact type URL is accepted; any other prefix fails before parsing.
  check(typeUrl == "type.googleapis.com/google.protobuf.FieldMask") { "Please check the type_url" }

  return value.parseProtobuf(converter)
}

val FieldMask.Companion.converter: FieldMaskConverter
  get() = FieldMaskConverter
