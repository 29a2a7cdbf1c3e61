package com.braranex.otp;

/** Injects the card-retrieval code screen; implemented by the fragment component. */
public interface OTPFragment_GeneratedInjector {
    void injectOTPFragment(OTPFragment otpFragment);
}
