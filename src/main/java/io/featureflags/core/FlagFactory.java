package io.featureflags.core;

import io.welleDex.flags.BooleanFlag;
import io.welleDex.flags.DoubleFlagImpl;
import io.welleDex.flags.IntFlagImpl;
import io.welleDex.flags.StringFlag2;

/**
 * Creates the flags the dynamic API registers on first use.
 */
public interface FlagFactory {
    BooleanFlag createFlag(boolean defaultValue);

    StringFlag2 createVariant(String defaultValue, String[] variations);

    IntFlagImpl createInt(int defaultValue, int[] variations);

    DoubleFlagImpl createDouble(double defaultValue, double[] variations);
}
