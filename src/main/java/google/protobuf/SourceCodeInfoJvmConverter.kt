/*
 * Maps both ways between the Kotlin SourceCodeInfo model and the protobuf-java
 * DescriptorProtos.SourceCodeInfo message. The outer converter maps the location list by passing
 * each element to the LocationConverter singleton, while the nested converter copies each Location
 * field one for one. Each mapper also exposes the Java message's descriptor, parser and default
 * instance, and the objects at the end are the ready-made instances.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class SourceCodeInfoJvmConverter: ProtobufTypeMapper<SourceCodeInfo, DescriptorProtos.SourceCodeInfo> {

    /**
     * Descriptor, parser and default come from the generated Java class, so they describe the same
     * message the convert methods build.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.SourceCodeInfo.getDescriptor()
    override val parser: Parser<DescriptorProtos.SourceCodeInfo> = DescriptorProtos.SourceCodeInfo.parser()
    override val default: DescriptorProtos.SourceCodeInfo = DescriptorProtos.SourceCodeInfo.getDefaultInstance()

    /**
     * Elements go through the LocationConverter object, not an instance held by this converter, so
     * overriding LocationJvmConverter in a subclass does not change this mapping; an empty list
     * yields an empty location list.
     */
    override fun convert(obj: DescriptorProtos.SourceCodeInfo): SourceCodeInfo {
        return SourceCodeInfo(
            location = obj.locationList.map(SourceCodeInfoConverter.LocationConverter::convert)
        )
    }

    override fun convert(obj: SourceCodeInfo): DescriptorProtos.SourceCodeInfo {
        return DescriptorProtos.SourceCodeInfo.newBuilder().also {  builder ->
            builder.addAllLocation(obj.location.map(SourceCodeInfoConverter.LocationConverter::convert))
        }.build()
    }

    open class LocationJvmConverter: ProtobufTypeMapper<SourceCodeInfo.Location, DescriptorProtos.SourceCodeInfo.Location> {

        override val descriptor: Descriptors.Descriptor = DescriptorProtos.SourceCodeInfo.Location.getDescriptor()
        override val parser: Parser<DescriptorProtos.SourceCodeInfo.Location> = DescriptorProtos.SourceCodeInfo.Location.parser()
        override val default: DescriptorProtos.SourceCodeInfo.Location = DescriptorProtos.SourceCodeInfo.Location.getDefaultInstance()

        override fun convert(obj: DescriptorProtos.SourceCodeInfo.Location): SourceCodeInfo.Location {
            return SourceCodeInfo.Location(
                path = obj.pathList.toList(),
                span = obj.spanList.toList(),
                leadingComments = obj.leadingComments,
                trailingComments = obj.trailingComments,
                leadingDetachedComments = obj.leadingDetachedCommentsList.toList()
            )
        }

        /**
         * Repeated fields are appended with addAll on a fresh builder, so the Java message
         * receives the Kotlin lists' elements in their order.
         */
        override fun convert(obj: SourceCodeInfo.Location): DescriptorProtos.SourceCodeInfo.Location {
            return DescriptorProtos.SourceCodeInfo.Location.newBuilder().also {  builder ->
                builder.addAllPath(obj.path)
                builder.addAllSpan(obj.span)
                builder.setLeadingComments(obj.leadingComments)
                builder.setTrailingComments(obj.trailingComments)
                builder.addAllLeadingDetachedComments(obj.leadingDetachedComments)
            }.build()
        }
    }
}

object SourceCodeInfoConverter : SourceCodeInfoJvmConverter() {

    object LocationConverter : SourceCodeInfoJvmConverter.LocationJvmConverter()
}
