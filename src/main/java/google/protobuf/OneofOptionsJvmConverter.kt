/*
 * Maps between the Kotlin OneofOptions and the generated Java DescriptorProtos.OneofOptions both
 * ways, handing features to FeatureSetConverter and each uninterpreted option to
 * UninterpretedOptionConverter; OneofOptionsConverter is the shared singleton.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class OneofOptionsJvmConverter : ProtobufTypeMapper<OneofOptions, Jvm.OneofOptions> {

    override val descriptor: Descriptors.Descriptor = Jvm.OneofOptions.getDescriptor()

    override val parser: Parser<Jvm.OneofOptions> = Jvm.OneofOptions.parser()

    override val default: Jvm.OneofOptions = Jvm.OneofOptions.getDefaultInstance()

    /**
     * Elements are converted one by one in list order; an empty Java list gives an empty Kotlin
     * list.
     */
    override fun convert(obj: Jvm.OneofOptions): OneofOptions {
        return OneofOptions(
            FeatureSetConverter.convert(obj.features),
            obj.uninterpretedOptionList.map { UninterpretedOptionConverter.convert(it) }
        )
    }

    override fun convert(obj: OneofOptions): Jvm.OneofOptions {
        return Jvm.OneofOptions
            .newBuilder()
            .apply {
                features = FeatureSetConverter.convert(obj.features)
                // A new builder has no uninterpreted options, so addAll leaves exactly the
                // converted list, with order kept.
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) })
            }
            .build()
    }
}

object OneofOptionsConverter : OneofOptionsJvmConverter()
