/*
 * Converts SourceContext between the Kotlin data class and protobuf-java's SourceContext, copying
 * fileName in each direction. The Java type is imported as ProtoSourceContext so it does not clash
 * with the Kotlin class of the same name in this package.
 */
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import com.google.protobuf.SourceContext as ProtoSourceContext

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class SourceContextJvmConverter: ProtobufTypeMapper<SourceContext, ProtoSourceContext> {

    override val descriptor: Descriptors.Descriptor = ProtoSourceContext.getDescriptor()
    override val parser: Parser<ProtoSourceContext> = ProtoSourceContext.parser()
    override val default: ProtoSourceContext = ProtoSourceContext.getDefaultInstance()

    override fun convert(obj: ProtoSourceContext): SourceContext {
        return SourceContext(
            fileName = obj.fileName
        )
    }

    override fun convert(obj: SourceContext): ProtoSourceContext {
        return ProtoSourceContext.newBuilder().apply {
            fileName = obj.fileName
        }.build()
    }
}

/**
 * Shared singleton that other converters use.
 */
object SourceContextConverter : SourceContextJvmConverter()
