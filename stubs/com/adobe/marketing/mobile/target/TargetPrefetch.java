/* Stand-in for Adobe Target's TargetPrefetch (not served by any registry). */
package com.adobe.marketing.mobile.target;

public final class TargetPrefetch {
    private final String mboxName;
    private final TargetParameters targetParameters;

    public TargetPrefetch(String mboxName, TargetParameters targetParameters) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
    }

    public String getMboxName() { return mboxName; }
    public TargetParameters getTargetParameters() { return targetParameters; }
}
