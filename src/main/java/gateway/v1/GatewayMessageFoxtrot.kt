/*
 * Declares a stateless DSL receiver whose empty companion gives extensions a target.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayMessageFoxtrot {
    @ProtoDslMarker
    class Dsl {
        companion object
    }
}
