/*
 * Stand-in for Google Pay's Wallet entry point (play-services-wallet, which no registry here
 * serves). Google Pay is an outside payment service: this stand-in pays nothing. Its backend
 * answers "unpaid": not ready to pay, and every payment sheet comes back cancelled. Only code among
 * the tests may install another backend through setBackend.
 */
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {}

    /** What Google Pay would answer. */
    public interface Backend {
        boolean isReadyToPay(IsReadyToPayRequest request);

        /** The payment data the sheet returns, or null when the user cancels it. */
        PaymentData loadPaymentData(PaymentDataRequest request);
    }

    /** The stand-in's own answer: no payment is possible, the sheet is cancelled. */
    static final Backend UNPAID = new Backend() {
        @Override
        public boolean isReadyToPay(IsReadyToPayRequest request) {
            return false;
        }

        @Override
        public PaymentData loadPaymentData(PaymentDataRequest request) {
            return null;
        }
    };

    private static volatile Backend backend = UNPAID;

    static Backend backend() {
        return backend;
    }

    /** Installs [backend]; null restores the unpaid answer. */
    public static void setBackend(Backend newBackend) {
        backend = newBackend == null ? UNPAID : newBackend;
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
