package io.sdk.analytics;

import java.util.Objects;

import app.text.ObfuscatedStrings;

/**
 * Contains the details about the sdk and server / platform attached to each request
 */
public class SdkInfo {
    /**
     * The builder requires all four fields to be non-null, although equals and hashCode still
     * handle null.
     */
    private final String rolloutKey;
    private final String sdkVersion;
    private final String platform;
    private final String analyticsVersion;

    /**
     * Private constructor, gets all parameters from the builder
     *
     * @param analyticsVersion the analytics version
     * @param rolloutKey       the rollout key
     * @param sdkVersion       the sdk version
     * @param platform         the platform
     */
    private SdkInfo(String analyticsVersion, String rolloutKey, String sdkVersion, String platform) {
        this.rolloutKey = rolloutKey;
        this.sdkVersion = sdkVersion;
        this.platform = platform;
        this.analyticsVersion = analyticsVersion;
    }

    /**
     * Returns true if contents are equal on both this {@link SdkInfo} and another object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this compares getClass, a subclass instance never equals an SdkInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SdkInfo sdkInfo = (SdkInfo) o;

        // equals compares all four fields. If a field is added, update both equals and hashCode.
        if (rolloutKey != null ? !rolloutKey.equals(sdkInfo.rolloutKey) : sdkInfo.rolloutKey != null) {
            return false;
        }
        if (analyticsVersion != null ? !analyticsVersion.equals(sdkInfo.analyticsVersion) : sdkInfo.analyticsVersion != null) {
            return false;
        }
        if (sdkVersion != null ? !sdkVersion.equals(sdkInfo.sdkVersion) : sdkInfo.sdkVersion != null) {
            return false;
        }
        return platform != null ? platform.equals(sdkInfo.platform) : sdkInfo.platform == null;
    }

    /**
     * Returns the version of the analytics module
     *
     * @return the analytics version
     */
    public String getAnalyticsVersion() {
        return analyticsVersion;
    }

    /**
     * Returns the platform of the runtime (used sdk)
     *
     * @return the platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Returns the rollout key
     *
     * @return the rollout key
     */
    public String getRolloutKey() {
        return rolloutKey;
    }

    /**
     * Returns the version of the used sdk
     *
     * @return the sdk version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns the hash code of private fields
     */
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same four fields as equals, with a
        // null field contributing 0.
        int result = rolloutKey != null ? rolloutKey.hashCode() : 0;
        result = 31 * result + (analyticsVersion != null ? analyticsVersion.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        return result;
    }

    /**
     * Builder for {@link SdkInfo} object
     */
    public static class SdkInfoBuilder {
        private String analyticsVersion;
        private String rolloutKey;
        private String sdkVersion;
        private String platform;

        /**
         * Builds a {@link SdkInfo} object
         *
         * @return built object
         */
        public SdkInfo build() {
            // Throws NullPointerException if any field is unset. Every field must be set through
            // its with* method or through like() before calling build.
            Objects.requireNonNull(analyticsVersion, ObfuscatedStrings.getString("qqjH"));
            Objects.requireNonNull(rolloutKey, ObfuscatedStrings.getString("qqjP"));
            Objects.requireNonNull(platform, ObfuscatedStrings.getString("qqj4"));
            Objects.requireNonNull(sdkVersion, ObfuscatedStrings.getString("qqjv"));
            return new SdkInfo(analyticsVersion, rolloutKey, sdkVersion, platform);
        }

        /**
         * Copies all fields of an existing {@link SdkInfo} object to this builder
         *
         * @param baseInfo the other {@link SdkInfo} object to copy fields from
         * @return this builder
         */
        public SdkInfoBuilder like(SdkInfo baseInfo) {
            // After like(base), later with* calls override single fields. For example,
            // like(base).withPlatform("x") keeps the other three fields from base.
            platform = baseInfo.getPlatform();
            sdkVersion = baseInfo.getSdkVersion();
            rolloutKey = baseInfo.getRolloutKey();
            analyticsVersion = baseInfo.getAnalyticsVersion();
            return this;
        }

        /**
         * Sets the platform field
         *
         * @param platform string value of platform name
         * @return this builder
         */
        public SdkInfoBuilder withPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Sets the rolloutKey field
         *
         * @param rolloutKey string value of the project rollout key
         * @return this builder
         */
        public SdkInfoBuilder withRolloutKey(String rolloutKey) {
            this.rolloutKey = rolloutKey;
            return this;
        }

        /**
         * Sets the sdkVersion field
         *
         * @param sdkVersion string value of version of the used sdk
         * @return this builder
         */
        public SdkInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Sets the analytics version field
         *
         * @param version string value of the analytics version
         * @return this builder
         */
        public SdkInfoBuilder withVersion(String version) {
            // This sets analyticsVersion, not sdkVersion. Use withSdkVersion for the SDK version.
            this.analyticsVersion = version;
            return this;
        }
    }
}
