package io.welleDex.flags;

/**
 * Implemented by flags that accept an override store; see FlagUtils.setOverrideStore.
 */
public interface OverridableFlag {
   /**
    * Sets the override store used by this flag.
    * <p>
    * If <code>overrides</code> is <code>null</code>, no overrides are consulted
    * during evaluation.
    *
    * @param overrides
    *           The overrides
    */
   void setOverrideStore(OverrideStore overrides);
}
