/*
 * Holds shared flag settings: two string constants resolved once at class load, and the default
 * freeze level.
 */
package io.welleDex.flags;

import app.text.ObfuscatedStrings;

/**
 * Constants for the flags project.
 */
public final class FlagConstants {
   public static final String USE_FREEZE = ObfuscatedStrings.getString("qqPX");

   public static final String USE_OVERRIDES = ObfuscatedStrings.getString("qqPJ");

   public static final Freeze DEFAULT_FREEZE = Freeze.UntilLaunch;
}
