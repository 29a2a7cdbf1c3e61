/* Stand-in for Huawei's install-referrer SDK (see InstallReferrerClient): the connection listener. */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
