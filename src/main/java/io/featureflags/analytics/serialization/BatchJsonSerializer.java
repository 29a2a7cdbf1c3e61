/*
 * Converts an EventBatch to and from JSON: the batch's SdkInfo fields and time become top-level
 * values, and its events become a JSON array whose elements are handled by the wrapped
 * EventJsonSerializer. The byte forms are the JSON text encoded with the charset held in UTF_8.
 * Reading rebuilds SdkInfo through its builder and parses every array element, and any missing key
 * or wrong type raises JSONException.
 */
package io.featureflags.analytics.serialization;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.sdk.analytics.Event;
import io.sdk.analytics.EventBatch;
import io.sdk.analytics.SdkInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.ObfuscatedStrings;

public class BatchJsonSerializer
        implements JsonSerializer<EventBatch> {
    public static final String ANALYTICS_VERSION = ObfuscatedStrings.getString("qqla");
    public static final String DISTINCT_ID = ObfuscatedStrings.getString("qqlq");
    public static final String EVENTS = ObfuscatedStrings.getString("qqlV");
    public static final String EVENT_TYPE = ObfuscatedStrings.getString("qql6");
    public static final String EXPERIMENT_ID = ObfuscatedStrings.getString("qqlN");
    public static final String EXPERIMENT_VERSION = ObfuscatedStrings.getString("qqlj");
    public static final String FLAG = ObfuscatedStrings.getString("qql3");
    public static final String PLATFORM = ObfuscatedStrings.getString("qqll");
    public static final String ROLLOUT_KEY = ObfuscatedStrings.getString("qqlE");
    public static final String SDK_VERSION = ObfuscatedStrings.getString("qqlo");
    public static final String TIME = ObfuscatedStrings.getString("qqlg");
    public static final String VALUE = ObfuscatedStrings.getString("qqlm");
    public static final Charset UTF_8 = Charset.forName(ObfuscatedStrings.getString("qqlQ"));
    /**
     * Its protected JSONObject methods are called directly here because both classes share a
     * package.
     */
    private EventJsonSerializer serializer;

    public BatchJsonSerializer(EventJsonSerializer eventJsonSerializer) {
        this.serializer = eventJsonSerializer;
    }
    private List<Event> parseEvents(JSONArray jsonArray) {
        try {
            // Presizes to the array length; one element that is not an object or fails to parse
            // aborts the whole batch.
            ArrayList<Event> parsedEvents = new ArrayList<Event>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Event parsedEvent = this.serializer.fromJson(jsonArray.getJSONObject(i));
                parsedEvents.add(parsedEvent);
            }
            return parsedEvents;
        } catch (JSONException e) {
            // The element's JSONException leaves through re unwrapped, so fromJson callers can
            // still catch it as JSONException although parseEvents declares nothing.
            throw re(e);
        }
    }
    private JSONArray serializeEvents(List<Event> events) {
        // Each event becomes a JSONObject rather than a string, so the array nests objects instead
        // of quoted text.
        List serializedEvents = new ArrayList(events.size());
        for (int i = 0; i < events.size(); i++) {
            serializedEvents.add(this.serializer.toJsonObject((Event) events.get(i)));
        }
        return new JSONArray(serializedEvents);
    }
    @Override
    public EventBatch fromJson(String json) throws JSONException {
        SdkInfo.SdkInfoBuilder sdkInfoBuilder = new SdkInfo.SdkInfoBuilder();
        JSONObject jsonObject = new JSONObject(json);
        // getLong and getString throw JSONException when a key is absent or has the wrong type, so
        // every field here is required.
        long eventTime = jsonObject.getLong(ObfuscatedStrings.getString("qqlf"));
        sdkInfoBuilder.withVersion(jsonObject.getString(ObfuscatedStrings.getString("qqlY")));
        sdkInfoBuilder.withSdkVersion(jsonObject.getString(ObfuscatedStrings.getString("qqlL")));
        sdkInfoBuilder.withRolloutKey(jsonObject.getString(ObfuscatedStrings.getString("qqlC")));
        sdkInfoBuilder.withPlatform(jsonObject.getString(ObfuscatedStrings.getString("qqly")));
        SdkInfo sdkInfo = sdkInfoBuilder.build();
        List<Event> events = parseEvents(jsonObject.getJSONArray(ObfuscatedStrings.getString("qqlH")));
        return new EventBatch(sdkInfo, events, eventTime);
    }
    @Override
    public EventBatch fromJson(byte[] json) throws JSONException {
        // Decodes with the same charset that toBytes encodes with.
        return fromJson(new String(json, UTF_8));
    }
    @Override
    public byte[] toBytes(EventBatch batch) throws JSONException {
        return this.toJson(batch).getBytes(UTF_8);
    }
    @Override
    public String toJson(EventBatch batch) throws JSONException {
        JSONObject json = new JSONObject();
        // getBase supplies the SdkInfo whose analytics version, SDK version, platform and rollout
        // key are each written under their own key.
        SdkInfo sdkInfo = batch.getBase();
        json.put(ObfuscatedStrings.getString("qqlP"), sdkInfo.getAnalyticsVersion());
        json.put(ObfuscatedStrings.getString("qql4"), sdkInfo.getSdkVersion());
        json.put(ObfuscatedStrings.getString("qqlv"), sdkInfo.getPlatform());
        json.put(ObfuscatedStrings.getString("qql1"), sdkInfo.getRolloutKey());
        json.put(ObfuscatedStrings.getString("qql9"), batch.getTime());
        JSONArray eventsArray = serializeEvents(batch.getEvents());
        json.put(ObfuscatedStrings.getString("qqln"), eventsArray);
        return JSONObjectInstrumentation.toString(json);
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException re(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw re(e) so the compiler treats
        // that branch as ending.
        throw (T) t;
    }
}
