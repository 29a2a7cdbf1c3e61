/*
 * Contract for supplying dependencies to a TwoFactorFragment through one injection call.
 */
package app.account;

public interface UnAuthFragmentInjector {

    void injectUnAuthFragment(TwoFactorFragment unAuthFragment);

}
