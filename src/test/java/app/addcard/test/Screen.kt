package app.addcard.test

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Finds and works the Compose nodes on an activity's screen, as a user would through them. */
object Screen {
    /** Runs the main looper (and lets background work run) until [done] holds, at most [limit]. */
    fun waitUntil(limit: Duration = Duration.ofSeconds(10), done: () -> Boolean): Boolean {
        val end = System.nanoTime() + limit.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Asks the Compose roots for a layout pass: Compose lays out a change that keeps the screen's
     * size (a new destination of a NavHost) in its next frame's draw, which this host does not run.
     */
    fun layout(activity: Activity) {
        fun walk(v: View) {
            if (v is ViewRootForTest) v.view.requestLayout()
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) {
                fun all(n: SemanticsNode) { out += n; n.children.forEach(::all) }
                all(v.semanticsOwner.unmergedRootSemanticsNode)
                return
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun allTexts(activity: Activity): List<String> = nodes(activity).flatMap(::texts)

    /** The text fields, in screen order. */
    fun textFields(activity: Activity): List<SemanticsNode> =
        nodes(activity).filter { SemanticsActions.SetText in it.config }

    fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Clicks the innermost clickable node that shows [text] (itself or through its children). */
    fun click(activity: Activity, text: String) {
        val target = nodes(activity).filter { SemanticsActions.OnClick in it.config }
            .lastOrNull { n -> shows(n, text) } ?: error("nothing clickable shows \"$text\": ${allTexts(activity)}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        texts(node).any { it.contains(text) } || node.children.any { shows(it, text) }
}
