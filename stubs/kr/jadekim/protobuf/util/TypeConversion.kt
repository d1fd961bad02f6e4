// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: unsigned Kotlin values over Java's signed fields, bit for bit.
package kr.jadekim.protobuf.util

val Int.asKotlinType: UInt get() = toUInt()

val Long.asKotlinType: ULong get() = toULong()

val UInt.asJavaType: Int get() = toInt()

val ULong.asJavaType: Long get() = toLong()
