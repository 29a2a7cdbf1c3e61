/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** Samsung Wallet's cards: there is no wallet, so listing and adding both fail. */
public class CardManager extends SpaySdk {
    public static final int ERROR_CARD_NOT_SUPPORTED = -2;

    private final Context context;

    public CardManager(Context context) {
        this.context = context;
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        listener.onFail(ERROR_NOT_SUPPORTED, new Bundle());
    }

    public void addCard(AddCardInfo addCardInfo, AddCardListener listener) {
        listener.onFail(ERROR_NOT_SUPPORTED, new Bundle());
    }
}
