package location.sdk

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Memory and storage figures. Every lookup gives null (or -1 for a size) instead of failing.
 */
object DeviceStats {

    @JvmStatic
    fun getMemoryInfo(context: Context?): ActivityManager.MemoryInfo? = runCatching {
        val manager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }.getOrNull()

    /**
     * The file system of the given file, or of the app's files directory (the data partition)
     * when the file is null.
     */
    @JvmStatic
    fun getStatFsForFile(context: Context?, file: File?): StatFs? = runCatching {
        val path = file?.path ?: context?.filesDir?.path ?: Environment.getDataDirectory().path
        StatFs(path)
    }.getOrNull()

    @JvmStatic
    fun getTotalStorageBytes(statFs: StatFs): Long = runCatching { statFs.totalBytes }.getOrDefault(-1L)

    @JvmStatic
    fun getAvailableStorageBytes(statFs: StatFs): Long = runCatching { statFs.availableBytes }.getOrDefault(-1L)

    @JvmStatic
    fun getTotalBytes(statFs: StatFs): Long =
        runCatching { statFs.blockSizeLong * statFs.blockCountLong }.getOrDefault(-1L)

    @JvmStatic
    fun getAvailableBytes(statFs: StatFs): Long =
        runCatching { statFs.blockSizeLong * statFs.availableBlocksLong }.getOrDefault(-1L)
}
