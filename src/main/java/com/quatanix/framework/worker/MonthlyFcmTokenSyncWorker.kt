/*
 * Background work job that reads the current push token from Firebase Messaging and sends it to
 * DeviceRepository together with the device id held in AppState; any exception ends the run as a
 * failure.
 */
package com.quatanix.framework.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import state.AppState
import app.data.DeviceRepository
import kotlinx.coroutines.tasks.await

class MonthlyFcmTokenSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens inside doWork.
     */
    private val deviceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DeviceRepository>() }

    override suspend fun doWork(): Result = try {
        val id = AppState.deviceId
        val token = FirebaseMessaging.getInstance().token.await()
        deviceRepository.updateFcmToken(id, token)
        Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        // Failure rather than retry, so WorkManager schedules no backoff retry for this run.
        Result.failure()
    }
}
