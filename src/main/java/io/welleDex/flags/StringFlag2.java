package io.welleDex.flags;

import io.featureflags.context.Context;

import javax.annotation.Nonnull;

/**
 * Default implementation for a string flag.
 */
public final class StringFlag2 extends AbstractFlag
                                  implements VariableFlag, 
                                             StringFlag {

    /** Store of overrides */
    private OverrideStore overrides;
    
    /** Freeze state */
    private final FlagState freezeState;

    /**
     * Creates a new string feature flag without variations.
     * @param name
     * - the identifier of this flag
     */
    public StringFlag2(String name) {
        // No variations is an empty array here, and the freeze state starts without a freeze.
        super(name, new String[0]);
        this.freezeState = new FlagState();
    }

    /**
     * Creates a new string feature flag without variations and a specified freeze.
     * @param name
     * - the identifier of this flag
     * @param freeze
     * - the initial freeze
     */
    public StringFlag2(String name, Freeze freeze) {
        // Passes null variations, unlike the one-argument constructor, which passes an empty
        // array.
        this(name, null, freeze);
    }

    /**
     * Creates a new string feature flag with the given variations.
     * @param name
     * - the identifier of this flag
     * @param variations
     * - the variations of this flag
     */
    public StringFlag2(String name, String[] variations) {
        super(name, variations);
        this.freezeState = new FlagState();
    }

    /**
     * Creates a new string feature flag with the given variations and a specified freeze.
     * @param name
     * - the identifier of this flag
     * @param variations
     * - the feature flag variations of this flag
     * @param freeze
     * - the initial freeze
     */
    public StringFlag2(
            String name, 
            String[] variations,
            Freeze freeze) {
        super(name, variations);
        // The freeze state starts with the given freeze.
        this.freezeState = new FlagState(freeze);
    }
    
    @Override
    public final void freeze(@Nonnull Freeze freeze) {
        this.freezeState.freeze(freeze);
    }
    
    @Override
    @Nonnull
    protected final <T> Evaluator<T> getEvaluator() {
        Evaluator<T> baseEval = super.getEvaluator();
        // Each call builds a new evaluator around the base one, with the current freeze state and
        // override store. The store stays null until setOverrideStore has run.
        return new FlagEvaluator<>(this, baseEval, freezeState, overrides);
    }

    @Override
    public final Freeze getFreeze() {
        return freezeState.getFreeze();
    }
    
    @Override
    public final String getValue() {
        return getStringValue();
    }
    
    @Override
    public final String getValue(Context context) {
        return getStringValue(context);
    }

    /**
     * @return
     * String[] - the variations of this flag
     */
    @Override
    public final String[] getVariations() {
        return super.getVariations();
    }

    @Override
    public final void invalidate(@Nonnull Freeze freeze) {
        this.freezeState.invalidate(freeze);
    }

    /**
     * @return
     * String - the peek current value
     */
    @Override
    public final String peekCurrentValue() {
        // Reads in PEEK_CURRENT mode with no evaluation context.
        return getStringValue(null, null, FlagEvaluator.PEEK_CURRENT);
    }

    /**
     * @return
     * String - the peek original value
     */
    @Override
    public final String peekOriginalValue() {
        // Same as peekCurrentValue, but in PEEK_ORIGINAL mode.
        return getStringValue(null, null, FlagEvaluator.PEEK_ORIGINAL);
    }
    
    @Override
    public final void setOverrideStore(OverrideStore store) {
        // Only evaluators built after this call see the new store.
        this.overrides = store;
    }
    
}
