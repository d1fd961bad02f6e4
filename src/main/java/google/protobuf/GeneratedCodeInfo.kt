/*
 * Kotlin data model of generated-code annotations: a list of Annotation entries. Each entry ties
 * an integer path and a source file to begin and end offsets and a Semantic tag.
 */
package google.protobuf

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage

@ProtobufMessage(typeUrl = GeneratedCodeInfo.TYPE_URL)
data class GeneratedCodeInfo(
    @ProtobufIndex(1)
    val annotation: List<Annotation> = emptyList()
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * By default an entry has an empty path, an empty source file, a zero-length span at offset 0
     * and the semantic NONE.
     */
    @ProtobufMessage(typeUrl = Annotation.TYPE_URL)
    data class Annotation(
        @ProtobufIndex(1)
        val path: List<Int> = emptyList(),
        @ProtobufIndex(2)
        val sourceFile: String = "",
        @ProtobufIndex(3)
        val begin: Int = 0,
        @ProtobufIndex(4)
        val end: Int = 0,
        @ProtobufIndex(5)
        val semantic: Semantic = Semantic.NONE
    ) : kr.jadekim.protobuf.type.ProtobufMessage {

        enum class Semantic(val number: Int) {
            NONE(0),
            SET(1),
            ALIAS(2);

            companion object {
                /**
                 * The numbers 0 to 2 follow declaration order. Any other number throws
                 * NoSuchElementException.
                 */
                fun forNumber(number: Int): Semantic = values().first { it.number == number }
            }
        }

        companion object {
            const val TYPE_URL = "type.googleapis.com/google.protobuf.GeneratedCodeInfo.Annotation"
        }
    }

    companion object {
        const val TYPE_URL = "type.googleapis.com/google.protobuf.GeneratedCodeInfo"
    }
}
