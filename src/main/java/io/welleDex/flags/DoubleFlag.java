package io.welleDex.flags;

import io.featureflags.context.Context;

/**
 * Typed view of a flag whose evaluations produce a primitive double.
 */
public interface DoubleFlag extends Flag {
   /**
    * Evaluates this flag without a context.
    *
    * @return The flag value.
    */
   double getValue();

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   double getValue(Context evalContext);
}
