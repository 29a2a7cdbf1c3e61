package app.di.component

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Builds view models the way Hilt's view-model factory does, through the app's own
 * DaggerAppComponent: singleton -> activity-retained -> activity -> view-model component, whose
 * Hilt view-model map serves the view model with the given navigation arguments.
 */
class TxProfileViewModels(application: Application = RuntimeEnvironment.getApplication()) {
    val singleton: DaggerAppComponent.SingletonCImpl =
        DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(application)).build()

    private val activityComponent: Any by lazy {
        val retained = singleton.retainedComponentBuilder()
            .savedStateHandleHolder(SavedStateHandleHolder(MutableCreationExtras()))
            .build()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(activity).build()
    }

    /** The view model of class [type], created with [arguments] as its SavedStateHandle. */
    fun <T : ViewModel> create(type: Class<T>, arguments: Map<String, Any?> = emptyMap()): T {
        val builder = (activityComponent as dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint)
            .getViewModelComponentBuilder()
        val component = builder.savedStateHandle(SavedStateHandle(arguments))
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
        val provider = (component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).getHiltViewModelMap()[type]
            ?: error("no binding for ${type.name} in the view-model component")
        return type.cast(provider.get())
    }

    companion object {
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

    /** Whether the activity component's view-model keys list [type] (what hiltViewModel() checks). */
    fun isHiltViewModel(type: Class<*>): Boolean =
        (activityComponent as dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint)
            .getViewModelKeys()[type] == true
}
