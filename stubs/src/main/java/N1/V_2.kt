package N1

import kotlinx.coroutines.Job

/** Stand-in for kotlinx.coroutines.Job under its shortened name: e() joins it. */
class V_2(val job: Job) {
    suspend fun e() = job.join()
}
