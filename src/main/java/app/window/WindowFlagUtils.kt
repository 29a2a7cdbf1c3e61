package app.window

import android.view.Window
import android.view.WindowManager

/** Sets and clears window flags, such as the secure flag that blocks screenshots. */
object WindowFlagUtils {
    @JvmStatic
    fun setFlags(window: Window, flags: Int, mask: Int) {
        window.setFlags(flags, mask)
    }

    @JvmStatic
    fun clearFlags(window: Window, flags: Int) {
        window.clearFlags(flags)
    }

    /** Clears [flag] only if it is FLAG_SECURE; other flags are left alone. */
    @JvmStatic
    fun clearSecureFlag(window: Window, flag: Int) {
        if (flag == WindowManager.LayoutParams.FLAG_SECURE) {
            window.clearFlags(flag)
        }
    }
}
