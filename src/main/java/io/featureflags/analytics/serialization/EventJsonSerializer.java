/*
 * Converts single events to and from flat JSON objects holding time, flag, value and distinct id,
 * and adds the event type on output. Reading always builds an ImpressionEvent through its builder,
 * and writing casts the event to ImpressionEvent, so any other Event subclass raises
 * ClassCastException. JSON errors escape unwrapped through re, even from methods that do not
 * declare them.
 */
package io.featureflags.analytics.serialization;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.sdk.analytics.Event;
import io.sdk.analytics.ImpressionEvent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.ObfuscatedStrings;

public class EventJsonSerializer  implements JsonSerializer<Event>  {
    public static final String DISTINCT_ID = ObfuscatedStrings.getString("qqlp");
    public static final String EVENT_TYPE = ObfuscatedStrings.getString("qqlU");
    public static final String FLAG = ObfuscatedStrings.getString("qqlS");
    public static final String TIME = ObfuscatedStrings.getString("qql2");
    public static final String VALUE = ObfuscatedStrings.getString("qqlt");
    public static final Charset UTF_8 = Charset.forName(ObfuscatedStrings.getString("qql5"));
    @Override
    public Event fromJson(String json) {
        try {
            // Parsing the text first lets BatchJsonSerializer reuse the JSONObject overload for
            // array elements that are already parsed.
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            throw re(e);
        }
    }
    protected Event fromJson(JSONObject json) {
        try {
            ImpressionEvent.ImpressionEventBuilder impressionEventBuilder = new ImpressionEvent.ImpressionEventBuilder();
            // Each getter throws JSONException for a missing key, so all four fields are required;
            // the type field that toJsonObject writes is not read back.
            impressionEventBuilder.withTime(json.getLong(ObfuscatedStrings.getString("qqlG")));
            impressionEventBuilder.withDistinctId(json.getString(ObfuscatedStrings.getString("qqld")));
            impressionEventBuilder.withFlag(json.getString(ObfuscatedStrings.getString("qqlr")));
            impressionEventBuilder.withValue(json.getString(ObfuscatedStrings.getString("qqlB")));
            return impressionEventBuilder.build();
        } catch (JSONException e) {
            throw re(e);
        }
    }
    @Override
    public Event fromJson(byte[] json) throws JSONException {
        return fromJson(new String(json, UTF_8));
    }
    @Override
    public  byte[] toBytes(Event event) throws JSONException {
        return this.toJson(event).getBytes(UTF_8);
    }
    @Override
    public String toJson(Event event) {
        // Builds the object and renders it to text; toBytes then encodes that text with UTF_8.
        return JSONObjectInstrumentation.toString(toJsonObject(event));
    }
    protected JSONObject toJsonObject(Event event) {
        try {
            JSONObject json = new JSONObject();
            ImpressionEvent impressionEvent = (ImpressionEvent) event;
            json.put(ObfuscatedStrings.getString("qqlz"), impressionEvent.getTime());
            json.put(ObfuscatedStrings.getString("qqlO"), impressionEvent.getFlag());
            json.put(ObfuscatedStrings.getString("qqli"), impressionEvent.getValue());
            json.put(ObfuscatedStrings.getString("qql0"), impressionEvent.getDistinctId());
            // getType comes from Event, so the type string passed to the Event constructor is what
            // appears in the JSON.
            json.put(ObfuscatedStrings.getString("qqlZ"), impressionEvent.getType());
            return json;
        } catch (JSONException e) {
            throw re(e);
        }
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException re(Throwable t) throws T {
        throw (T) t;
    }
}
