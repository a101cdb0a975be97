package app.connection

import N1.V_2
import P1.g_2

/**
 * The collector gets null exactly once after the loop, even when items is empty.
 */
suspend fun forEachSuspend(items: ArrayList<V_2>, collector: g_2) {
    for (item in items) {
        item.e()
    }
    collector.q(null)
}
