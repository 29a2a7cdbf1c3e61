/*
 * Build constants for the billing address module. DEBUG is a compile-time constant, but each
 * string comes from a lookup call when the class initializes, so the strings are not inlined into
 * callers.
 */
package app.billingaddress;

import app.text.ObfuscatedStrings;

/**
 * Build configuration for the billingaddress feature module.
 */
public final class BillingAddressBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qaPy");
  public static final String FLAVOR = ObfuscatedStrings.getString("qaPH");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qaPP");
  
  public static final String billingAddressURL = ObfuscatedStrings.getString("qaP4");
}
