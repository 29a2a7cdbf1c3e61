package io.welleDex.flags;

/**
 * Represents a flag that can take multiple possible values.
 */
public interface VariableFlag extends Flag, Freezable, OverridableFlag {
   /**
    * Gets all possible variations of this flag.
    *
    * @return All possible variations of this flag.
    */
   String[] getVariations();

   /**
    * Peeks at the current value of the flag.
    *
    * @return The current value of the flag.
    */
   String peekCurrentValue();

   /**
    * Peeks at the original value of the flag.
    *
    * @return The original value of the flag.
    */
   String peekOriginalValue();
}
