/*
 * Kotlin data model of file-level options: per-language package, namespace and prefix strings,
 * generic-service and Java generation flags, optimization mode, deprecation, arena enabling, a
 * feature set and uninterpreted options. Each is bound to its protobuf field number by
 * @ProtobufIndex.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

/**
 * Defaults stand for unset fields: strings are empty and flags are false. The exceptions are
 * ccEnableArenas, which defaults to true, and optimizeFor, which defaults to SPEED.
 */
@ProtobufMessage(typeUrl = FileOptions.TYPE_URL)
data class FileOptions(
    @ProtobufIndex(1)
    val javaPackage: String = "",
    @ProtobufIndex(8)
    val javaOuterClassname: String = "",
    @ProtobufIndex(10)
    val javaMultipleFiles: Boolean = false,
    @ProtobufIndex(20)
    val javaGenerateEqualsAndHash: Boolean = false,
    @ProtobufIndex(27)
    val javaStringCheckUtf8: Boolean = false,
    @ProtobufIndex(9)
    val optimizeFor: OptimizeMode = OptimizeMode.SPEED,
    @ProtobufIndex(11)
    val goPackage: String = "",
    @ProtobufIndex(16)
    val ccGenericServices: Boolean = false,
    @ProtobufIndex(17)
    val javaGenericServices: Boolean = false,
    @ProtobufIndex(18)
    val pyGenericServices: Boolean = false,
    @ProtobufIndex(42)
    val phpGenericServices: Boolean = false,
    @ProtobufIndex(23)
    val deprecated: Boolean = false,
    @ProtobufIndex(31)
    val ccEnableArenas: Boolean = true,
    @ProtobufIndex(36)
    val objcClassPrefix: String = "",
    @ProtobufIndex(37)
    val csharpNamespace: String = "",
    @ProtobufIndex(39)
    val swiftPrefix: String = "",
    @ProtobufIndex(40)
    val phpClassPrefix: String = "",
    @ProtobufIndex(41)
    val phpNamespace: String = "",
    @ProtobufIndex(44)
    val phpMetadataNamespace: String = "",
    @ProtobufIndex(45)
    val rubyPackage: String = "",
    @ProtobufIndex(50)
    val features: FeatureSet = FeatureSet(),
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    // Numbers start at 1 with no constant for 0, so forNumber(0) throws NoSuchElementException.
    // forNumber(3) gives LITE_RUNTIME.
    enum class OptimizeMode(val number: Int) {
        SPEED(1),
        CODE_SIZE(2),
        LITE_RUNTIME(3);

        companion object {
            fun forNumber(number: Int): OptimizeMode = values().first { it.number == number }
        }
    }

    companion object {
        /**
         * Type URL that names this message in the ProtobufMessage annotation above.
         */
        const val TYPE_URL = "type.googleapis.com/google.protobuf.FileOptions"
    }
}
