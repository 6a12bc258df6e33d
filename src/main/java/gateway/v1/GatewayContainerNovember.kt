/*
 * Holds DSL receivers for NovemberMessage and its nested Part and Section builders, each inside
 * its own object so the same-named Dsl classes stay distinct types. Only the Part receiver can
 * finish its builder by itself.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayContainerNovember {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: NovemberProto.NovemberMessage.Builder) {
        companion object
    }

    object PartKt {
        @ProtoDslMarker
        class Dsl(@JvmField val builder: NovemberProto.NovemberMessage.Part.Builder) {
            /**
             * Delegates to the protobuf builder, whose build throws if any required Part field is
             * unset.
             */
            fun build(): NovemberProto.NovemberMessage.Part = builder.build()

            companion object
        }
    }

    object SectionKt {
        @ProtoDslMarker
        class Dsl(@JvmField val builder: NovemberProto.NovemberMessage.Section.Builder) {
            companion object
        }
    }
}
