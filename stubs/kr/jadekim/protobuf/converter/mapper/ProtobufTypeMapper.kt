// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: a converter whose bytes protobuf-java writes and reads.
package kr.jadekim.protobuf.converter.mapper

import com.google.protobuf.Descriptors
import com.google.protobuf.Message
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.ProtobufConverter

interface ProtobufTypeMapper<K, J : Message> : ProtobufConverter<K> {

    val descriptor: Descriptors.Descriptor

    val parser: Parser<J>

    val default: J

    fun convert(obj: J): K

    fun convert(obj: K): J

    override fun toByteArray(obj: K): ByteArray = convert(obj).toByteArray()

    override fun fromByteArray(bytes: ByteArray): K = convert(parser.parseFrom(bytes))
}
