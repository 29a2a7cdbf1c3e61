package io.welleDex.flags;

import app.text.ObfuscatedStrings;

public final class FlagUtils {
   /**
    * Requires that the value is not null.
    *
    * @param value
    *           The value to check.
    *
    * @throws IllegalArgumentException
    *            If <code>value</code> is <code>null</code>.
    */
   public static void requireNotNull(String value) {
      if (value == null) {
         throw new IllegalArgumentException(ObfuscatedStrings.getString("qqPp"));
      }
   }

   public static void invalidateFlag(AbstractFlag flag, Freeze invalidateOptions) {
      // Flags that are not Freezable are skipped without error.
      if (flag instanceof Freezable) {
         ((Freezable) flag).invalidate(invalidateOptions);
      }
   }

   /**
    * Freezes a flag at the specified freeze level.
    *
    * @param flag
    *           The flag to freeze.
    */
   public static void freezeFlag(AbstractFlag flag, Freeze freezeContext) {
      if (flag instanceof Freezable) {
         ((Freezable) flag).freeze(freezeContext);
      }
   }

   /**
    * Always throws. Runtime exceptions are rethrown as they are and checked ones are wrapped, but
    * the method is declared void, so the compiler does not know it never returns.
    */
   public static void rethrowUnchecked(Exception ex) {
      if (ex instanceof RuntimeException) {
         throw (RuntimeException) ex;
      }

      throw new RuntimeException(ex);
   }

   public static void setOverrideStore(AbstractFlag flag, OverrideStore store) {
      // Flags that do not accept overrides are skipped without error.
      if (flag instanceof OverridableFlag) {
         ((OverridableFlag) flag).setOverrideStore(store);
      }
   }
}
