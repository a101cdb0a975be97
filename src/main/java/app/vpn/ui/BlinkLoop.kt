/*
 * Cancels and waits for any earlier job, then switches alpha between 1 and 0 every 500 ms until
 * cancelled, leaving it at 0 on exit.
 */
package app.vpn.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class BlinkLoop(private val flow: Job?, private val state: BlinkState) {
    suspend fun run() {
        flow?.cancelAndJoin()
        try {
            while (true) {
                state.alpha.set(1.0f)
                kotlinx.coroutines.delay(500L)
                state.alpha.set(0.0f)
                kotlinx.coroutines.delay(500L)
            }
        } catch (e: Throwable) {
            state.alpha.set(0.0f)
            throw e
        }
    }
}
