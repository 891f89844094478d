// Stand-in for kotlinx.coroutines' StateFlowImpl (private in the library): it hands on to a real
// MutableStateFlow. STATE_UPDATER.get reads the state with null stored as kotlinx's flow NULL.
package flowstate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL

class StateFlowImpl(initial: Any?) {
    private val flow = MutableStateFlow(initial)

    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        flow.compareAndSet(unbox(expect), unbox(update))

    suspend fun collect(collector: FlowCollector<IntArray>) {
        flow.collect { collector.emit(it as IntArray) }
    }

    object STATE_UPDATER {
        fun get(state: StateFlowImpl): Any = state.flow.value ?: NULL
    }

    private fun unbox(value: Any?) = if (value === NULL) null else value
}
