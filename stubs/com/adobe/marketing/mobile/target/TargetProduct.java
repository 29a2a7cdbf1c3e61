/* Stand-in for Adobe Target's TargetProduct (not served by any registry). */
package com.adobe.marketing.mobile.target;

public final class TargetProduct {
    private final String id;
    private final String categoryId;

    public TargetProduct(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    public String getId() { return id; }
}
