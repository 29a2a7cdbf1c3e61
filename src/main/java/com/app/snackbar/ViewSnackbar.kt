package com.app.snackbar

import android.view.View
import app.session.ui.showSuccess

/** Shows [message] as the app's success snackbar over this view. */
fun View.showSnackbar(message: String) = showSuccess(this, message)
