package io.welleDex.flags;

import javax.annotation.Nonnull;

/**
 * A component that can be frozen at a particular {@link Freeze freeze level}.
 */
public interface Freezable {
   /**
    * Sets the {@link Freeze freeze level} of this component.
    *
    * @param freeze
    *           The {@link Freeze freeze level}.
    *
    * @throws IllegalArgumentException
    *            If <code>freeze</code> is <code>null</code>.
    */
   void freeze(@Nonnull Freeze freeze);

   /**
    * @return The {@link Freeze freeze level} of the flag.
    */
   Freeze getFreeze();

   /**
    * Invalidates the value that was frozen, if the given level is not higher
    * than the component's own {@link Freeze freeze level}.
    *
    * @param freeze
    *           The {@link Freeze freeze level} to invalidate.
    *
    * @throws IllegalArgumentException
    *            If <code>freeze</code> is <code>null</code>.
    */

   void invalidate(@Nonnull Freeze freeze);
}
