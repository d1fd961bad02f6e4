// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the type URL of a message class.
package kr.jadekim.protobuf.annotation

annotation class ProtobufMessage(val typeUrl: String)
