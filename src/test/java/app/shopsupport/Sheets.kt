/*
 * Collects the Compose semantics nodes of the activity's window and of the latest showing dialog,
 * so a test can read and click a modal sheet that lives in its own window. [nodes] walks both
 * trees, [texts] flattens those nodes through Screen.texts, and [click] picks among the same
 * nodes, so each call reads the screen as it is at that moment.
 */
package app.shopsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.addcard.test.Screen
import org.robolectric.shadows.ShadowDialog

/** The Compose nodes of the activity's screen and of its latest dialog (a modal sheet's window). */
object Sheets {
    /**
     * Depth-first over views. At a Compose root it adds the unmerged tree, parent before children,
     * and does not descend into that view's own children.
     */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) {
                fun all(n: SemanticsNode) { out += n; n.children.forEach(::all) }
                all(v.semanticsOwner.unmergedRootSemanticsNode)
            } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Only the most recent dialog is read, and only while it shows. Its nodes follow the
        // screen's nodes in the list.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return out
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(Screen::texts)

    /** Clicks the innermost clickable node that shows [label] as text or content description. */
    fun click(activity: Activity, label: String) {
        // Substring match on the node's text, its content description, or any descendant's, so a
        // clickable row matches through the text of its child.
        fun shows(n: SemanticsNode): Boolean = Screen.texts(n).any { it.contains(label) } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(label) } ||
            n.children.any(::shows)
        // Parents precede children and sheet nodes follow screen nodes, so lastOrNull takes the
        // deepest match, preferring the sheet. It throws when nothing matches; callers that retry
        // wrap it in runCatching.
        val target = nodes(activity).filter { SemanticsActions.OnClick in it.config }.lastOrNull(::shows)
            ?: error("nothing clickable shows \"$label\": ${texts(activity)}")
        // Invokes the click lambda directly, with no touch event.
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
