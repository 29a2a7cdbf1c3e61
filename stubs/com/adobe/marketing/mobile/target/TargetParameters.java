/* Stand-in for Adobe Target's TargetParameters (not served by any registry): the Target stand-in reads none of them. */
package com.adobe.marketing.mobile.target;

import java.util.Map;

public final class TargetParameters {
    private TargetParameters() {}

    public static final class Builder {
        public Builder() {}

        public Builder parameters(Map<String, String> p) { return this; }
        public Builder profileParameters(Map<String, String> p) { return this; }
        public Builder product(TargetProduct p) { return this; }
        public Builder order(TargetOrder o) { return this; }
        public TargetParameters build() { return new TargetParameters(); }
    }
}
