/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import java.util.List;

/** Samsung Pay's status and wallet information: not supported on this device. */
public class SamsungPay extends SpaySdk {
    private final Context context;

    public SamsungPay(Context context) {
        this.context = context;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(SPAY_NOT_SUPPORTED, new Bundle());
    }

    /** There is no wallet, so there is no wallet information to give. */
    public void getWalletInfo(List<String> keys, StatusListener listener) {
        listener.onFail(ERROR_NOT_SUPPORTED, new Bundle());
    }
}
