/*
 * Holds a KiloMessage builder as a DSL receiver, with FieldProxy as a tag type that gives one
 * field's DslList its own type.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerKilo {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: KiloProto.KiloMessage.Builder) {
        companion object

        class FieldProxy : DslProxy()
    }
}
