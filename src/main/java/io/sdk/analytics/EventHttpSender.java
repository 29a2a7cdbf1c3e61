package io.sdk.analytics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import io.featureflags.analytics.serialization.BatchJsonSerializer;
import io.sdk.logging.LogFactory;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import app.text.ObfuscatedStrings;

/**
 * Posts a list of events as one JSON batch. A non-2xx style failure is returned as false, while IO
 * failures are thrown to the caller.
 */
public class EventHttpSender {
    /**
     * MediaType for json body
     */
    public static final MediaType JSON = MediaType.parse(ObfuscatedStrings.getString("qqjg"));
    private final OkHttpClient httpClient;
    private final String url;
    private SdkInfo sdkInfo;
    private BatchJsonSerializer jsonSerializer;

    /**
     * Constructor
     *
     * @param httpClient     the http client
     * @param url            the server url
     * @param sdkInfo        the sdk info for the client
     * @param jsonSerializer the serializer for the event batch
     */
    public EventHttpSender(SdkInfo sdkInfo, BatchJsonSerializer jsonSerializer, String url, OkHttpClient httpClient) {
        this.httpClient = httpClient;
        this.url = url;
        this.sdkInfo = sdkInfo;
        this.jsonSerializer = jsonSerializer;
    }

    /**
     * Posts the events as a json batch to the server url
     *
     * @param events the events to send
     * @return true on success, false on failure
     */
    public boolean send(List<Event> events) throws IOException, JSONException {
        // The batch timestamp is the send time, not the time of any single event.
        long currentMillis = System.currentTimeMillis();
        EventBatch eventBatch = new EventBatch(sdkInfo, events, currentMillis);
        String json = jsonSerializer.toJson(eventBatch);
        RequestBody body = RequestBody.create(JSON, json);
        Request request =
                new Request.Builder().url(url).post(body).build();

        Response response = null;
        try {
            LogFactory.getLogger().debug("Sending http analytics events: " + json);
            // execute() may throw IOException, which propagates to the caller. The finally block
            // still runs.
            response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                LogFactory.getLogger().debug("Sending http analytics events succeeded");
                return true;
            } else {
                LogFactory.getLogger().debug("Sending http analytics events failed");
                return false;
            }
        } finally {
            // The response is null only when execute() threw. Otherwise it is closed on both the
            // success and the failure path.
            if (response != null) {
                response.close();
            }
        }
    }
}
