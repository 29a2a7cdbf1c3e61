package app.behavior.ai.fieldtracking

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import location.sdk.FieldTracker
import org.json.JSONObject

/**
 * The device-signals SDK's face to the app: the app reports field input and events, subscribes for
 * the outcome of the next event, and every part of the SDK reports its own failures here.
 */
object ErrorReporter {
    private const val TAG = "DeviceSignals"

    /** Options of the app's SDK setup. */
    class Options(val enableGooglePlayChildrenCompliance: Boolean = false)

    /** Told the outcome of the next reported event; each subscription is told once. */
    interface ResultCallback {
        fun onSuccess(result: Any?)

        fun onError(exception: Exception?)
    }

    /** The outcome handed to [ResultCallback.onSuccess]: the event that was accepted. */
    class SuccessResult(val event: ErrorEvent)

    @Volatile
    private var options: Options? = null

    @Volatile
    var lastEvent: ErrorEvent? = null
        private set

    private val subscribers = CopyOnWriteArrayList<ResultCallback>()

    /** Null until the app configures the SDK. */
    @JvmStatic
    fun getOptions(): Options? = options

    @JvmStatic
    fun configure(options: Options?) {
        this.options = options
    }

    /** An internal failure: logged, never thrown. */
    @JvmStatic
    fun reportError(error: Throwable) {
        Log.w(TAG, "Signal collection failed", error)
    }

    @JvmStatic
    fun reportTextChange(fieldName: String, text: String) {
        runCatching { FieldTracker.updateFieldValues(JSONObject().put(fieldName, text)) }
            .onFailure { reportError(it) }
    }

    @JvmStatic
    fun reportFocusChange(fieldName: String, hasFocus: Boolean) {
        InputTracker.getInstance().recordFocus(fieldName, hasFocus)
    }

    @JvmStatic
    fun subscribe(callback: ResultCallback) {
        subscribers.add(callback)
    }

    /**
     * Accepts the event and tells every current subscriber.
     */
    @JvmStatic
    fun report(event: ErrorEvent) {
        lastEvent = event
        val toNotify = ArrayList(subscribers)
        subscribers.removeAll(toNotify.toSet())
        for (callback in toNotify) {
            try {
                callback.onSuccess(SuccessResult(event))
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }
}
