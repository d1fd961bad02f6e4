// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: reads and writes a message's protobuf bytes.
package kr.jadekim.protobuf.converter

interface ProtobufConverter<T> {

    fun toByteArray(obj: T): ByteArray

    fun fromByteArray(bytes: ByteArray): T

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("toByteArrayOf")
    fun T.toByteArray(): ByteArray = toByteArray(this)
}

fun <T> ByteArray.parseProtobuf(converter: ProtobufConverter<T>): T = converter.fromByteArray(this)
