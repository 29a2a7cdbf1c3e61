/*
 * Declares member injection for a TermsOfUseFragment through injectCardMainFragment.
 */
package app.di.component;

public interface CardMainFragmentInjector {
  void injectCardMainFragment(TermsOfUseFragment fragment);
}
