/*
 * Converts file-level options both ways between a Kotlin FileOptions model and the protobuf-java
 * DescriptorProtos.FileOptions message. Fields are copied one by one, and the optimize mode
 * crosses over by its enum number. The nested features and each uninterpreted option go through
 * FeatureSetConverter and UninterpretedOptionConverter. FileOptionsConverter wraps one shared
 * instance for callers.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

class FileOptionsJvmConverter : ProtobufTypeMapper<FileOptions, DescriptorProtos.FileOptions> {

    /**
     * The descriptor, parser and default instance all come from the generated FileOptions message
     * class.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.FileOptions.getDescriptor()

    override val parser: Parser<DescriptorProtos.FileOptions> = DescriptorProtos.FileOptions.parser()

    override val default: DescriptorProtos.FileOptions = DescriptorProtos.FileOptions.getDefaultInstance()

    /**
     * Values are read through protobuf getters, which return the field default for an unset
     * option, so an absent option and one set to its default arrive as the same value.
     */
    override fun convert(obj: DescriptorProtos.FileOptions): FileOptions = FileOptions(
        obj.javaPackage,
        obj.javaOuterClassname,
        obj.javaMultipleFiles,
        obj.javaGenerateEqualsAndHash,
        obj.javaStringCheckUtf8,
        FileOptions.OptimizeMode.forNumber(obj.optimizeFor.number),
        obj.goPackage,
        obj.ccGenericServices,
        obj.javaGenericServices,
        obj.pyGenericServices,
        obj.phpGenericServices,
        obj.deprecated,
        obj.ccEnableArenas,
        obj.objcClassPrefix,
        obj.csharpNamespace,
        obj.swiftPrefix,
        obj.phpClassPrefix,
        obj.phpNamespace,
        obj.phpMetadataNamespace,
        obj.rubyPackage,
        FeatureSetConverter.convert(obj.features),
        obj.uninterpretedOptionList.map {
            UninterpretedOptionConverter.convert(
                it
            )
        },
    )

    /**
     * Every field is set on a fresh builder, so the built message reports each option as present
     * even when it holds only its default value.
     */
    override fun convert(obj: FileOptions): DescriptorProtos.FileOptions = DescriptorProtos.FileOptions.newBuilder()
        .also {
            it.javaPackage = obj.javaPackage
            it.javaOuterClassname = obj.javaOuterClassname
            it.javaMultipleFiles = obj.javaMultipleFiles
            it.javaGenerateEqualsAndHash = obj.javaGenerateEqualsAndHash
            it.javaStringCheckUtf8 = obj.javaStringCheckUtf8
            it.optimizeFor =
                DescriptorProtos.FileOptions.OptimizeMode.forNumber(obj.optimizeFor.number)
            it.goPackage = obj.goPackage
            it.ccGenericServices = obj.ccGenericServices
            it.javaGenericServices = obj.javaGenericServices
            it.pyGenericServices = obj.pyGenericServices
            it.phpGenericServices = obj.phpGenericServices
            it.deprecated = obj.deprecated
            it.ccEnableArenas = obj.ccEnableArenas
            it.objcClassPrefix = obj.objcClassPrefix
            it.csharpNamespace = obj.csharpNamespace
            it.swiftPrefix = obj.swiftPrefix
            it.phpClassPrefix = obj.phpClassPrefix
            it.phpNamespace = obj.phpNamespace
            it.phpMetadataNamespace = obj.phpMetadataNamespace
            it.rubyPackage = obj.rubyPackage
            it.features = FeatureSetConverter.convert(obj.features)
            // Options are converted one per element in list order, and an empty list adds nothing.
            it.addAllUninterpretedOption(
                obj.uninterpretedOption.map {
                    UninterpretedOptionConverter.convert(
                        it
                    )
                })
        }
        .build()
}

/**
 * Delegating with by forwards every mapper member to a single FileOptionsJvmConverter created when
 * the object is initialized.
 */
object FileOptionsConverter : ProtobufTypeMapper<FileOptions, DescriptorProtos.FileOptions> by FileOptionsJvmConverter()
