/* Stand-in for Adobe Target's TargetOrder (not served by any registry). */
package com.adobe.marketing.mobile.target;

import java.util.List;

public final class TargetOrder {
    private final String id;
    private final double total;
    private final List<String> purchasedProductIds;

    public TargetOrder(String id, double total, List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        this.purchasedProductIds = purchasedProductIds;
    }

    public String getId() { return id; }
}
