package app.service

import app.data.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

/**
 * The last-seen job of a connection: tells the backend that this device is still here, then every
 * timeoutMillis, until the job is cancelled on disconnect. A failed update is logged and retried
 * on the next turn. The last two arguments are the shrinker's completion and class id.
 */
class LastSeenUpdateTask(
    private val manager: DeviceSessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = manager.getKoin().get<DeviceRepository>(DeviceRepository::class)
        while (coroutineContext.isActive) {
            try {
                repository.updateLastSeen(manager.deviceId)
            } catch (e: RuntimeException) {
                Logger().log("LBL_LAST_SEEN_FAILED", e.message)
            }
            delay(manager.timeoutMillis)
        }
    }
}
