/*
 * Holds a Zulu2Message builder as a DSL receiver whose build delegates straight to that builder to
 * finish the message.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerZulu2 {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: Zulu2Proto.Zulu2Message.Builder) {
        fun build(): Zulu2Proto.Zulu2Message = builder.build()

        companion object
    }
}
