package app.mobile.shopping

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.standin.ShopRoutes
import app.standin.StandInServer
import app.start.HostDriver
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The shop's tests' host: the stand-in server the app is pointed at (the test class's
 * StandInServerRule), the app started as Android starts it (HostDriver), and the shop's view models
 * as the app's own Hilt factory makes them, with the arguments their navigation routes carry.
 */
class ShopTestHost(val server: StandInServer) : AutoCloseable {
    val shop: ShopRoutes.ShopState = ShopRoutes.state(server).apply {
        checkouts.clear()
        orders.clear()
        operations.clear()
    }
    private val controller = HostDriver.launch()
    val activity: ComponentActivity = controller.get() as ComponentActivity
    private val store = ViewModelStore()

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

    override fun close() {
        store.clear()
        controller.pause().stop().destroy()
    }
}
