package io.featureflags.client.core;

import io.sdk.configuration.ConfigurationFetchedHandler;
import io.sdk.logging.LogFactory;
import io.welleDex.flags.Freeze;

/**
 * The flag SDK's setup options: log verbosity, the handler told after every configuration fetch
 * and the freeze applied to every registered flag. Built with the nested builder.
 */
public final class hDMym1 {

    /** Log verbosity. */
    public enum y8Yvd5 {
        VERBOSE_LEVEL_SILENT(LogFactory.Level.SILENT),
        VERBOSE_LEVEL_DEBUG(LogFactory.Level.DEBUG),
        VERBOSE_LEVEL_VERBOSE(LogFactory.Level.VERBOSE);

        private final LogFactory.Level level;

        y8Yvd5(LogFactory.Level level) {
            this.level = level;
        }

        public LogFactory.Level getLevel() {
            return level;
        }
    }

    /** Builder of the options; unset values keep their defaults (silent, no handler, no freeze). */
    public static final class hT4Zd2 {
        private y8Yvd5 verboseLevel = y8Yvd5.VERBOSE_LEVEL_SILENT;
        private ConfigurationFetchedHandler configurationFetchedHandler;
        private Freeze freeze;

        public hT4Zd2 withVerboseLevel(y8Yvd5 verboseLevel) {
            this.verboseLevel = verboseLevel;
            return this;
        }

        public hT4Zd2 withConfigurationFetchedHandler(ConfigurationFetchedHandler handler) {
            this.configurationFetchedHandler = handler;
            return this;
        }

        public hT4Zd2 withFreeze(Freeze freeze) {
            this.freeze = freeze;
            return this;
        }

        public hDMym1 build() {
            return new hDMym1(verboseLevel, configurationFetchedHandler, freeze);
        }
    }

    private final y8Yvd5 verboseLevel;
    private final ConfigurationFetchedHandler configurationFetchedHandler;
    private final Freeze freeze;

    private hDMym1(y8Yvd5 verboseLevel, ConfigurationFetchedHandler configurationFetchedHandler, Freeze freeze) {
        this.verboseLevel = verboseLevel;
        this.configurationFetchedHandler = configurationFetchedHandler;
        this.freeze = freeze;
    }

    public y8Yvd5 getVerboseLevel() {
        return verboseLevel;
    }

    public ConfigurationFetchedHandler getConfigurationFetchedHandler() {
        return configurationFetchedHandler;
    }

    /**
     * @return the freeze for every flag, or null to leave each flag's own.
     */
    public Freeze getFreeze() {
        return freeze;
    }
}
