/* Stand-in for Google Pay's WalletConstants (see Wallet): the two environments. */
package com.google.android.gms.wallet;

public final class WalletConstants {
    private WalletConstants() {}

    public static final int ENVIRONMENT_TEST = 3;
}
