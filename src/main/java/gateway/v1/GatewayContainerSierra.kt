/*
 * Holds a SierraMessage builder, nested under NovemberProto, as a DSL receiver that blocks
 * implicit outer-receiver calls.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerSierra {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: NovemberProto.SierraMessage.Builder) {
        companion object
    }
}
