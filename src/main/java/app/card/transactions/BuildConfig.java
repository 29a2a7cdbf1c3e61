package app.card.transactions;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = ObfuscatedStrings.getString("q6Aa");
	public static final String FLAVOR = ObfuscatedStrings.getString("q6Aq");
	public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("q6AV");

	public static final String webWidgetHostID = ObfuscatedStrings.getString("q6A6");
	public static final String webWidgetUserAgent = ObfuscatedStrings.getString("q6AN");
}
