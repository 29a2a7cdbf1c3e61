/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** Only its error codes are read (SpayErrorCodes scans them by reflection). */
public class PaymentManager extends SpaySdk {
    public static final int ERROR_PAYMENT_NOT_SUPPORTED = -3;

    private PaymentManager() {}
}
