// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the type of every message class.
package kr.jadekim.protobuf.type

interface ProtobufMessage
