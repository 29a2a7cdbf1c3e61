package io.welleDex.flags;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * Represents a flag that is backed by an enum. When evaluating your flag, it
 * will be mapped from its string value to the corresponding enum value, if it
 * exists. If it does not exist, the default value will be used instead.
 *
 * @param <T>
 *           The enum type.
 */
public final class EnumFlag<T extends Enum<T>> extends AbstractFlagWrapper<T, StringFlag2>
      implements VariableFlag {

   /**
    * The wrapped string flag stores the default constant's name, and its variations are the names
    * of every constant in the enum.
    */
   public EnumFlag(T defaultValue) {
      rawVariant = new StringFlag2(defaultValue.name(), initValues(defaultValue));
   }

   public EnumFlag(T defaultValue, Freeze freeze) {
      rawVariant = new StringFlag2(defaultValue.name(), initValues(defaultValue), freeze);
   }

   /**
    * Also sets the default and the name-to-constant map that evaluation reads. The returned names
    * follow HashMap iteration order, not declaration order.
    */
   private String[] initValues(T defaultValue) {
      this.defaultValue = defaultValue;
      values = new HashMap<>();

      T[] allValues = defaultValue.getDeclaringClass().getEnumConstants();

      for (T currentValue : allValues) {
         values.put(currentValue.name(), currentValue);
      }

      return values.keySet().toArray(new String[0]);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void freeze(@Nonnull Freeze freeze) {
      rawVariant.freeze(freeze);
   }

   @Override
   public final Freeze getFreeze() {
      return rawVariant.getFreeze();
   }

   /**
    * Evaluates this flag without a context.
    *
    * @return The enum value matching the flag's string value. If the value of
    *         the flag cannot be found among the variations, then the default
    *         will be returned instead.
    */
   @Override
   @SuppressWarnings("synthetic-access")
   public final T getValue() {
      String stringValue = rawVariant.getStringValue();

      // A stored string that names no constant falls back to the default instead of throwing.
      if (values.containsKey(stringValue)) {
         return values.get(stringValue);
      }

      return defaultValue;
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String[] getVariations() {
      return rawVariant.getVariations();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void invalidate(@Nonnull Freeze freeze) {
      rawVariant.invalidate(freeze);
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekCurrentValue() {
      String value = rawVariant.peekCurrentValue();

      // Same fallback as getValue, reported in the default's string form.
      if (values.containsKey(value)) {
         return value;
      }

      return defaultValue.toString();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final String peekOriginalValue() {
      String value = rawVariant.peekOriginalValue();

      if (values.containsKey(value)) {
         return value;
      }

      return defaultValue.toString();
   }

   @Override
   @SuppressWarnings("synthetic-access")
   public final void setOverrideStore(OverrideStore overrides) {
      rawVariant.setOverrideStore(overrides);
   }
}
