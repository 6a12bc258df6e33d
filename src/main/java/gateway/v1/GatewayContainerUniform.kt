/*
 * Holds a UniformMessage builder as a DSL receiver; the marker blocks implicit calls to enclosing
 * receivers.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerUniform {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: UniformProto.UniformMessage.Builder) {
        companion object
    }
}
