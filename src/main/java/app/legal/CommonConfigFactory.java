package app.legal;

import dagger.internal.Factory;

public final class CommonConfigFactory implements Factory<CommonConfig> {
    @Override
    public CommonConfig get() {
        return newInstance();
    }

    public static CommonConfigFactory create() {
        return CommonConfigFactory.InstanceHolder.INSTANCE;
    }

    /**
     * Makes a new CommonConfig on every call; only the factory itself is shared.
     */
    public static CommonConfig newInstance() {
        return new CommonConfig();
    }

    private static final class InstanceHolder {
        static final CommonConfigFactory INSTANCE = new CommonConfigFactory();
    }
}
