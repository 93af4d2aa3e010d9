/*
 * Provides one Flow class whose behaviour depends on kind: combining an array of flows, emitting a
 * fixed value, or running a collector block. The suppression lets it call the kotlinx.coroutines
 * internals combineInternal and SafeCollector, which are not public API.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.data.source

import androidx.lifecycle.k_2
import app.ranking.flow.CombineTransform
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class MultiplexFlow : Flow<Any?> {
    private val kind: Int
    private val source: Any

    constructor(kind: Int, source: Serializable) {
        this.kind = kind
        this.source = source
    }

    /**
     * This constructor fixes kind to 2, which selects the block branch of collect.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 2
        source = block
    }

    // Kind 0 combines an array of flows, kind 1 emits a single value, any other kind runs a collector block.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val funcs = source as Array<out Flow<Any?>>
                collector.combineInternal(funcs, k_2(9, funcs), CombineTransform(1, null))
            }
            1 -> {
                collector.emit(source)
            }
            else -> {
                val fn = source as suspend FlowCollector<Any?>.() -> Unit
                // SafeCollector checks that emissions come from the collecting coroutine's
                // context. releaseIntercepted in finally frees its state even when the block
                // throws.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.fn()
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
