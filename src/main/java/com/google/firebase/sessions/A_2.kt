/*
 * Wraps flow a so every collection of it goes through a z_2 built from the caller's collector and
 * b.
 */
package com.google.firebase.sessions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.U0_2

class A_2(
    val a: U0_2,
    val b: w_2,
) : Flow<l_2> {
    override suspend fun collect(collector: FlowCollector<l_2>) {
        a.collect(
            z_2(collector, b)
        )
    }
}
