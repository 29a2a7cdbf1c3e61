package app.core.text

import android.content.Context

/** Promotion text by key, looked up like the rest of the UI text. */
object PromoConfig {
    @JvmStatic
    fun getValueForKey(context: Context, key: String): String = LocalizedStrings.getValueForKey(context, key)
}
