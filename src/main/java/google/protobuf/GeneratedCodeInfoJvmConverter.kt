/*
 * Converts GeneratedCodeInfo and its nested Annotation between the Kotlin data classes and
 * protobuf-java's DescriptorProtos types. The outer converter maps the annotation list through
 * GeneratedCodeInfoConverter.AnnotationConverter, which copies path, source file, offsets and
 * semantic field by field. Enum values cross the boundary by wire number: the source enum's number
 * is passed to the target enum's forNumber.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos as Jvm
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class GeneratedCodeInfoJvmConverter : ProtobufTypeMapper<GeneratedCodeInfo, Jvm.GeneratedCodeInfo> {

    override val descriptor: Descriptors.Descriptor = Jvm.GeneratedCodeInfo.getDescriptor()

    override val parser: Parser<Jvm.GeneratedCodeInfo> = Jvm.GeneratedCodeInfo.parser()

    override val default: Jvm.GeneratedCodeInfo = Jvm.GeneratedCodeInfo.getDefaultInstance()

    /**
     * Java annotations are converted in list order, so each output index matches its input index.
     * An empty list gives an empty annotation list.
     */
    override fun convert(obj: Jvm.GeneratedCodeInfo): GeneratedCodeInfo {
        return GeneratedCodeInfo(
            obj.annotationList.map { GeneratedCodeInfoConverter.AnnotationConverter.convert(it) }
        )
    }

    override fun convert(obj: GeneratedCodeInfo): Jvm.GeneratedCodeInfo {
        return Jvm.GeneratedCodeInfo
            .newBuilder()
            .apply {
                // Reverse of the method above. Every Kotlin annotation is rebuilt as a Java
                // message and appended in order.
                addAllAnnotation(obj.annotation.map { GeneratedCodeInfoConverter.AnnotationConverter.convert(it) })
            }
            .build()
    }

    open class AnnotationJvmConverter : ProtobufTypeMapper<GeneratedCodeInfo.Annotation, Jvm.GeneratedCodeInfo.Annotation> {

        override val descriptor: Descriptors.Descriptor = Jvm.GeneratedCodeInfo.Annotation.getDescriptor()

        override val parser: Parser<Jvm.GeneratedCodeInfo.Annotation> = Jvm.GeneratedCodeInfo.Annotation.parser()

        override val default: Jvm.GeneratedCodeInfo.Annotation = Jvm.GeneratedCodeInfo.Annotation.getDefaultInstance()

        /**
         * pathList is copied into a Kotlin list with toList. semantic goes through the Kotlin
         * forNumber, which throws NoSuchElementException when the number has no Kotlin constant.
         */
        override fun convert(obj: Jvm.GeneratedCodeInfo.Annotation): GeneratedCodeInfo.Annotation {
            return GeneratedCodeInfo.Annotation(
                obj.pathList.toList(),
                obj.sourceFile,
                obj.begin,
                obj.end,
                GeneratedCodeInfo.Annotation.Semantic.forNumber(obj.semantic.number),
            )
        }

        override fun convert(obj: GeneratedCodeInfo.Annotation): Jvm.GeneratedCodeInfo.Annotation {
            return Jvm.GeneratedCodeInfo.Annotation
                .newBuilder()
                .apply {
                    addAllPath(obj.path)
                    sourceFile = obj.sourceFile
                    begin = obj.begin
                    end = obj.end
                    // Looks up the Kotlin number on the Java enum; for example, ALIAS sends 2 and
                    // becomes the Java ALIAS. The other fields are copied as they are.
                    semantic = Jvm.GeneratedCodeInfo.Annotation.Semantic.forNumber(obj.semantic.number)
                }
                .build()
        }
    }
}

/**
 * Singletons that the convert methods above call by name. AnnotationConverter is nested, so
 * references read GeneratedCodeInfoConverter.AnnotationConverter.
 */
object GeneratedCodeInfoConverter : GeneratedCodeInfoJvmConverter() {

    object AnnotationConverter : GeneratedCodeInfoJvmConverter.AnnotationJvmConverter()
}
