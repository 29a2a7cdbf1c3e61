/*
 * Stand-in for Adobe Target (Adobe Experience Platform Mobile SDK, not served by any registry).
 * No Target server exists here, so no experience is ever returned: each location gets its default
 * content, a raw request gets no answer (null), and a prefetch reports an error.
 */
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetPrefetch;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;
import java.util.Map;

public final class Target {
    private Target() {}

    public static void resetExperience() {}

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            if (request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }

    public static void executeRawRequest(Map<String, Object> request, AdobeCallback<Map<String, Object>> callback) {
        callback.call(null);
    }

    public static void prefetchContent(List<TargetPrefetch> prefetches, TargetParameters parameters,
            AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call("Adobe Target is not available");
        }
    }
}
