/*
 * Joins each job in list order, then closes the channel without a cause.
 */
package app.connection

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

suspend fun forEachSuspend(items: ArrayList<Job>, collector: SendChannel<*>) {
    for (item in items) {
        item.join()
    }
    collector.close(null)
}
