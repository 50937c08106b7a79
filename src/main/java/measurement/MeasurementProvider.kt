/*
 * Wraps the Android ad services MeasurementManager behind suspend functions. The abstract class
 * declares the status query, source registration and trigger registration. The nested provider
 * fetches the manager once when it is built, and implements each call by suspending the coroutine
 * until the manager's OutcomeReceiver callback resumes it with a result or an error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import com.applovin.impl.sdk.h0_2
import com.applovin.impl.sdk.i0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementProvider {
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(uri: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(uri: Uri)

    /**
     * Lint's NewApi check is silenced here, so callers must make sure the device supports the
     * measurement API before building this class.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerProvider(context: Context) : MeasurementProvider() {
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)
        // The executor runs the callback on whatever thread the manager delivers it on; the status
        // integer becomes the return value, and a reported error is rethrown from this call.
        override suspend fun getMeasurementApiStatus() : Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(Executor { it.run() }, cont.asOutcomeReceiver())
        }
        override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            // The result value is discarded: the call returns once registration succeeds and
            // throws if the receiver reports an error.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(uri, inputEvent, Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }
        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(uri, Executor { it.run() }, cont.asOutcomeReceiver())
            }
        }

        suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
            suspendCancellableCoroutine<Any> {
                h0_2.a()
                throw NullPointerException()
            }
        }
        suspend fun registerWebSource(webSourceParams: WebSourceParams) {
            suspendCancellableCoroutine<Any> {
                i0_2.b()
                throw NullPointerException()
            }
        }
        suspend fun registerWebTrigger(webTriggerParams: WebTriggerParams) {
            suspendCancellableCoroutine<Any> {
                MeasurementCompat.prepareWebTrigger()
                throw NullPointerException()
            }
        }
    }
}
