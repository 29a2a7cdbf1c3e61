/*
 * Stand-in for Google Pay's PaymentsClient (see Wallet): asks the installed backend, which answers
 * unpaid unless a test installed another. A cancelled sheet fails its task with CANCELED.
 */
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.backend().isReadyToPay(request));
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData data = Wallet.backend().loadPaymentData(request);
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(data);
    }
}
