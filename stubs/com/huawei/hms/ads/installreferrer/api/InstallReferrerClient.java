/*
 * Stand-in for Huawei's install-referrer SDK (com.huawei.hms:ads-installreferrer), which no
 * registry here serves; the Branch SDK reads it as one of its referrer stores. Only the members
 * Branch calls. There is no Huawei AppGallery on this host: a connection reports that the feature
 * is not supported, and there is never a referrer.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {
    /** The answers a connection reports (as in the SDK). */
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() {}
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws java.io.IOException;

    public abstract boolean isReady();

    public static final class Builder {
        Builder() {}

        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() throws java.io.IOException {
                    throw new java.io.IOException("no Huawei AppGallery on this device");
                }

                @Override
                public boolean isReady() {
                    return false;
                }
            };
        }
    }
}
