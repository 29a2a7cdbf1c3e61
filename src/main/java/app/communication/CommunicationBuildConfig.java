/*
 * Build constants for the communication module, including a user preference app id. DEBUG is a
 * compile-time constant. Every string is instead computed by a lookup call during class
 * initialization, so it is read at run time rather than inlined.
 */
package app.communication;

import app.text.ObfuscatedStrings;

/**
 * Build configuration for the communication feature module.
 */
public final class CommunicationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("aLa");
  public static final String FLAVOR = ObfuscatedStrings.getString("aLq");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("aLV");
  public static final String VERSION_NAME = ObfuscatedStrings.getString("aL6");
  
  public static final String userPreferenceAppId = ObfuscatedStrings.getString("aLN");
}
