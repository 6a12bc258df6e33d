/*
 * Declares stateless DSL receivers for a message and its Part; neither holds a builder or any
 * members.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerQuebec {
    @ProtoDslMarker
    class Dsl {
        companion object
    }

    object PartKt {
        @ProtoDslMarker
        class Dsl {
            companion object
        }
    }
}
