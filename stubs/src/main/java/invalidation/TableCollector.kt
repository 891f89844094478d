// Stand-in for kotlinx.coroutines' FlowCollector<IntArray> under the name the files use.
package invalidation

import kotlinx.coroutines.flow.FlowCollector

fun interface TableCollector : FlowCollector<IntArray>
