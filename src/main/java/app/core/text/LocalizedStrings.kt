package app.core.text

import android.content.Context

/** The app's UI text by key: the string resource of that name, or the key itself where there is none. */
class LocalizedStrings {
    companion object {
        @JvmStatic
        fun getValueForKey(context: Context, key: String): String {
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            return if (id != 0) context.getString(id) else key
        }

        /** The text of [key] with its placeholders filled from [formatArgs]. */
        @JvmStatic
        fun getValueForKey(context: Context, key: String, vararg formatArgs: Any): String {
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            return if (id != 0) context.getString(id, *formatArgs) else key
        }
    }
}
