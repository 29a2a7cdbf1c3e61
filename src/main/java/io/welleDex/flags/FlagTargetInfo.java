package io.welleDex.flags;

import io.featureflags.context.Context;

import javax.annotation.Nonnull;

/**
 * Holds a flag's name, value and context, together with whether the flag is
 * currently targeting.
 */
public final class FlagTargetInfo {
   /**
    * Not set by the constructor, so it is false until setTargeting is called. This is the only
    * mutable field.
    */
   private boolean targeting;
   private final String name;
   private final String value;
   private final Context context;

   /**
    * Creates new {@link FlagTargetInfo} object.
    *
    * @param name
    *           The name of the flag. Cannot be <code>null</code>.
    * @param value
    *           The value of the flag. Cannot be <code>null</code>.
    * @param designatedContext
    *           The context for the flag. Can be <code>null</code>.
    */
   public FlagTargetInfo(@Nonnull String name, @Nonnull String value, Context designatedContext) {
      // Name and value are only annotated as non-null. Nothing checks them here, and the context
      // may be null.
      this.name = name;
      this.value = value;
      context = designatedContext;
   }

   public final Context getContext() {
      return context;
   }

   public final String getName() {
      return name;
   }

   public final String getValue() {
      return value;
   }

   public final boolean isTargeting() {
      return targeting;
   }

   /**
    * Sets whether or not this flag is currently targeting.
    *
    * @param isTargeting
    *           <code>true</code> if the flag is currently targeting,
    *           <code>false</code> otherwise.
    */
   public final void setTargeting(boolean isTargeting) {
      targeting = isTargeting;
   }
}
