package app.main.core;

public final class R {
    private R() { }

    public static final class RemoteConfigDefaults {
        public static final int remote_config_defaults;

        static {
            remote_config_defaults = 2132213764;
        }

        private RemoteConfigDefaults() {
        }
    }
}
