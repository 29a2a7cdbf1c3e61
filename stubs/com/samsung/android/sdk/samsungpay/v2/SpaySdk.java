/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2;

/** The SDK's status values and shared error codes. */
public class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;

    public static final int ERROR_NONE = 0;
    public static final int ERROR_NOT_SUPPORTED = -1;

    protected SpaySdk() {}
}
