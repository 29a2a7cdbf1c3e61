package io.welleDex.flags;

import io.featureflags.context.Context;

/**
 * Typed view of a flag whose evaluations produce a primitive int.
 */
public interface IntFlag extends Flag {
   /**
    * Evaluates this flag without a context.
    *
    * @return The flag value.
    */
   int getValue();

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   int getValue(Context evalContext);
}
