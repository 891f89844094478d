package app.vpn.dialog

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import viewmodel.SettingsViewModel
import kotlin.coroutines.Continuation

/**
 * Tells the backend which username this device connects with, and keeps it under
 * CURRENT_USERNAME_SAVE_IN_SERVER once the backend has it, so the same user is not sent again. The
 * last two arguments are the shrinker's completion and class id.
 */
class UsernameSyncTask(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    private val username: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.deviceRepository.syncUsername(deviceId, username)
            viewModel.editor.putString("CURRENT_USERNAME_SAVE_IN_SERVER", username)
        } catch (e: RuntimeException) {
            Logger().log("LBL_USERNAME_SYNC_FAILED", e.message)
        }
    }
}
