package app.core.di3;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = ObfuscatedStrings.decode("qVcg");
    public static final String FLAVOR = ObfuscatedStrings.decode("qVcm");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.decode("qVcQ");
    public static final String baseURL = ObfuscatedStrings.decode("qVcf");
    public static final String bffBaseURL = ObfuscatedStrings.decode("qVcY");
    public static final String ixbeniaSdkKey = ObfuscatedStrings.decode("qVcL");
    public static final String ixbeniaUserAgent = ObfuscatedStrings.decode("qVcC");
    public static final String keycloakBaseURL = ObfuscatedStrings.decode("qVcy");
    public static final String keycloakClientId = ObfuscatedStrings.decode("qVcH");
    public static final String paymentPlusBaseUrl = ObfuscatedStrings.decode("qVcP");
    public static final String refererUrl = ObfuscatedStrings.decode("qVc4");
    public static final String shoppingCampaignId = ObfuscatedStrings.decode("qVcv");
    public static final String shoppingCatalogId = ObfuscatedStrings.decode("qVc1");
    public static final String shoppingCheckoutTenantId = ObfuscatedStrings.decode("qVc9");
    public static final String shoppingHeaderTenantKey = ObfuscatedStrings.decode("qVcn");
    public static final String tenantKey = ObfuscatedStrings.decode("qVcp");
}
