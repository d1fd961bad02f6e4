/*
 * Converts FeatureSetDefaults between the Kotlin model and protobuf-java's
 * DescriptorProtos.FeatureSetDefaults: a list of per-edition defaults plus a minimum and a maximum
 * edition. Editions cross as numbers through Edition.forNumber and Jvm.Edition.forNumber. Each
 * per-edition entry goes through the nested converter, which passes its features to
 * FeatureSetConverter.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class FeatureSetDefaultsJvmConverter : ProtobufTypeMapper<FeatureSetDefaults, Jvm.FeatureSetDefaults> {

    override val descriptor: Descriptors.Descriptor = Jvm.FeatureSetDefaults.getDescriptor()

    override val parser: Parser<Jvm.FeatureSetDefaults> = Jvm.FeatureSetDefaults.parser()

    override val default: Jvm.FeatureSetDefaults = Jvm.FeatureSetDefaults.getDefaultInstance()

    override fun convert(obj: Jvm.FeatureSetDefaults): FeatureSetDefaults {
        // The arguments are positional: defaults, then minimum edition, then maximum edition. An
        // edition number absent from the Kotlin Edition enum makes forNumber throw
        // NoSuchElementException and aborts the whole conversion, while 1000 maps to EDITION_2023.
        return FeatureSetDefaults(
            obj.defaultsList.map { FeatureSetDefaultsConverter.FeatureSetEditionDefaultConverter.convert(it) },
            Edition.forNumber(obj.minimumEdition.number),
            Edition.forNumber(obj.maximumEdition.number),
        )
    }

    override fun convert(obj: FeatureSetDefaults): Jvm.FeatureSetDefaults {
        return Jvm.FeatureSetDefaults
            .newBuilder()
            .apply {
                addAllDefaults(obj.defaults.map { FeatureSetDefaultsConverter.FeatureSetEditionDefaultConverter.convert(it) })
                // Jvm.Edition.forNumber returns null for a number protobuf-java does not define,
                // and the builder setter rejects null. Every Kotlin Edition sent here therefore
                // needs a JVM counterpart.
                minimumEdition = Jvm.Edition.forNumber(obj.minimumEdition.number)
                maximumEdition = Jvm.Edition.forNumber(obj.maximumEdition.number)
            }
            .build()
    }

    /**
     * Pairs one edition with its FeatureSet. Both directions convert the edition by number and the
     * features through FeatureSetConverter.
     */
    open class FeatureSetEditionDefaultJvmConverter : ProtobufTypeMapper<FeatureSetDefaults.FeatureSetEditionDefault, Jvm.FeatureSetDefaults.FeatureSetEditionDefault> {

        override val descriptor: Descriptors.Descriptor = Jvm.FeatureSetDefaults.FeatureSetEditionDefault.getDescriptor()

        override val parser: Parser<Jvm.FeatureSetDefaults.FeatureSetEditionDefault> = Jvm.FeatureSetDefaults.FeatureSetEditionDefault.parser()

        override val default: Jvm.FeatureSetDefaults.FeatureSetEditionDefault = Jvm.FeatureSetDefaults.FeatureSetEditionDefault.getDefaultInstance()

        override fun convert(obj: Jvm.FeatureSetDefaults.FeatureSetEditionDefault): FeatureSetDefaults.FeatureSetEditionDefault {
            return FeatureSetDefaults.FeatureSetEditionDefault(
                Edition.forNumber(obj.edition.number),
                FeatureSetConverter.convert(obj.features),
            )
        }

        override fun convert(obj: FeatureSetDefaults.FeatureSetEditionDefault): Jvm.FeatureSetDefaults.FeatureSetEditionDefault {
            return Jvm.FeatureSetDefaults.FeatureSetEditionDefault
                .newBuilder()
                .apply {
                    edition = Jvm.Edition.forNumber(obj.edition.number)
                    features = FeatureSetConverter.convert(obj.features)
                }
                .build()
        }
    }
}

/**
 * Singleton with the per-edition converter nested inside, which the list mapping above calls.
 */
object FeatureSetDefaultsConverter : FeatureSetDefaultsJvmConverter() {

    object FeatureSetEditionDefaultConverter : FeatureSetDefaultsJvmConverter.FeatureSetEditionDefaultJvmConverter()
}
