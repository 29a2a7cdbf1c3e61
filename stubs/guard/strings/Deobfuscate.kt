/* Stand-in for the app's hidden-string decoder as a String extension (see ObfuscatedStrings): returns each key unchanged. */
package guard.strings

import app.text.ObfuscatedStrings

fun String.deobfuscate(): String = ObfuscatedStrings.getString(this)
