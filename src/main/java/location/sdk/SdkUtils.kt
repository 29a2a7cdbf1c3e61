package location.sdk

import android.content.Context
import org.json.JSONArray

object SdkUtils {

    /** Joins a list of strings with a separator. */
    @JvmStatic
    fun join(separator: String, list: List<String>): String {
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i])
            // No separator follows the last element; an empty list yields "".
            if (i != list.size - 1) sb.append(separator)
        }
        return sb.toString()
    }

    /**
     * Converts a map to a JSONArray where each entry is a two-element JSONArray
     * of [key, value].
     */
    @JvmStatic
    fun toJsonArray(map: Map<*, *>): JSONArray {
        val outer = JSONArray()
        // Pairs follow the map's iteration order.
        map.entries.forEach { entry ->
            val pair = JSONArray()
            pair.put(entry.key)
            pair.put(entry.value)
            outer.put(pair)
        }
        return outer
    }

    /**
     * Checks whether the running process has been granted
     * a given permission.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permissionName: String): Boolean {
        // A null context is reported as not granted.
        if (context == null) return false
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        // Checks this process's own pid and uid.
        val result = context.checkPermission(permissionName, pid, uid)
        return result == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Trims whitespace and control characters from the string forms of key and value
     * and stores them in [map]. No-ops if both [key] and [value] are null.
     */
    @Synchronized
    fun putTrimmed(key: String?, value: Any?, map: MutableMap<String, Any?>) {
        if (key == null && value == null) return
        runCatching {
            // A null key or value becomes the literal "null"; trimming removes every character at
            // or below space, including control characters.
            val k = key.toString().trim { it <= ' ' }
            val v = value.toString().trim { it <= ' ' }
            // This return leaves putTrimmed itself, because runCatching is inline; keys that are
            // blank after trimming are not stored.
            if (k.isEmpty()) return
            // The value is stored as its string form, so true becomes "true".
            map[k] = v
        }
    }
}
