/*
 * Stand-in for Google Pay's TaskResultContracts (see com.google.android.gms.wallet.Wallet). A
 * completed task answers at once, without starting an activity: its result with SUCCESS, or the
 * status of its ApiException (INTERNAL_ERROR for any other failure). The stand-in has no payment
 * sheet to start, so an activity result is read as cancelled.
 */
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {
    private TaskResultContracts() {}

    public static class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {
        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            return new Intent();
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            return new ApiTaskResult<>(null, new Status(CommonStatusCodes.CANCELED));
        }

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context, Task<PaymentData> input) {
            if (!input.isComplete()) {
                return null;
            }
            if (input.isSuccessful()) {
                return new SynchronousResult<>(new ApiTaskResult<>(input.getResult(), Status.RESULT_SUCCESS));
            }
            Exception e = input.getException();
            Status status = e instanceof ApiException
                    ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                    : new Status(CommonStatusCodes.INTERNAL_ERROR, e == null ? null : e.getMessage());
            return new SynchronousResult<>(new ApiTaskResult<>(null, status));
        }
    }
}
