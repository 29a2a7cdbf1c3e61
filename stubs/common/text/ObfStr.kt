/* Stand-in for the app's hidden-string decoder as a String extension (see ObfuscatedStrings): returns each key unchanged. */
package common.text

import app.text.ObfuscatedStrings

fun String.getObfStr(): String = ObfuscatedStrings.getString(this)
