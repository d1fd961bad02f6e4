/*
 * Converts FieldMask both ways between the Kotlin data class and the Java message by copying the
 * path strings in order. Descriptor, parser and default come from the Java message.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import com.google.protobuf.FieldMask as JvmFieldMask

open class FieldMaskJvmConverter : ProtobufTypeMapper<FieldMask, JvmFieldMask> {

    override val descriptor: Descriptors.Descriptor = JvmFieldMask.getDescriptor()

    override val parser: Parser<JvmFieldMask> = JvmFieldMask.parser()

    override val default: JvmFieldMask = JvmFieldMask.getDefaultInstance()

    override fun convert(obj: JvmFieldMask): FieldMask = FieldMask(
        paths = obj.pathsList.map { it }
    )

    /**
     * An empty path list builds an empty mask, matching the Kotlin default.
     */
    override fun convert(obj: FieldMask): JvmFieldMask = JvmFieldMask.newBuilder()
        .apply {
            addAllPaths(obj.paths.map { it })
        }
        .build()

}

object FieldMaskConverter : FieldMaskJvmConverter()
