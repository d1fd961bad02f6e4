/*
 * Checks that the Kotlin descriptor types and their converters agree with protobuf-java's
 * DescriptorProtos. Real and hand-built descriptor files are written by protobuf-java, read into
 * Kotlin, packed into Any and unpacked, then written back and reparsed by protobuf-java. The
 * outline helpers flatten each file into one string per file header, field, extension range,
 * reserved range, enum and service method, so a mismatch names the part that differs. Other tests
 * cover several checks: proto2 presence survives Descriptors.FileDescriptor.buildFrom, unsigned
 * and edition numbers keep their bits, mirrored enums match protobuf-java's descriptors, default
 * instances map to Kotlin no-argument values, and parse refuses an Any of another type.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Message
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.converter.parseProtobuf
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DescriptorConverterTest {

    /**
     * A proto2 file built by hand. It covers a repeated message field, an extension range 100..200
     * with DECLARATION verification and one declaration, a reserved range 5..9, and a
     * server-streaming method with deprecated and NO_SIDE_EFFECTS options. It also sets file
     * options with a Java package and CODE_SIZE. The dependency on descriptor.proto is only
     * recorded as a name; no test here builds this file.
     */
    private val serviceFile: Jvm.FileDescriptorProto = Jvm.FileDescriptorProto.newBuilder()
        .setName("shop.proto").setPackage("shop").setSyntax("proto2")
        .addDependency("google/protobuf/descriptor.proto")
        .setOptions(Jvm.FileOptions.newBuilder().setJavaPackage("com.shop").setOptimizeFor(Jvm.FileOptions.OptimizeMode.CODE_SIZE))
        .addMessageType(
            Jvm.DescriptorProto.newBuilder().setName("Order")
                .addField(
                    Jvm.FieldDescriptorProto.newBuilder().setName("items").setNumber(1)
                        .setLabel(Jvm.FieldDescriptorProto.Label.LABEL_REPEATED)
                        .setType(Jvm.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".shop.Item")
                )
                .addExtensionRange(
                    Jvm.DescriptorProto.ExtensionRange.newBuilder().setStart(100).setEnd(200).setOptions(
                        Jvm.ExtensionRangeOptions.newBuilder()
                            .setVerification(Jvm.ExtensionRangeOptions.VerificationState.DECLARATION)
                            .addDeclaration(Jvm.ExtensionRangeOptions.Declaration.newBuilder().setNumber(100).setFullName(".shop.note").setType("string"))
                    )
                )
                .addReservedRange(Jvm.DescriptorProto.ReservedRange.newBuilder().setStart(5).setEnd(9))
        )
        .addService(
            Jvm.ServiceDescriptorProto.newBuilder().setName("Shop").addMethod(
                Jvm.MethodDescriptorProto.newBuilder().setName("Watch").setInputType(".shop.Order")
                    .setOutputType(".shop.Order").setServerStreaming(true)
                    .setOptions(Jvm.MethodOptions.newBuilder().setDeprecated(true).setIdempotencyLevel(Jvm.MethodOptions.IdempotencyLevel.NO_SIDE_EFFECTS))
            )
        )
        .build()

    @Test
    fun `real descriptors go through bytes, Any and back to protobuf-java`() {
        // Jvm.getDescriptor().toProto() is descriptor.proto as compiled into protobuf-java, so
        // every message and enum it declares takes part in the round trip next to the hand-built
        // file.
        val originals = listOf(Jvm.getDescriptor().toProto(), serviceFile)
        // FileDescriptorProtoConverter's fromByteArray parses with protobuf-java's parser and then
        // converts to the Kotlin type, so this step already crosses between the two libraries once
        // per file.
        val set = FileDescriptorSet(originals.map { it.toByteArray().parseProtobuf(FileDescriptorProtoConverter) })

        // Packing into Any and parsing with the set's own converter must give back an equal
        // object. The next line writes that object with FileDescriptorSetConverter and lets
        // protobuf-java reparse the bytes.
        val parsed = set.toAny().parse(FileDescriptorSet.converter)
        val java = Jvm.FileDescriptorSet.parseFrom(FileDescriptorSetConverter.toByteArray(parsed))

        assertEquals(set, parsed)
        // protobuf-java's view is compared as outlines rather than whole messages, so a failure
        // points at the differing line.
        assertEquals(outline(originals), outline(java.fileList))
        // Guards against an outline that walks too little. The scope builds up as
        // ".google.protobuf" + ".UninterpretedOption" + ".NamePart" + ".name_part", so this line
        // appears only if nested messages are visited with their full dotted scope.
        assertTrue(outline(originals).any { it.startsWith(".google.protobuf.UninterpretedOption.NamePart.name_part 1 LABEL_REQUIRED TYPE_STRING ") })
        // Takes the third edition default of the first field of FeatureSet in descriptor.proto.
        // The edition number read from protobuf-java must land on the Kotlin EDITION_2023
        // constant.
        assertEquals(Edition.EDITION_2023, set.file[0].messageType.first { it.name == "FeatureSet" }.field[0].options.editionDefaults[2].edition)
    }

    /**
     * Emits one header line per file, then every message line from the recursive overload with
     * ".package" as scope, one line per top-level enum, and one line per service method. For
     * serviceFile the header reads "shop.proto shop [google/protobuf/descriptor.proto] proto2
     * com.shop CODE_SIZE", so dependency order matters.
     */
    private fun outline(files: List<Jvm.FileDescriptorProto>): List<String> = files.flatMap { file ->
        listOf("${file.name} ${file.`package`} ${file.dependencyList} ${file.syntax} ${file.options.javaPackage} ${file.options.optimizeFor}") +
            file.messageTypeList.flatMap { outline(".${file.`package`}", it) } +
            file.enumTypeList.map { outline(it) } +
            file.serviceList.flatMap { service ->
                service.methodList.map {
                    "${service.name}.${it.name} ${it.inputType} ${it.outputType} ${it.serverStreaming} ${it.options.deprecated} ${it.options.idempotencyLevel}"
                }
            }
    }

    /**
     * Builds the dotted name from the enclosing scope, emits this message's fields, extension
     * ranges, reserved ranges and enums, then recurses into nested messages with the new name as
     * scope. For Order, scope ".shop" yields ".shop.Order.items 1 LABEL_REPEATED TYPE_MESSAGE
     * .shop.Item ", ".shop.Order extensions 100 200 DECLARATION [.shop.notestring]" and
     * ".shop.Order reserved 5 9".
     */
    private fun outline(scope: String, message: Jvm.DescriptorProto): List<String> {
        val name = "$scope.${message.name}"
        // Getters on unset fields return protobuf-java's defaults, so these lines cannot tell an
        // unset field from one set to its default; presence is tested separately below.
        return message.fieldList.map {
            "$name.${it.name} ${it.number} ${it.label} ${it.type} ${it.typeName} ${it.defaultValue} " +
                "${it.options.retention} ${it.options.targetsList} ${it.options.editionDefaultsList.map { d -> d.edition to d.value }}"
        } + message.extensionRangeList.map {
            "$name extensions ${it.start} ${it.end} ${it.options.verification} ${it.options.declarationList.map { d -> d.fullName + d.type }}"
        } + message.reservedRangeList.map { "$name reserved ${it.start} ${it.end}" } +
            message.enumTypeList.map { outline(it) } + message.nestedTypeList.flatMap { outline(name, it) }
    }

    /**
     * Enum lines use the simple enum name followed by name-number pairs, e.g. "Label
     * [(LABEL_OPTIONAL, 1), ...]".
     */
    private fun outline(enum: Jvm.EnumDescriptorProto) = "${enum.name} ${enum.valueList.map { it.name to it.number }}"

    @Test
    fun `fields built in Kotlin leave unset proto2 fields unset for protobuf-java`() {
        // Only name, number and type are given; every other field stays at its Kotlin default. The
        // converter must turn those defaults into unset proto2 fields rather than explicit values.
        val id = FieldDescriptorProto(name = "id", number = 1, type = FieldDescriptorProto.Type.TYPE_INT32)
        // id is a plain field, tags is its repeated copy, and code is a copy placed in oneof 0,
        // the single oneof "choice".
        val order = DescriptorProto(
            name = "Order", oneofDecl = listOf(OneofDescriptorProto(name = "choice")),
            field = listOf(id, id.copy(name = "tags", number = 2, label = FieldDescriptorProto.Label.LABEL_REPEATED), id.copy(name = "code", number = 3, oneofIndex = 0)),
        )
        // convert(K) produces the protobuf-java message. Building a real FileDescriptor from it
        // makes protobuf-java apply its own proto3 rules to whatever was or was not set.
        val java = FileDescriptorProtoConverter.convert(FileDescriptorProto(name = "order.proto", syntax = "proto3", messageType = listOf(order)))
        val fields = Descriptors.FileDescriptor.buildFrom(java, arrayOf()).messageTypes[0].fields

        // Only code may belong to a oneof. If oneof_index 0 were written for id and tags as well,
        // protobuf-java would put them in "choice" too.
        assertEquals(listOf(null, null, "choice"), fields.map { it.containingOneof?.name })
        // With json_name unset, protobuf-java derives it from the field name. Single-word names
        // stay unchanged.
        assertEquals(listOf("id", "tags", "code"), fields.map { it.jsonName })
        // packed is not set on tags, so proto3 packs a repeated int32 by default. An explicit
        // packed=false written by the converter would fail here.
        assertTrue(fields[1].isPacked)

        // Sets packed=false on tags in the protobuf-java proto, then converts to Kotlin and back.
        // An explicit false must survive and not be dropped as if unset.
        val unpacked = java.toBuilder().apply { messageTypeBuilderList[0].fieldBuilderList[1].optionsBuilder.packed = false }.build()
        val back = FileDescriptorProtoConverter.convert(FileDescriptorProtoConverter.convert(unpacked))
        val backFields = Descriptors.FileDescriptor.buildFrom(back, arrayOf()).messageTypes[0].fields
        assertFalse(backFields[1].isPacked)
        assertEquals("choice", backFields[2].containingOneof?.name)
    }

    @Test
    fun `editions, an uint64 above Long_MAX_VALUE and feature set defaults keep their numbers and bits`() {
        // For each edition, an otherwise empty FileDescriptorProto is read into Kotlin and its
        // number compared. It is then written back and must reparse to the same protobuf-java
        // constant.
        for (edition in listOf(Jvm.Edition.EDITION_PROTO2, Jvm.Edition.EDITION_PROTO3, Jvm.Edition.EDITION_2023)) {
            val file = Jvm.FileDescriptorProto.newBuilder().setEdition(edition).build().toByteArray().parseProtobuf(FileDescriptorProtoConverter)
            assertEquals(edition.number, file.edition.number)
            assertEquals(edition, Jvm.FileDescriptorProto.parseFrom(FileDescriptorProtoConverter.toByteArray(file)).edition)
        }

        // setPositiveIntValue(-2L) stores the uint64 bit pattern 0xFF..FE, which is
        // ULong.MAX_VALUE - 1 and lies above Long.MAX_VALUE. The string value holds the bytes 0
        // and -1, so a byte outside ASCII is carried as well.
        val option = Jvm.UninterpretedOption.newBuilder().setIdentifierValue("id").setPositiveIntValue(-2L).setNegativeIntValue(-3L)
            .setDoubleValue(0.5).setAggregateValue("{}").setStringValue(com.google.protobuf.ByteString.copyFrom(byteArrayOf(0, -1)))
            .addName(Jvm.UninterpretedOption.NamePart.newBuilder().setNamePart("opt").setIsExtension(true)).build()
        // The value goes from protobuf-java bytes into Kotlin and then through Any before any
        // assertion, so both steps must keep the bits.
        val kotlinOption = option.toByteArray().parseProtobuf(UninterpretedOptionConverter).toAny().parse(UninterpretedOption.converter)
        assertEquals(ULong.MAX_VALUE - 1UL, kotlinOption.positiveIntValue)
        // BytesValue-like fields are arrays, so contents are compared with assertArrayEquals
        // instead of by reference.
        assertArrayEquals(byteArrayOf(0, -1), kotlinOption.stringValue)
        // Whole-message equality after the Kotlin write also covers the identifier, double,
        // aggregate and the extension name part.
        assertEquals(option, Jvm.UninterpretedOption.parseFrom(UninterpretedOptionConverter.toByteArray(kotlinOption)))

        // One PROTO3 entry sets six FeatureSet enum features, so each of those Kotlin enums is
        // converted in both directions within a single message.
        val defaults = Jvm.FeatureSetDefaults.newBuilder()
            .setMinimumEdition(Jvm.Edition.EDITION_PROTO2).setMaximumEdition(Jvm.Edition.EDITION_2023)
            .addDefaults(
                Jvm.FeatureSetDefaults.FeatureSetEditionDefault.newBuilder().setEdition(Jvm.Edition.EDITION_PROTO3).setFeatures(
                    Jvm.FeatureSet.newBuilder().setFieldPresence(Jvm.FeatureSet.FieldPresence.IMPLICIT)
                        .setEnumType(Jvm.FeatureSet.EnumType.OPEN).setRepeatedFieldEncoding(Jvm.FeatureSet.RepeatedFieldEncoding.PACKED)
                        .setUtf8Validation(Jvm.FeatureSet.Utf8Validation.VERIFY).setMessageEncoding(Jvm.FeatureSet.MessageEncoding.DELIMITED)
                        .setJsonFormat(Jvm.FeatureSet.JsonFormat.ALLOW)
                )
            ).build()
        val kotlinDefaults = defaults.toByteArray().parseProtobuf(FeatureSetDefaultsConverter).toAny().parse(FeatureSetDefaults.converter)
        assertEquals(FeatureSet.FieldPresence.IMPLICIT, kotlinDefaults.defaults[0].features.fieldPresence)
        assertEquals(defaults, Jvm.FeatureSetDefaults.parseFrom(FeatureSetDefaultsConverter.toByteArray(kotlinDefaults)))
    }

    @Test
    fun `enums carry the proto's names and numbers`() {
        // pairs lists name-number pairs in declaration order, either from a Kotlin enum with its
        // number getter or from protobuf-java's EnumDescriptor. The lists match only with the same
        // constants, spellings, numbers and order.
        fun <E : kotlin.Enum<E>> pairs(values: Array<E>, number: (E) -> Int) = values.map { it.name to number(it) }
        fun pairs(descriptor: com.google.protobuf.Descriptors.EnumDescriptor) = descriptor.values.map { it.name to it.number }

        assertEquals(pairs(Jvm.Edition.getDescriptor()), pairs(Edition.values()) { it.number })
        assertEquals(pairs(Jvm.FieldDescriptorProto.Type.getDescriptor()), pairs(FieldDescriptorProto.Type.values()) { it.number })
        assertEquals(pairs(Jvm.FieldDescriptorProto.Label.getDescriptor()), pairs(FieldDescriptorProto.Label.values()) { it.number })
        assertEquals(pairs(Jvm.ExtensionRangeOptions.VerificationState.getDescriptor()), pairs(ExtensionRangeOptions.VerificationState.values()) { it.number })
        assertEquals(pairs(Jvm.FileOptions.OptimizeMode.getDescriptor()), pairs(FileOptions.OptimizeMode.values()) { it.number })
        assertEquals(pairs(Jvm.FieldOptions.CType.getDescriptor()), pairs(FieldOptions.CType.values()) { it.number })
        assertEquals(pairs(Jvm.FieldOptions.JSType.getDescriptor()), pairs(FieldOptions.JSType.values()) { it.number })
        assertEquals(pairs(Jvm.FieldOptions.OptionRetention.getDescriptor()), pairs(FieldOptions.OptionRetention.values()) { it.number })
        assertEquals(pairs(Jvm.FieldOptions.OptionTargetType.getDescriptor()), pairs(FieldOptions.OptionTargetType.values()) { it.number })
        assertEquals(pairs(Jvm.MethodOptions.IdempotencyLevel.getDescriptor()), pairs(MethodOptions.IdempotencyLevel.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.FieldPresence.getDescriptor()), pairs(FeatureSet.FieldPresence.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.EnumType.getDescriptor()), pairs(FeatureSet.EnumType.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.RepeatedFieldEncoding.getDescriptor()), pairs(FeatureSet.RepeatedFieldEncoding.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.Utf8Validation.getDescriptor()), pairs(FeatureSet.Utf8Validation.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.MessageEncoding.getDescriptor()), pairs(FeatureSet.MessageEncoding.values()) { it.number })
        assertEquals(pairs(Jvm.FeatureSet.JsonFormat.getDescriptor()), pairs(FeatureSet.JsonFormat.values()) { it.number })
        assertEquals(pairs(Jvm.GeneratedCodeInfo.Annotation.Semantic.getDescriptor()), pairs(GeneratedCodeInfo.Annotation.Semantic.values()) { it.number })
    }

    @Test
    fun `protobuf-java's unset messages read as the Kotlin defaults`() {
        // default is protobuf-java's default instance. Converting it must equal the Kotlin value
        // built with no arguments, so every Kotlin constructor default has to match what
        // protobuf-java reports for an unset field.
        fun <K, J : Message> assertDefault(expected: K, converter: ProtobufTypeMapper<K, J>) = assertEquals(expected, converter.convert(converter.default))

        assertDefault(FileDescriptorProto(), FileDescriptorProtoConverter)
        assertDefault(DescriptorProto(), DescriptorProtoConverter)
        assertDefault(DescriptorProto.ExtensionRange(), DescriptorProtoConverter.ExtensionRangeConverter)
        assertDefault(ExtensionRangeOptions(), ExtensionRangeOptionsConverter)
        assertDefault(FieldDescriptorProto(), FieldDescriptorProtoConverter)
        assertDefault(EnumDescriptorProto(), EnumDescriptorProtoConverter)
        assertDefault(MethodDescriptorProto(), MethodDescriptorProtoConverter)
        assertDefault(FileOptions(), FileOptionsConverter)
        assertDefault(MessageOptions(), MessageOptionsConverter)
        assertDefault(FieldOptions(), FieldOptionsConverter)
        assertDefault(EnumOptions(), EnumOptionsConverter)
        assertDefault(MethodOptions(), MethodOptionsConverter)
        assertDefault(FeatureSetDefaults(), FeatureSetDefaultsConverter)
        assertDefault(GeneratedCodeInfo.Annotation(), GeneratedCodeInfoConverter.AnnotationConverter)
    }

    @Test
    fun `parse rejects an Any of another type before decoding`() {
        // An empty set encodes to zero bytes, which would decode as an empty FileDescriptorProto.
        // parse must therefore check the type URL first and throw IllegalStateException with
        // exactly this message.
        val error = assertThrows<IllegalStateException> { FileDescriptorSet().toAny().parse(FileDescriptorProto.converter) }
        assertEquals("Please check the type_url", error.message)
    }
}
