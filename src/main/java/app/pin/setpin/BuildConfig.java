package app.pin.setpin;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
	
	public static final String BUILD_TYPE = ObfuscatedStrings.getString("aZf");
	public static final boolean DEBUG = false;
	public static final String FLAVOR = ObfuscatedStrings.getString("aZY");
	public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("aZL");
	public static final String webWidgetHostID = ObfuscatedStrings.getString("aZC");
	public static final String webWidgetUserAgent = ObfuscatedStrings.getString("aZy");
}
