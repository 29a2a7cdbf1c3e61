/*
 * Contract for supplying dependencies to an AuthHomeFragment passed in.
 */
package app.account;

public interface AuthFragmentInjector {

    void injectAuthFragment(AuthHomeFragment authFragment);

}
