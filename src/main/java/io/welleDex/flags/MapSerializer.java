/*
 * Passes string maps through unchanged: serialize returns its argument, and deserialize only casts
 * it.
 */
package io.welleDex.flags;

import io.sdk.io.ObjectSerializer;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MapSerializer implements ObjectSerializer<Map<String, String>> {
   @Override
   @Nullable
   public Map<String, String> deserialize(Object object) {
      // A non-Map object fails here; wrong key or value types go unnoticed until used.
      @SuppressWarnings("unchecked")// Cast is expected.
      Map<String, String> theMap = (Map<String, String>) object;
      return theMap;
   }

   @Override
   public Object serialize(@Nonnull Map<String, String> object) {
      return object;
   }
}
