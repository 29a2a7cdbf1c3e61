package app.mobile.shopping

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.ShopRoutes
import app.standin.StandInServer
import app.start.HostDriver
import app.start.StandInServerRule
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shop's tests' host: the stand-in server the app is pointed at (the test class's
 * StandInServerRule), the app started as Android starts it (HostDriver), and the shop's view models
 * as the app's own Hilt factory makes them, with the arguments their navigation routes carry.
 */
class ShopTestHost private constructor(private val serverOf: () -> StandInServer) : ExternalResource(), AutoCloseable {
    constructor(server: StandInServer) : this({ server }) {
        before()
    }

    /** As a JUnit rule: a host made before each test of the class [standIn] serves, closed after it. */
    constructor(standIn: StandInServerRule) : this({ standIn.server })

    val server: StandInServer get() = serverOf()
    lateinit var shop: ShopRoutes.ShopState
        private set
    private lateinit var controller: ActivityController<out Activity>
    lateinit var activity: ComponentActivity
        private set
    private val store = ViewModelStore()
    private val jobs = mutableListOf<Job>()

    public override fun before() {
        shop = ShopRoutes.state(server).apply {
            checkouts.clear()
            orders.clear()
            operations.clear()
        }
        controller = HostDriver.launch()
        activity = controller.get() as ComponentActivity
    }

    override fun after() = close()

    /** The shop opened as the app opens it (Destination.SEND_GIFTS); the activity it is in. */
    fun openShop(): FragmentActivity =
        (activity as FragmentActivity).also { (it as Navigator2).navigateTo(Destination.SEND_GIFTS, null) }

    /** A view model of [cls] from the app's view-model factory; [args] are its route's arguments. */
    fun <VM : ViewModel> viewModel(cls: Class<VM>, args: Bundle? = null): VM {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        if (args != null) extras[DEFAULT_ARGS_KEY] = args
        return ViewModelProvider.create(store, activity.defaultViewModelProviderFactory, extras)[cls.name + ":" + args?.keySet()?.sorted()?.map { args.get(it) }, cls]
    }

    /** Lets the main looper and the app's background work run until [done] holds, at most [limit]. */
    fun runUntil(limit: Duration = Duration.ofSeconds(15), done: () -> Boolean): Boolean {
        val end = System.nanoTime() + limit.toNanos()
        while (System.nanoTime() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /** The variables of each GraphQL operation the app sent under [operationName]. */
    fun variablesOf(operationName: String): List<JsonObject> =
        shop.operations.filter { it.first == operationName }.map { it.second }

    /** Everything [flow] emits from now until the host closes. */
    fun <T> collect(flow: Flow<T>): List<T> {
        val seen = CopyOnWriteArrayList<T>()
        jobs += CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
        return seen
    }

    override fun close() {
        jobs.forEach { it.cancel() }
        store.clear()
        controller.pause().stop().destroy()
    }
}
