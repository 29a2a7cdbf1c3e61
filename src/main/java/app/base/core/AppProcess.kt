package app.base.core

import android.os.Process

/** Ends the app's own process (after an unrecoverable reflection failure, see Reflect). */
object AppProcess {
    @JvmStatic
    fun killProcess() {
        Process.killProcess(Process.myPid())
    }
}
