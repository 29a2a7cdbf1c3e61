package app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.cards.ui.cardlist.CardFragment
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Does the host's part of a start, as Android does it: the application named in the manifest is
 * already created by Robolectric; this resolves the launcher Activity from the manifest, launches it,
 * lets the main looper and the app's background work run, then reads what the screen shows.
 */
object HostDriver {

    /** One thing on the screen: where it is and what it says. */
    data class Item(val left: Int, val top: Int, val right: Int, val bottom: Int, val text: String?)

    fun application(): Application = RuntimeEnvironment.getApplication()

    /** The launcher intent of the app's own package, as the home screen would build it. */
    fun launcherIntent(): Intent {
        val app = application()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher Activity")
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent = launcherIntent()): ActivityController<out Activity> {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        settle(controller.get())
        return controller
    }

    /** Launches the app ([launch]) and takes its navigator to [destination] with [args]. */
    fun launchTo(destination: Destination, args: Bundle? = null): ActivityController<out Activity> =
        launch().also { (it.get() as Navigator2).navigateTo(destination, args) }

    /** The activity the app started last, checked to be a [cls], built and set up. */
    fun <A : Activity> started(cls: Class<A>): ActivityController<A> {
        val intent = shadowOf(application()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The fragment the nav host of [activity] added last. */
    fun current(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.lastOrNull()

    /** A launched app: its activity, the nav host its screens are in, and its controller. */
    data class Home(val activity: FragmentActivity, val host: NavHostFragment, val controller: ActivityController<out Activity>)

    /**
     * Launches the app with [intent]; with [signedIn], takes the way a finished sign-in takes
     * (Destination.AUTH_TO_MY_CARD) and waits until the nav host shows the card home.
     */
    fun home(intent: Intent = launcherIntent(), signedIn: Boolean = false): Home {
        val controller = launch(intent)
        val activity = controller.get() as FragmentActivity
        if (signedIn) (activity as Navigator2).navigateTo(Destination.AUTH_TO_MY_CARD, null)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        check(!signedIn || Screen.waitUntil { host.childFragmentManager.primaryNavigationFragment is CardFragment })
        return Home(activity, host, controller)
    }

    /** The view model [T] of the screen [host] shows. */
    inline fun <reified T : ViewModel> viewModel(host: NavHostFragment): T =
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[T::class.java]

    /**
     * Runs the main looper until the screen stops changing (network answers, coroutines), at most
     * [limit].
     */
    fun settle(activity: Activity, limit: Duration = Duration.ofSeconds(15)) {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + limit.toNanos()
        var last: List<String>? = null
        var stable = 0
        while (System.nanoTime() < end) {
            main.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(activity)
            if (now == last) {
                if (++stable >= 10) return
            } else {
                stable = 0
                last = now
            }
        }
    }

    /** Every text the screen shows, views and Compose alike, in drawing order. */
    fun texts(activity: Activity): List<String> = items(activity).mapNotNull { it.text }

    fun items(activity: Activity): List<Item> {
        val out = mutableListOf<Item>()
        val root = activity.window.decorView
        walk(root, out)
        return out
    }

    private fun walk(view: View, out: MutableList<Item>) {
        if (view.visibility != View.VISIBLE) return
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        when {
            view is ViewRootForTest -> {
                out += Item(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height, null)
                composeItems(view.semanticsOwner.unmergedRootSemanticsNode, out)
                return
            }
            view is TextView -> {
                val t = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
                out += Item(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height, t.ifEmpty { null })
            }
            else -> {
                val d = view.contentDescription?.toString()
                out += Item(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height, d?.let { "[$it]" })
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) walk(view.getChildAt(i), out)
        }
    }

    private fun composeItems(node: SemanticsNode, out: MutableList<Item>) {
        val b = node.boundsInWindow
        val parts = mutableListOf<String>()
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { parts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { parts += it.text }
        if (parts.isEmpty()) node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { parts += "[$it]" }
        out += Item(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt(),
            parts.joinToString(" ").ifEmpty { null })
        node.children.forEach { composeItems(it, out) }
    }

    /**
     * Writes a PNG of the screen. With Robolectric's native graphics the window draws itself;
     * otherwise (the default mode, and machines without the native runtime) the PNG is drawn from
     * the bounds and texts of what the screen shows.
     */
    fun screenshot(activity: Activity, file: File): File {
        file.parentFile?.mkdirs()
        val root = activity.window.decorView
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        if (GraphicsMode.Mode.NATIVE == currentGraphicsMode()) {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, w, h)
        g.stroke = BasicStroke(1f)
        for (item in items(activity)) {
            g.color = Color(0xD0, 0xD0, 0xD8)
            g.drawRect(item.left, item.top, (item.right - item.left).coerceAtLeast(1), (item.bottom - item.top).coerceAtLeast(1))
            val text = item.text ?: continue
            g.color = Color.BLACK
            runCatching {
                g.font = g.font.deriveFont(16f)
                g.drawString(text, item.left + 4, item.top + minOf(item.bottom - item.top, 22) - 4)
            }
        }
        g.dispose()
        ImageIO.write(image, "png", file)
        return file
    }

    private fun currentGraphicsMode(): GraphicsMode.Mode? =
        runCatching { ConfigurationRegistry.get(GraphicsMode.Mode::class.java) }.getOrNull()
}
