/*
 * Stand-in for the key-injection guard of the device-security library behind app.core4.NativeBridge
 * (its native part has no build). It tells key presses from other key events as the platform does;
 * with no native threat detection there is never an injection to block.
 */
package app.input.guard

import android.view.KeyEvent

object KeyInjectionGuard {
    @JvmStatic
    fun isKeyDownOrUp(event: KeyEvent?): Boolean =
        event != null && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)

    /** Whether key events should be swallowed because something is injecting them: never here. */
    @JvmStatic
    fun shouldBlockKeyInjection(): Boolean = false
}
