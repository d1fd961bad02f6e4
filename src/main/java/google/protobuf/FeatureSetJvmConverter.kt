/*
 * Converts the Kotlin FeatureSet to and from protobuf-java's DescriptorProtos.FeatureSet. Each of
 * the six settings crosses by its enum number rather than by name, using the forNumber lookup on
 * each side. FeatureSetConverter is the singleton that other converters call.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class FeatureSetJvmConverter : ProtobufTypeMapper<FeatureSet, Jvm.FeatureSet> {

    override val descriptor: Descriptors.Descriptor = Jvm.FeatureSet.getDescriptor()

    override val parser: Parser<Jvm.FeatureSet> = Jvm.FeatureSet.parser()

    override val default: Jvm.FeatureSet = Jvm.FeatureSet.getDefaultInstance()

    override fun convert(obj: Jvm.FeatureSet): FeatureSet {
        // Positional order must follow the FeatureSet constructor: presence, enum type, repeated
        // encoding, UTF-8 validation, message encoding, JSON format. A JVM value with no Kotlin
        // constant of the same number throws NoSuchElementException.
        return FeatureSet(
            FeatureSet.FieldPresence.forNumber(obj.fieldPresence.number),
            FeatureSet.EnumType.forNumber(obj.enumType.number),
            FeatureSet.RepeatedFieldEncoding.forNumber(obj.repeatedFieldEncoding.number),
            FeatureSet.Utf8Validation.forNumber(obj.utf8Validation.number),
            FeatureSet.MessageEncoding.forNumber(obj.messageEncoding.number),
            FeatureSet.JsonFormat.forNumber(obj.jsonFormat.number),
        )
    }

    override fun convert(obj: FeatureSet): Jvm.FeatureSet {
        return Jvm.FeatureSet
            .newBuilder()
            .apply {
                // Each JVM forNumber returns null for a number it does not know, and the builder
                // setters reject null.
                fieldPresence = Jvm.FeatureSet.FieldPresence.forNumber(obj.fieldPresence.number)
                enumType = Jvm.FeatureSet.EnumType.forNumber(obj.enumType.number)
                repeatedFieldEncoding = Jvm.FeatureSet.RepeatedFieldEncoding.forNumber(obj.repeatedFieldEncoding.number)
                utf8Validation = Jvm.FeatureSet.Utf8Validation.forNumber(obj.utf8Validation.number)
                messageEncoding = Jvm.FeatureSet.MessageEncoding.forNumber(obj.messageEncoding.number)
                jsonFormat = Jvm.FeatureSet.JsonFormat.forNumber(obj.jsonFormat.number)
            }
            .build()
    }
}

object FeatureSetConverter : FeatureSetJvmConverter()
