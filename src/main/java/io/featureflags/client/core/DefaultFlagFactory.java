/*
 * Implements FlagFactory by constructing each concrete flag type directly and passing the default
 * value and the allowed variations through unchanged. Every call returns a new instance, and
 * nothing here caches or checks the arguments.
 */
package io.featureflags.client.core;

import io.featureflags.core.FlagFactory;
import io.welleDex.flags.BooleanFlag;
import io.welleDex.flags.DoubleFlagImpl;
import io.welleDex.flags.IntFlagImpl;
import io.welleDex.flags.StringFlag2;

/** a factory object that creates the flag objects */

public class DefaultFlagFactory implements FlagFactory {

  @Override
  public BooleanFlag createFlag(final boolean defaultValue) {
    return new BooleanFlag(defaultValue);
  }

  @Override
  public StringFlag2 createVariant(final String defaultValue, final String[] variations) {
    return new StringFlag2(defaultValue, variations);
  }

  @Override
  public IntFlagImpl createInt(final int i, final int[] ints) {
    return new IntFlagImpl(i, ints);
  }

  @Override
  public DoubleFlagImpl createDouble(final double v, final double[] ints) {
    return new DoubleFlagImpl(v, ints);
  }
}
