/*
 * Stand-in for Adobe Target (Adobe Experience Platform Mobile SDK, not served by any registry).
 * No Target server exists here. Locations get their default content and a prefetch reports an
 * error. A raw request is answered from the activities held in memory (putActivity): for each mbox
 * the request names, its activity's first option and metrics, or no entry for an mbox without one;
 * with no activity at all there is no answer (null). The request and answer are read and written
 * under the same key strings that the app uses (its hidden keys stay keys here).
 */
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetPrefetch;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /** An activity a marketer set up on one mbox: the offer's content and type, and its metrics. */
    private static final Map<String, Map<String, Object>> ACTIVITIES = new ConcurrentHashMap<>();

    public static void putActivity(String mboxName, Object content, String contentType, Map<String, Object> metrics) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("ahqc", content);
        option.put("ahqa", contentType);
        option.put("ahqL", metrics);
        ACTIVITIES.put(mboxName, option);
    }

    public static void clearActivities() {
        ACTIVITIES.clear();
    }

    @SuppressWarnings("unchecked")
    public static void executeRawRequest(Map<String, Object> request, AdobeCallback<Map<String, Object>> callback) {
        if (ACTIVITIES.isEmpty()) {
            callback.call(null);
            return;
        }
        List<Map<String, Object>> mboxes = new ArrayList<>();
        Object execute = request.get("ahaA");
        Object requested = execute instanceof Map ? ((Map<String, Object>) execute).get("ahaw") : null;
        if (requested instanceof List) {
            for (Object entry : (List<Object>) requested) {
                Object name = entry instanceof Map ? ((Map<String, Object>) entry).get("ahaD") : null;
                Map<String, Object> option = name == null ? null : ACTIVITIES.get(name.toString());
                if (option == null) continue;
                Map<String, Object> mbox = new LinkedHashMap<>();
                mbox.put("ahqj", name.toString());
                List<Object> options = new ArrayList<>();
                options.add(option);
                mbox.put("ahqY", options);
                mboxes.add(mbox);
            }
        }
        Map<String, Object> executed = new LinkedHashMap<>();
        executed.put("ahqN", mboxes);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ahq6", executed);
        callback.call(answer);
    }

    public static void prefetchContent(List<TargetPrefetch> prefetches, TargetParameters parameters,
            AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call("Adobe Target is not available");
        }
    }
}
