package io.welleDex.flags;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Allows invalidation/unfreezing of flags, such that the next evaluation of the
 * flag is computed again.
 */
public interface FlagUnfreezer {
   /**
    * Invalidates all frozen flags.
    */
   void invalidate();

   /**
    * Invalidates all frozen flags, subject to the given freeze level.
    *
    * @param highest
    *           The freeze level used for invalidation.
    */
   void invalidate(@Nonnull Freeze highest);

   /**
    * Invalidates the flag with the specified name.
    *
    * @param name
    *           The feature name to invalidate.
    */
   void invalidate(@Nullable String name);

   /**
    * Invalidates the flag with the specified name, subject to the given freeze
    * level.
    *
    * @param name
    *           The feature name to invalidate.
    * @param highest
    *           The freeze level used for invalidation.
    */
   void invalidate(@Nullable String name, @Nonnull Freeze highest);

   /**
    * Unfreezes the feature flag.
    *
    * @param name
    *           The feature name to unfreeze.
    */
   void unfreezeFlagWithName(@Nonnull String name);

   /**
    * Unfreezes the feature flag.
    *
    * @param name
    *           The feature name to unfreeze.
    * @param highest
    *           The freeze level used for unfreezing.
    */
   void unfreezeFlagWithName(@Nonnull String name, @Nonnull Freeze highest);
}
