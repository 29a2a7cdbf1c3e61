package app.card.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The app's common toolbar (layout_toolbar): a back label that reports its clicks to the listener
 * the screen sets.
 */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val backButton: View

    init {
        LayoutInflater.from(context).inflate(R.Layout.layout_toolbar, this, true)
        backButton = requireViewById<View>(R.id.back_btn)
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
    }
}
