/*
 * Declares the single method through which a component injects ProfileFragment.
 */
package app.core.profile.ui;

public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
