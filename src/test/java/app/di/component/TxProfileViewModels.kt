package app.di.component

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.start.HostDriver
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.android.controller.ActivityController

/**
 * The app as it starts (HostDriver: the manifest's application and launcher Activity) and view
 * models made the way its screens get them: by the launcher's Hilt view-model factory, through the
 * app's own DaggerAppComponent, with navigation arguments as their SavedStateHandle.
 */
class TxProfileViewModels {
    init {
        // The app's server addresses point at a stand-in server before the app reaches them.
        if (System.getProperty("obfuscated.qVVa8") == null) fallbackServer.pointAppAt()
    }

    private val controller: ActivityController<out android.app.Activity> = HostDriver.launch()
    val activity: ComponentActivity = controller.get() as ComponentActivity
    private var made = 0

    /** The application's singleton component. */
    val singleton: DaggerAppComponent.SingletonCImpl
        get() = (HostDriver.application() as GeneratedComponentManagerHolder).generatedComponent() as DaggerAppComponent.SingletonCImpl

    /** The view model of class [type], created with [arguments] as its navigation arguments. */
    fun <T : ViewModel> create(type: Class<T>, arguments: Map<String, Any?> = emptyMap()): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments.toList().toTypedArray())
        val provider = ViewModelProvider.create(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)
        // Each one under its own key, so each gets its own arguments.
        return provider["txprofile:${type.name}:${made++}", type.kotlin]
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    companion object {
        private val fallbackServer: app.standin.StandInServer by lazy { app.standin.StandInServer.start() }

        /** Runs the main looper (and lets background work run) until [done] holds, at most [seconds]. */
        fun awaitUntil(seconds: Long = 10, done: () -> Boolean) {
            val main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            val end = System.nanoTime() + seconds * 1_000_000_000L
            while (!done()) {
                check(System.nanoTime() < end) { "condition not reached in $seconds s" }
                main.idle()
                Thread.sleep(20)
            }
            main.idle()
        }
    }
}
