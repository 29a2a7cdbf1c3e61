/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

/** What is asked to be added: the token profile, the card brand and the provisioning payload. */
public class AddCardInfo {
    public AddCardInfo(String cardType, String tokenizationProvider, Bundle cardDetail) {}
}
