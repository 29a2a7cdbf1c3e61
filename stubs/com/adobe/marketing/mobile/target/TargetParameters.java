/* Stand-in for Adobe Target's TargetParameters (not served by any registry): holds what it is given. */
package com.adobe.marketing.mobile.target;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TargetParameters {
    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;
    private final TargetProduct product;
    private final TargetOrder order;

    private TargetParameters(Builder b) {
        parameters = Collections.unmodifiableMap(new HashMap<>(b.parameters));
        profileParameters = Collections.unmodifiableMap(new HashMap<>(b.profileParameters));
        product = b.product;
        order = b.order;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new HashMap<>();
        private final Map<String, String> profileParameters = new HashMap<>();
        private TargetProduct product;
        private TargetOrder order;

        public Builder() {}

        public Builder parameters(Map<String, String> p) { if (p != null) parameters.putAll(p); return this; }
        public Builder profileParameters(Map<String, String> p) { if (p != null) profileParameters.putAll(p); return this; }
        public Builder product(TargetProduct p) { product = p; return this; }
        public Builder order(TargetOrder o) { order = o; return this; }
        public TargetParameters build() { return new TargetParameters(this); }
    }
}
