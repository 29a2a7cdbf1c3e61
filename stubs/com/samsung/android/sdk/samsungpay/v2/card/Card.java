/*
 * Stand-in for the Samsung Pay SDK (v2), which Samsung ships as a jar and no registry serves.
 * Samsung Wallet is an outside service that this machine does not have: the SDK reports it as not
 * supported, holds no cards and adds none (every call answers through its listener with a failure).
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

/** A card in Samsung Wallet: its information bundle. */
public class Card {
    private final Bundle cardInfo;

    public Card(String cardId, Bundle cardInfo) {
        this.cardInfo = cardInfo;
    }

    public Bundle getCardInfo() {
        return cardInfo;
    }
}
