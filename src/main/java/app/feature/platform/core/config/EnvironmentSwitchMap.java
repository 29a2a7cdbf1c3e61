/*
 * Maps each BuildEnvironment ordinal to a small case number, PROD to 1 and PREPROD to 2, so a
 * switch can branch on fixed values; any other constant keeps 0.
 */
package app.feature.platform.core.config;

/**
 * Ordinal lookup table used when switching over {@link BuildEnvironment}.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$app$feature$platform$core$config$BuildEnvironment;

    static {
        int[] ordinals = new int[BuildEnvironment.values().length];
        // NoSuchFieldError is swallowed so that a constant absent at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            ordinals[BuildEnvironment.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BuildEnvironment.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feature$platform$core$config$BuildEnvironment = ordinals;
    }
}
