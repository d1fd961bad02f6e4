/*
 * Converts MethodOptions between Kotlin and protobuf-java's DescriptorProtos.MethodOptions.
 * Deprecation is copied, the idempotency level is mapped by wire number, and features and
 * uninterpreted options go through their own converters.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MethodOptionsJvmConverter : ProtobufTypeMapper<MethodOptions, Jvm.MethodOptions> {

    override val descriptor: Descriptors.Descriptor = Jvm.MethodOptions.getDescriptor()

    override val parser: Parser<Jvm.MethodOptions> = Jvm.MethodOptions.parser()

    override val default: Jvm.MethodOptions = Jvm.MethodOptions.getDefaultInstance()

    /**
     * The idempotency level crosses enums by number: a Java NO_SIDE_EFFECTS has number 1, which
     * the Kotlin forNumber maps to NO_SIDE_EFFECTS.
     */
    override fun convert(obj: Jvm.MethodOptions): MethodOptions {
        return MethodOptions(
            obj.deprecated,
            MethodOptions.IdempotencyLevel.forNumber(obj.idempotencyLevel.number),
            FeatureSetConverter.convert(obj.features),
            obj.uninterpretedOptionList.map { UninterpretedOptionConverter.convert(it) }
        )
    }

    override fun convert(obj: MethodOptions): Jvm.MethodOptions {
        return Jvm.MethodOptions
            .newBuilder()
            .apply {
                deprecated = obj.deprecated
                // The reverse lookup passes the Kotlin number to the Java forNumber; for example,
                // IDEMPOTENT sends 2 and becomes the Java IDEMPOTENT.
                idempotencyLevel = Jvm.MethodOptions.IdempotencyLevel.forNumber(obj.idempotencyLevel.number)
                // features is always set, so the built message has it present even when it holds
                // only defaults.
                features = FeatureSetConverter.convert(obj.features)
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) })
            }
            .build()
    }
}

object MethodOptionsConverter : MethodOptionsJvmConverter()
