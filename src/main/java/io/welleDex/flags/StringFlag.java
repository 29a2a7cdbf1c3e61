package io.welleDex.flags;

import io.featureflags.context.Context;

/**
 * Typed view of a flag whose evaluations produce a String.
 */
public interface StringFlag extends Flag {
   /**
    * Evaluates this flag without a context.
    *
    * @return The flag value.
    */
   String getValue();

   /**
    * Evaluates this flag with the supplied {@link Context}.
    *
    * @return The flag value.
    */
   String getValue(Context evalContext);
}
