package app.connection

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import util.PortPool
import kotlin.time.Duration.Companion.milliseconds

/**
 * Holds at most one active connection. connect, disconnect and rotate run one at a time under
 * connectMutex.
 */
class ConnectionManager { var transports: List<Transport> = emptyList(); private var activeConnection: XrayConnection? = null
    /**
     * This class writes state only while holding connectMutex. Volatile lets other threads read it
     * without taking the lock.
     */
    @Volatile var state: ConnectionState = DisconnectedState.INSTANCE
    private val connectMutex = Mutex()
    private var rotationIndex = 0
    private var lastWorkingTransportIndex: Int? = null
    private var lastConnectedTime: Long = 0

    // --- Sequential API ---

    @JvmName("connect")
    suspend fun connect(): Result<Unit> { connectMutex.withLock {
        // An existing connection is kept as is, and no new race is started.
        if (state is ConnectedState) return Result.success(Unit)
        state = IdleState
        if (transports.isEmpty()) { state = ErrorState("No transports configured"); return Result.failure(MissingUuidException("No transports configured")) }
        val winner = raceTransports()
        if (winner != null) { activeConnection = winner.connection; lastWorkingTransportIndex = winner.originalIndex; lastConnectedTime = System.currentTimeMillis(); state = ConnectedState(winner.connection.protocolName, winner.connection.serverHost, winner.connection.socksPort) }
        else { state = ErrorState("All transports failed"); return Result.failure(MissingUuidException("All transports failed")) }
        return Result.success(Unit)
    } }

    /**
     * Clearing the cached index and time makes the next connect race every transport with no
     * preferred one.
     */
    suspend fun disconnect() { connectMutex.withLock { activeConnection?.close(); activeConnection = null; lastWorkingTransportIndex = null; lastConnectedTime = 0; state = DisconnectedState.INSTANCE } }

    @JvmName("rotate")
    suspend fun rotate(): Result<Unit> { connectMutex.withLock {
        if (state !is ConnectedState) return Result.failure(MissingUuidException("Not connected"))
        if (transports.size < 2) return Result.failure(MissingUuidException("No alternative transports"))
        val activeName = activeConnection?.protocolName ?: return Result.failure(MissingUuidException("No active connection"))
        val alternatives = transports.filter { it.name != activeName }
        if (alternatives.isEmpty()) return Result.failure(MissingUuidException("No different transport available"))
        // rotationIndex keeps growing across calls and the modulo keeps it in range. Example: with
        // A active and alternatives [B, C], index 0 picks B. With B then active, alternatives [A,
        // C] and index 1 picks C.
        val nextTransport = alternatives[rotationIndex % alternatives.size]
        rotationIndex++
        val port = PortPool.acquire() ?: return Result.failure(MissingUuidException("No free ports"))
        Log.i("ConnectionManager", "Rotating: ${activeName} -> ${nextTransport.name}")
        val newConnection = try { nextTransport.start(port) } catch (e: Exception) { Log.w("ConnectionManager", "Rotation spawn failed: ${e.message}"); return Result.failure(MissingUuidException(e.message ?: "Spawn failed")) }
        // Health check: wait for port listening
        var listening = false
        // At most 10 polls, waiting 200+400+800+1600 ms and then 3200 ms six times, about 22.2 s
        // in all.
        // A rotation cancelled here, such as by a disconnect, closes the new connection it started.
        try {
            for (attempt in 0 until 10) { delay((200L * (1 shl minOf(attempt, 4))).milliseconds); if (PortPool.isListening(port)) { listening = true; break } }
        } catch (e: CancellationException) { newConnection.close(); throw e }
        // On failure the old connection and state stay untouched.
        if (!listening) { newConnection.close(); Log.w("ConnectionManager", "Rotation failed: ${nextTransport.name} health check failed, keeping ${activeName}"); return Result.failure(MissingUuidException("${nextTransport.name} health check failed")) }
        // The old connection is closed only after the new port is listening, so there is never a
        // moment with no connection.
        activeConnection?.close(); activeConnection = newConnection; state = ConnectedState(nextTransport.name, newConnection.serverHost, port)
        Log.i("ConnectionManager", "Rotation complete: now via ${nextTransport.name}")
        return Result.success(Unit)
    } }

    // --- Happy eyeballs: race transports, prefer last-known-working ---

    suspend fun raceTransports(): EyeballsWin? {
        // With an unlimited buffer, trySend fails only after the channel is closed. That tells
        // late winners to close their own connection.
        // A winner that a cancelled receive took is closed by onUndeliveredElement.
        val winnerChannel = Channel<EyeballsWin>(Channel.UNLIMITED) { it.connection.close() }
        // Build staggered attempt list: last-working transport (idx 0) starts immediately,
        // others staggered by 2s. If no last-working, all stagger evenly.
        val n = transports.size
        val lastIdx = lastWorkingTransportIndex
        // The cached index is used only if it still fits the current list and the connection is
        // under one hour (3,600,000 ms) old.
        val useCache = lastIdx != null && lastIdx in 0 until n && lastConnectedTime > 0 &&
            (System.currentTimeMillis() - lastConnectedTime) <= 3_600_000

        val staggeredAttempts = if (useCache) {
            // Cached transport first (delay 0), then others by config order
            buildList<Pair<Int, Transport>>(n) {
                // Example: three transports with last-working index 2 give the order [2, 0, 1],
                // starting at 0 s, 2 s and 4 s.
                add(lastIdx!! to transports[lastIdx])
                for (i in 0 until n) { if (i != lastIdx) add(i to transports[i]) }
            }
        } else {
            // Even stagger — full happy eyeballs for fresh starts
            transports.mapIndexed { i, t -> i to t }
        }

        // If nothing wins within 30 s the race gives null, and connect reports all transports
        // failed.
        return try { withTimeoutOrNull(30_000) { coroutineScope {
            val jobs = staggeredAttempts.mapIndexed { attemptIndex, (originalIndex, transport) ->
                launch(Dispatchers.IO) {
                    // Stagger: only the first (preferred) transport starts immediately;
                    // others delay by 2s each so the preferred one has a head start
                    if (attemptIndex > 0) delay((2000L * attemptIndex).milliseconds)
                    val port = PortPool.acquire() ?: run { Log.w("ConnectionManager", "Happy eyeballs: no free port for ${transport.name}"); return@launch }
                    var conn: XrayConnection? = null
                    try {
                        conn = transport.start(port)
                        // Poll for port listening (up to 10 attempts)
                        var listening = false
                        for (attempt in 0 until 10) {
                            delay((200L * (1 shl minOf(attempt, 4))).milliseconds) // 200ms, 400ms, 800ms, 1600ms, 3200ms, 3200ms...
                            if (PortPool.isListening(port)) { listening = true; break }
                        }
                        if (listening) {
                            Log.i("ConnectionManager", "Happy eyeballs: ${transport.name} won on port $port")
                            val result = winnerChannel.trySend(EyeballsWin(requireNotNull(conn), originalIndex))
                            if (result.isSuccess) { /* won */ } else conn.close()
                        } else {
                            Log.w("ConnectionManager", "Happy eyeballs: ${transport.name} health check failed")
                            conn.close()
                        }
                    } catch (e: CancellationException) { conn?.close(); throw e }
                    catch (e: Exception) { conn?.close(); Log.w("ConnectionManager", "Happy eyeballs: ${transport.name} failed", e) }
                }
            }
            // Closing the channel once every attempt has ended lets receiveCatching return null
            // when nobody won.
            launch { jobs.forEach { it.join() }; winnerChannel.close() }
            val winner = winnerChannel.receiveCatching().getOrNull() // first success wins
            // This cancels the losers and the closer job. coroutineScope waits for them, and they
            // close their own connections.
            coroutineContext[Job]?.children?.forEach { it.cancel() } // cancel losers
            winner
        } }
        } catch (e: Throwable) { winnerChannel.close(); while (true) { winnerChannel.tryReceive().getOrNull()?.connection?.close() ?: break }; throw e }
        .also {
            // Close any remaining non-winner connections that arrived after cancellation
            winnerChannel.close(); while (true) { winnerChannel.tryReceive().getOrNull()?.connection?.close() ?: break }
        }
    }
}
