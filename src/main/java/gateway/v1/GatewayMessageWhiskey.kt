/*
 * Holds a WhiskeyMessage builder as a DSL receiver whose build delegates to that builder, which
 * throws if required fields are unset.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayMessageWhiskey {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: WhiskeyProto.WhiskeyMessage.Builder) {
        fun build(): WhiskeyProto.WhiskeyMessage = builder.build()

        companion object
    }
}
