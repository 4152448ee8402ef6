/*
 * Suspends a caller until the alert it publishes is answered, and shows one alert at a time.
 * showIdsAlert holds a mutex, so concurrent callers wait in turn. It then exposes an IdsAlertData
 * that wraps the suspended continuation through Compose state for the UI to read. It returns
 * whichever result performAction or dismiss resumes it with.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class IdsAlertHost {

    private val mutex = Mutex()
    var currentIdsAlertData by mutableStateOf<IdsAlertData?>(null)
        private set

    suspend fun showIdsAlert(): IdsAlertResult {
        mutex.withLock {
            try {
                return suspendCancellableCoroutine { continuation ->
                    currentIdsAlertData = IdsAlertDataImpl(continuation)
                }
            } finally {
                // Runs on resume and on cancellation alike, so the UI never keeps showing an alert
                // whose caller is gone.
                currentIdsAlertData = null
            }
        }
    }

    private class IdsAlertDataImpl(
        private val continuation: CancellableContinuation<IdsAlertResult>
    ) : IdsAlertData {

        override fun performAction() {
            // Guards against a second tap or a late call after cancellation, since resuming a
            // continuation twice throws.
            if (continuation.isActive) {
                continuation.resume(IdsAlertResult.ActionPerformed)
            }
        }

        override fun dismiss() {
            if (continuation.isActive) {
                continuation.resume(IdsAlertResult.Dismissed)
            }
        }
    }
}
