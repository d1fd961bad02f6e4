/*
 * Converts ExtensionRangeOptions between the Kotlin model and protobuf-java's
 * DescriptorProtos.ExtensionRangeOptions. Uninterpreted options go through
 * UninterpretedOptionConverter and features through FeatureSetConverter. Declarations go through
 * the nested Declaration converter via the ExtensionRangeOptionsConverter singleton, and
 * verification crosses as its number.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ExtensionRangeOptionsJvmConverter : ProtobufTypeMapper<ExtensionRangeOptions, Jvm.ExtensionRangeOptions> {

    override val descriptor: Descriptors.Descriptor = Jvm.ExtensionRangeOptions.getDescriptor()

    override val parser: Parser<Jvm.ExtensionRangeOptions> = Jvm.ExtensionRangeOptions.parser()

    override val default: Jvm.ExtensionRangeOptions = Jvm.ExtensionRangeOptions.getDefaultInstance()

    override fun convert(obj: Jvm.ExtensionRangeOptions): ExtensionRangeOptions {
        // The arguments are positional and follow the constructor order (uninterpreted options,
        // declarations, features, verification), not the index numbers 999, 2, 50, 3.
        return ExtensionRangeOptions(
            obj.uninterpretedOptionList.map { UninterpretedOptionConverter.convert(it) },
            obj.declarationList.map { ExtensionRangeOptionsConverter.DeclarationConverter.convert(it) },
            FeatureSetConverter.convert(obj.features),
            ExtensionRangeOptions.VerificationState.forNumber(obj.verification.number),
        )
    }

    override fun convert(obj: ExtensionRangeOptions): Jvm.ExtensionRangeOptions {
        return Jvm.ExtensionRangeOptions
            .newBuilder()
            .apply {
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionConverter.convert(it) })
                addAllDeclaration(obj.declaration.map { ExtensionRangeOptionsConverter.DeclarationConverter.convert(it) })
                // features is always set, so the built message reports features as present even
                // when the Kotlin side held only defaults.
                features = FeatureSetConverter.convert(obj.features)
                verification = Jvm.ExtensionRangeOptions.VerificationState.forNumber(obj.verification.number)
            }
            .build()
    }

    /**
     * Copies a declaration's number, full name, type, and reserved and repeated flags one for one.
     * The strings pass through with no check on their form.
     */
    open class DeclarationJvmConverter : ProtobufTypeMapper<ExtensionRangeOptions.Declaration, Jvm.ExtensionRangeOptions.Declaration> {

        override val descriptor: Descriptors.Descriptor = Jvm.ExtensionRangeOptions.Declaration.getDescriptor()

        override val parser: Parser<Jvm.ExtensionRangeOptions.Declaration> = Jvm.ExtensionRangeOptions.Declaration.parser()

        override val default: Jvm.ExtensionRangeOptions.Declaration = Jvm.ExtensionRangeOptions.Declaration.getDefaultInstance()

        override fun convert(obj: Jvm.ExtensionRangeOptions.Declaration): ExtensionRangeOptions.Declaration {
            // The arguments are positional. reserved and repeated are both Booleans, so swapping
            // them would still compile.
            return ExtensionRangeOptions.Declaration(
                obj.number,
                obj.fullName,
                obj.type,
                obj.reserved,
                obj.repeated,
            )
        }

        override fun convert(obj: ExtensionRangeOptions.Declaration): Jvm.ExtensionRangeOptions.Declaration {
            return Jvm.ExtensionRangeOptions.Declaration
                .newBuilder()
                .apply {
                    number = obj.number
                    fullName = obj.fullName
                    type = obj.type
                    reserved = obj.reserved
                    repeated = obj.repeated
                }
                .build()
        }
    }
}

/**
 * Singleton with the Declaration converter nested inside, which the list mapping above calls.
 */
object ExtensionRangeOptionsConverter : ExtensionRangeOptionsJvmConverter() {

    object DeclarationConverter : ExtensionRangeOptionsJvmConverter.DeclarationJvmConverter()
}
