/*
 * Exposes an OscarMessage builder's batch list to DSL code as a DslList tagged with BatchProxy.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package gateway.v1

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

object GatewayMessageOscar {
    @ProtoDslMarker
    class Dsl(@JvmField val builder: OscarProto.OscarMessage.Builder) {
        /**
         * Each read wraps the builder's batch list in a fresh DslList; nothing is cached, and
         * BatchProxy keeps extensions for this list off other fields' lists.
         */
        val batch: DslList<Any, BatchProxy>
            get() = DslList(builder.batchList)

        class BatchProxy : DslProxy()

        companion object
    }
}
