/*
 * Contract for supplying dependencies to an OtpFragment handed in by the caller.
 */
package app.account;

public interface OtpAuthFragmentInjector {

    void injectOtpAuthFragment(OtpFragment otpFragment);
}
