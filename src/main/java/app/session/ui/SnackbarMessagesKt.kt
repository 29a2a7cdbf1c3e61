/*
 * Shows styled Material snackbars for success and warning messages. The public functions only pick
 * the duration, icon and optional action, then pass them to showSnackbar. That function builds the
 * snackbar on rootView, swaps its background for a rounded coloured shape, and restyles the
 * message text with colour, font, size and a leading icon. It adds an action button only when a
 * listener is supplied, then shows the snackbar.
 */
package app.session.ui

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar

import app.session.resources4.R.color as ColorRes
import app.session.resources4.R.dimen as DimenRes
import app.session.resources4.R.font as FontRes
import app.session.ui.R.drawable as DrawableIds

/**
 * Long duration with a check icon; the action button appears only if action is non-null.
 */
fun showSuccess(
    rootView: View,
    message: String,
    actionText: String? = null,
    action: View.OnClickListener? = null
) {
    showSnackbar(
        rootView = rootView,
        message = message,
        actionText = actionText,
        action = action,
        length = Snackbar.LENGTH_LONG,
        iconRes = DrawableIds.icon_circle_check_filled
    )
}

fun showWarning(
    rootView: View,
    message: String
){
    showSnackbar(
        rootView = rootView,
        message = message,
        actionText = null,
        action = null,
        length = Snackbar.LENGTH_LONG,
        iconRes = DrawableIds.ic_warning_circle
    )
}

/**
 * Indefinite length keeps the snackbar on screen until it is dismissed or replaced, so the action
 * stays reachable.
 */
fun showWarningWithAction(
rootView: View,
message: String,
actionText: String,
action: View.OnClickListener
) {
    showSnackbar(
        rootView = rootView,
        message = message,
        actionText = actionText,
        action = action,
        length = Snackbar.LENGTH_INDEFINITE,
        iconRes = DrawableIds.ic_warning_circle
    )
}

private fun showSnackbar(
    rootView: View,
    message: String,
    actionText: String?,
    action: View.OnClickListener?,
    length: Int,
    iconRes: Int
) {
    val snackbar = Snackbar.make(rootView, message, length)
    val snackbarView = snackbar.view

    val bg = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = rootView.context.resources.getDimension(DimenRes.dimen_68)
        setColor(ContextCompat.getColor(rootView.context, ColorRes.snackbarThemeColor))
    }
    snackbarView.background = bg

    // The !! throws if the Material snackbar layout has no text view with this id.
    val tv = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
    tv.setTextColor(ContextCompat.getColor(rootView.context, ColorRes.whiteTextColor))
    tv.typeface = ResourcesCompat.getFont(rootView.context, FontRes.font_regular)
    // getDimension already returns pixels, so the size is applied in px; using sp here would scale
    // it a second time.
    tv.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        rootView.context.resources.getDimension(DimenRes.textSize_16)
    )

    // setCompoundDrawablesRelative draws with the drawable's existing bounds, so without these
    // intrinsic bounds the icon would have zero size; a missing drawable leaves no icon.
    val icon = ContextCompat.getDrawable(rootView.context, iconRes)?.also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    // The start slot puts the icon on the left in left-to-right layouts and on the right in
    // right-to-left ones.
    tv.setCompoundDrawablesRelative(icon, null, null, null)
    tv.compoundDrawablePadding =
        rootView.context.resources.getDimensionPixelSize(DimenRes.dimen_16)

    if (action != null) {
        snackbar.setAction(actionText, action)
        snackbar.setActionTextColor(ContextCompat.getColor(rootView.context, ColorRes.whiteTextColor))
    }

    snackbar.show()
}
