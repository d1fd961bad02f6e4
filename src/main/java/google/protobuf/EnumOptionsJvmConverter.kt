/*
 * Converts enum option messages both ways between the Kotlin EnumOptions data class and the
 * protobuf-java EnumOptions message, copying scalar flags directly and handing nested features and
 * each uninterpreted option to their own converters.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.EnumOptions as JavaEnumOptions
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class EnumOptionsJvmConverter : ProtobufTypeMapper<EnumOptions, JavaEnumOptions> {
	/**
	 * Descriptor, parser and default instance all come from the Java message class, so the mapper
	 * works against that message's wire format.
	 */
	override val descriptor: Descriptors.Descriptor = JavaEnumOptions.getDescriptor()
	override val parser: Parser<JavaEnumOptions> = JavaEnumOptions.parser()
	override val default: JavaEnumOptions = JavaEnumOptions.getDefaultInstance()
	
	/**
	 * Scalar flags are copied as read; uninterpreted options are mapped in list order, so an empty
	 * Java list gives an empty Kotlin list.
	 */
	override fun convert(obj: JavaEnumOptions): EnumOptions = EnumOptions(
		allowAlias = obj.allowAlias,
		deprecated = obj.deprecated,
		deprecatedLegacyJsonFieldConflicts = obj.deprecatedLegacyJsonFieldConflicts,
		features = obj.features.let(FeatureSetConverter::convert),
		uninterpretedOption = obj.uninterpretedOptionList.map(UninterpretedOptionConverter::convert)
	)
	
	/**
	 * A new builder is used for each call, and setFeatures is called even when features hold
	 * defaults, so the built message always has features present.
	 */
	override fun convert(obj: EnumOptions): JavaEnumOptions = JavaEnumOptions.newBuilder()
		.setAllowAlias(obj.allowAlias)
		.setDeprecated(obj.deprecated)
		.setDeprecatedLegacyJsonFieldConflicts(obj.deprecatedLegacyJsonFieldConflicts)
		.setFeatures(obj.features.let(FeatureSetConverter::convert))
		.addAllUninterpretedOption(obj.uninterpretedOption.map(UninterpretedOptionConverter::convert))
		.build()
	
}

/**
 * Shared instance of the open class; subclasses can override either direction.
 */
object EnumOptionsConverter : EnumOptionsJvmConverter()
