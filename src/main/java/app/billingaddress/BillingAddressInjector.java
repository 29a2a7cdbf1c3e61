/*
 * Injection contract that BaseBillingAddressActivity casts its generated component to, so it can
 * inject itself.
 */
package app.billingaddress;

public interface BillingAddressInjector {
  void injectBillingAddressActivity(BillingAddressActivity activity);
}
