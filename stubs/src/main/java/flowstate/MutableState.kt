// Stand-in for kotlinx.coroutines' StateFlowImpl (Kotlin-internal): it hands on to a real
// MutableStateFlow. STATE_UPDATER.get reads the state with null stored as Symbols.NULL_MARKER.
package flowstate

import flowsymbols.Symbols
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MutableState(initial: Any?) {
    private val flow = MutableStateFlow(initial)

    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        flow.compareAndSet(unbox(expect), unbox(update))

    suspend fun collect(collector: FlowCollector<IntArray>) {
        flow.collect { collector.emit(it as IntArray) }
    }

    object STATE_UPDATER {
        fun get(state: MutableState): Any = state.flow.value ?: Symbols.NULL_MARKER
    }

    private fun unbox(value: Any?) = if (value === Symbols.NULL_MARKER) null else value
}
