package location.sdk

/**
 * Directories where tools pushed onto a device usually end up.
 */
object StoragePathsProvider {
    @JvmStatic
    val primaryPaths: List<String> = listOf(
        "/data/local/tmp/",
        "/data/local/",
        "/sdcard/",
        "/system/bin/",
        "/system/xbin/",
        "/sbin/",
    )
}
