/*
 * Wraps each descriptor and option message type of the protobuf descriptor schema in a protobuf
 * Any, and unwraps it again. For every type the same three pieces repeat. toAny encodes the
 * message with that type's converter and pairs the bytes with a fixed type URL. An Any.parse
 * overload first checks that typeUrl equals that same URL, then decodes value through
 * parseProtobuf. A companion extension property exposes the converter. The parse overloads share a
 * name and receiver, so the type parameter of the converter argument picks one, e.g.
 * any.parse(FieldOptions.converter).
 */
package google.protobuf

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The URL written here must match the one the FileDescriptorSet parse overload compares against,
 * character for character; changing only one side makes every round trip throw.
 */
fun FileDescriptorSet.toAny() = Any("type.googleapis.com/google.protobuf.FileDescriptorSet", FileDescriptorSetConverter.toByteArray(this))

/**
 * Checks before decoding: an Any built by FileDescriptorProto.toAny carries a URL ending in
 * FileDescriptorProto, so the equality fails and the bytes are never read as a set. The converter
 * parameter can be replaced by any ProtobufConverter<FileDescriptorSet> without affecting the URL
 * check.
 */
fun Any.parse(converter: ProtobufConverter<FileDescriptorSet> = FileDescriptorSetConverter): FileDescriptorSet {
    // The comparison is exact and case-sensitive, so a URL with a different host prefix but the
    // same type name is rejected, as is one with trailing whitespace.
    if (typeUrl != "type.googleapis.com/google.protobuf.FileDescriptorSet") {
        throw IllegalStateException("Please check the type_url")
    }
    // Reached only after the URL matched; any exception parseProtobuf raises for malformed bytes
    // is not caught here and reaches the caller unchanged.
    return this.value.parseProtobuf(converter)
}

/**
 * The getter has no backing field and returns FileDescriptorSetConverter itself on each access;
 * passing it to parse selects the set overload.
 */
val FileDescriptorSet.Companion.converter get() = FileDescriptorSetConverter

/**
 * Uses the single-file URL, which differs from the set URL above, so an Any produced here fails
 * the set overload's check and passes only the one below.
 */
fun FileDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.FileDescriptorProto", FileDescriptorProtoConverter.toByteArray(this))

/**
 * Follows the same order as the set overload: URL equality first, then decoding with the given
 * converter, which defaults to FileDescriptorProtoConverter.
 */
fun Any.parse(converter: ProtobufConverter<FileDescriptorProto> = FileDescriptorProtoConverter): FileDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.FileDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FileDescriptorProto.Companion.converter get() = FileDescriptorProtoConverter

/**
 * Unlike parse, toAny has no converter parameter; the encoding is fixed to
 * DescriptorProtoConverter.
 */
fun DescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.DescriptorProto", DescriptorProtoConverter.toByteArray(this))

/**
 * The thrown message names neither the expected nor the actual URL, so a caller tracing a mismatch
 * has to log typeUrl itself.
 */
fun Any.parse(converter: ProtobufConverter<DescriptorProto> = DescriptorProtoConverter): DescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.DescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val DescriptorProto.Companion.converter get() = DescriptorProtoConverter

fun ExtensionRangeOptions.toAny() = Any("type.googleapis.com/google.protobuf.ExtensionRangeOptions", ExtensionRangeOptionsConverter.toByteArray(this))

/**
 * Calling parse with ExtensionRangeOptions.converter resolves to this overload because the
 * argument's type parameter matches the declared parameter type.
 */
fun Any.parse(converter: ProtobufConverter<ExtensionRangeOptions> = ExtensionRangeOptionsConverter): ExtensionRangeOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.ExtensionRangeOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val ExtensionRangeOptions.Companion.converter get() = ExtensionRangeOptionsConverter

/**
 * The field descriptor is encoded in full by FieldDescriptorProtoConverter; this function adds
 * only the URL.
 */
fun FieldDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.FieldDescriptorProto", FieldDescriptorProtoConverter.toByteArray(this))

/**
 * value is not inspected until the URL matches. An Any with the right URL and an empty value
 * therefore goes straight to parseProtobuf, and the result depends on how the converter treats
 * zero bytes.
 */
fun Any.parse(converter: ProtobufConverter<FieldDescriptorProto> = FieldDescriptorProtoConverter): FieldDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.FieldDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FieldDescriptorProto.Companion.converter get() = FieldDescriptorProtoConverter

/**
 * Same pairing of URL and converter, for oneof descriptors.
 */
fun OneofDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.OneofDescriptorProto", OneofDescriptorProtoConverter.toByteArray(this))

/**
 * Example: an Any whose typeUrl is type.googleapis.com/google.protobuf.OneofOptions fails here and
 * throws IllegalStateException, even though both names start with Oneof.
 */
fun Any.parse(converter: ProtobufConverter<OneofDescriptorProto> = OneofDescriptorProtoConverter): OneofDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.OneofDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val OneofDescriptorProto.Companion.converter get() = OneofDescriptorProtoConverter

/**
 * Encodes an enum descriptor; its values are encoded as part of these bytes by the converter, not
 * wrapped separately.
 */
fun EnumDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.EnumDescriptorProto", EnumDescriptorProtoConverter.toByteArray(this))

/**
 * Rejects an Any from EnumValueDescriptorProto.toAny, since the two URLs differ in their final
 * segment.
 */
fun Any.parse(converter: ProtobufConverter<EnumDescriptorProto> = EnumDescriptorProtoConverter): EnumDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.EnumDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val EnumDescriptorProto.Companion.converter get() = EnumDescriptorProtoConverter

fun EnumValueDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.EnumValueDescriptorProto", EnumValueDescriptorProtoConverter.toByteArray(this))

/**
 * The mirror case: an EnumDescriptorProto Any fails this check and raises IllegalStateException.
 */
fun Any.parse(converter: ProtobufConverter<EnumValueDescriptorProto> = EnumValueDescriptorProtoConverter): EnumValueDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.EnumValueDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val EnumValueDescriptorProto.Companion.converter get() = EnumValueDescriptorProtoConverter

/**
 * Service descriptors get their own URL, separate from the method descriptors below.
 */
fun ServiceDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.ServiceDescriptorProto", ServiceDescriptorProtoConverter.toByteArray(this))

/**
 * Succeeds only for a typeUrl produced by ServiceDescriptorProto.toAny or built with the identical
 * string.
 */
fun Any.parse(converter: ProtobufConverter<ServiceDescriptorProto> = ServiceDescriptorProtoConverter): ServiceDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.ServiceDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val ServiceDescriptorProto.Companion.converter get() = ServiceDescriptorProtoConverter

fun MethodDescriptorProto.toAny() = Any("type.googleapis.com/google.protobuf.MethodDescriptorProto", MethodDescriptorProtoConverter.toByteArray(this))

/**
 * A MethodOptions Any is rejected here, so methods and their options cannot be swapped by mistake.
 */
fun Any.parse(converter: ProtobufConverter<MethodDescriptorProto> = MethodDescriptorProtoConverter): MethodDescriptorProto {
    if (typeUrl != "type.googleapis.com/google.protobuf.MethodDescriptorProto") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val MethodDescriptorProto.Companion.converter get() = MethodDescriptorProtoConverter

/**
 * The options types from here on repeat the pattern exactly; only the URL suffix and the converter
 * object change.
 */
fun FileOptions.toAny() = Any("type.googleapis.com/google.protobuf.FileOptions", FileOptionsConverter.toByteArray(this))

/**
 * Decodes only after the typeUrl equality holds; IllegalStateException is the sole failure this
 * function raises itself.
 */
fun Any.parse(converter: ProtobufConverter<FileOptions> = FileOptionsConverter): FileOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.FileOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FileOptions.Companion.converter get() = FileOptionsConverter

fun MessageOptions.toAny() = Any("type.googleapis.com/google.protobuf.MessageOptions", MessageOptionsConverter.toByteArray(this))

/**
 * Example: typeUrl type.googleapis.com/google.protobuf.MessageOptions passes;
 * type.googleapis.com/google.protobuf.FieldOptions throws before parseProtobuf runs.
 */
fun Any.parse(converter: ProtobufConverter<MessageOptions> = MessageOptionsConverter): MessageOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.MessageOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val MessageOptions.Companion.converter get() = MessageOptionsConverter

fun FieldOptions.toAny() = Any("type.googleapis.com/google.protobuf.FieldOptions", FieldOptionsConverter.toByteArray(this))

/**
 * The default converter makes parse(FieldOptionsConverter) and parse(FieldOptions.converter)
 * equivalent.
 */
fun Any.parse(converter: ProtobufConverter<FieldOptions> = FieldOptionsConverter): FieldOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.FieldOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FieldOptions.Companion.converter get() = FieldOptionsConverter

fun OneofOptions.toAny() = Any("type.googleapis.com/google.protobuf.OneofOptions", OneofOptionsConverter.toByteArray(this))

fun Any.parse(converter: ProtobufConverter<OneofOptions> = OneofOptionsConverter): OneofOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.OneofOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val OneofOptions.Companion.converter get() = OneofOptionsConverter

fun EnumOptions.toAny() = Any("type.googleapis.com/google.protobuf.EnumOptions", EnumOptionsConverter.toByteArray(this))

/**
 * The same exact-match guard, applied to the enum-level options URL.
 */
fun Any.parse(converter: ProtobufConverter<EnumOptions> = EnumOptionsConverter): EnumOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.EnumOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val EnumOptions.Companion.converter get() = EnumOptionsConverter

fun EnumValueOptions.toAny() = Any("type.googleapis.com/google.protobuf.EnumValueOptions", EnumValueOptionsConverter.toByteArray(this))

/**
 * Accepts only the enum-value options URL; an EnumOptions Any throws here.
 */
fun Any.parse(converter: ProtobufConverter<EnumValueOptions> = EnumValueOptionsConverter): EnumValueOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.EnumValueOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val EnumValueOptions.Companion.converter get() = EnumValueOptionsConverter

fun ServiceOptions.toAny() = Any("type.googleapis.com/google.protobuf.ServiceOptions", ServiceOptionsConverter.toByteArray(this))

/**
 * Service-level options are kept apart from MethodOptions by their distinct URL.
 */
fun Any.parse(converter: ProtobufConverter<ServiceOptions> = ServiceOptionsConverter): ServiceOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.ServiceOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val ServiceOptions.Companion.converter get() = ServiceOptionsConverter

fun MethodOptions.toAny() = Any("type.googleapis.com/google.protobuf.MethodOptions", MethodOptionsConverter.toByteArray(this))

/**
 * Like every parse here, it trusts that a matching URL means value holds MethodOptions bytes;
 * nothing else is checked before decoding.
 */
fun Any.parse(converter: ProtobufConverter<MethodOptions> = MethodOptionsConverter): MethodOptions {
    if (typeUrl != "type.googleapis.com/google.protobuf.MethodOptions") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val MethodOptions.Companion.converter get() = MethodOptionsConverter

/**
 * Wraps an uninterpreted option on its own, with its own URL.
 */
fun UninterpretedOption.toAny() = Any("type.googleapis.com/google.protobuf.UninterpretedOption", UninterpretedOptionConverter.toByteArray(this))

/**
 * Throws on mismatch instead of returning null, so callers that expect mixed Any contents must
 * check typeUrl themselves or catch the exception.
 */
fun Any.parse(converter: ProtobufConverter<UninterpretedOption> = UninterpretedOptionConverter): UninterpretedOption {
    if (typeUrl != "type.googleapis.com/google.protobuf.UninterpretedOption") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val UninterpretedOption.Companion.converter get() = UninterpretedOptionConverter

/**
 * FeatureSet and FeatureSetDefaults have distinct URLs, so neither can be parsed as the other even
 * if their bytes happened to decode.
 */
fun FeatureSet.toAny() = Any("type.googleapis.com/google.protobuf.FeatureSet", FeatureSetConverter.toByteArray(this))

fun Any.parse(converter: ProtobufConverter<FeatureSet> = FeatureSetConverter): FeatureSet {
    if (typeUrl != "type.googleapis.com/google.protobuf.FeatureSet") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FeatureSet.Companion.converter get() = FeatureSetConverter

fun FeatureSetDefaults.toAny() = Any("type.googleapis.com/google.protobuf.FeatureSetDefaults", FeatureSetDefaultsConverter.toByteArray(this))

/**
 * Requires the Defaults URL exactly; an Any from FeatureSet.toAny fails here.
 */
fun Any.parse(converter: ProtobufConverter<FeatureSetDefaults> = FeatureSetDefaultsConverter): FeatureSetDefaults {
    if (typeUrl != "type.googleapis.com/google.protobuf.FeatureSetDefaults") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val FeatureSetDefaults.Companion.converter get() = FeatureSetDefaultsConverter

/**
 * Encodes source location info through SourceCodeInfoConverter, under its own URL.
 */
fun SourceCodeInfo.toAny() = Any("type.googleapis.com/google.protobuf.SourceCodeInfo", SourceCodeInfoConverter.toByteArray(this))

/**
 * Same guard-then-decode order as the other overloads, with SourceCodeInfoConverter as the
 * default.
 */
fun Any.parse(converter: ProtobufConverter<SourceCodeInfo> = SourceCodeInfoConverter): SourceCodeInfo {
    if (typeUrl != "type.googleapis.com/google.protobuf.SourceCodeInfo") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

val SourceCodeInfo.Companion.converter get() = SourceCodeInfoConverter

fun GeneratedCodeInfo.toAny() = Any("type.googleapis.com/google.protobuf.GeneratedCodeInfo", GeneratedCodeInfoConverter.toByteArray(this))

/**
 * Last overload in the set; its URL check and default converter pair with GeneratedCodeInfo.toAny
 * just above.
 */
fun Any.parse(converter: ProtobufConverter<GeneratedCodeInfo> = GeneratedCodeInfoConverter): GeneratedCodeInfo {
    if (typeUrl != "type.googleapis.com/google.protobuf.GeneratedCodeInfo") {
        throw IllegalStateException("Please check the type_url")
    }
    return this.value.parseProtobuf(converter)
}

/**
 * Returns GeneratedCodeInfoConverter, the same object the toAny above uses for encoding, so
 * encoding and decoding go through one converter.
 */
val GeneratedCodeInfo.Companion.converter get() = GeneratedCodeInfoConverter
