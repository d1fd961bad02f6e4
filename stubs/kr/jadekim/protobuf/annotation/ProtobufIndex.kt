// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the field number of a property.
package kr.jadekim.protobuf.annotation

annotation class ProtobufIndex(val index: Int)
