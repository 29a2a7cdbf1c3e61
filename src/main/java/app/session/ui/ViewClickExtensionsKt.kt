package app.session.ui

import android.view.View

    /**
     * Both overloads wrap the listener in DebouncedClickListener; the listener runs from
     * onOneClick.
     */
    fun View.setOnSafeClickListener(clickListener: View.OnClickListener) {
        setOnClickListener(object : DebouncedClickListener() {
            override fun onOneClick(v: View) {
                clickListener.onClick(v)
            }
        })
    }

    /**
     * Extension function to set a custom OnClickListener that executes a block of code.
     */
    fun View.setOnSafeClickListener(listener: (View) -> Unit) {
        val safeClickListener = object : DebouncedClickListener() {
            override fun onOneClick(v: View) {
                listener(v)
            }
        }
        // Replaces any click listener already set on this view.
        setOnClickListener(safeClickListener)
    }
