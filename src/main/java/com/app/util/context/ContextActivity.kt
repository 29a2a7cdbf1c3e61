package com.app.util.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, found through its wrappers; null when there is none. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
