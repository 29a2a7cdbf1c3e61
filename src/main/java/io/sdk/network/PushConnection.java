/*
 * The constructor builds the request and starts a daemon reader thread immediately. Listeners
 * therefore run on that reader thread, and a listener added with on() is called only for events
 * dispatched after it was added. The volatile closed flag is shared between that thread and
 * callers: close() sets it and cancels the call, and the reader sets it on any exit.
 */
package io.sdk.network;

import io.featureflags.config.SdkSettings;
import io.sdk.configuration.RolloutConfig;
import io.sdk.configuration.RolloutEnvironment;
import io.sdk.logging.LogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A server-sent-event stream from the push address (with the app key as last path segment). Each
 * event name received is dispatched to the listeners added with on(); the connection counts as
 * closed once the stream ends, fails or close() is called, and is not reopened here.
 */
public class PushConnection {

    public interface EventListener {
        void onEvent();
    }

    /**
     * Copy-on-write lists let on() add a listener while the reader thread is iterating in
     * dispatch.
     */
    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();
    private volatile boolean closed;
    private volatile Call call;

    public PushConnection(OkHttpClient client, RolloutEnvironment environment, RolloutConfig config) {
        String url = environment.getPushURL();
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        // A missing or unparsable push address leaves the connection closed from the start, with
        // no call and no thread.
        if (base == null) {
            closed = true;
            return;
        }
        // The key is appended only for SdkSettings with a non-null key: a push address ending in
        // "/sse" with key "k1" becomes ".../sse/k1".
        if (config instanceof SdkSettings && ((SdkSettings) config).getRoxKey() != null) {
            base = base.newBuilder().addPathSegment(((SdkSettings) config).getRoxKey()).build();
        }
        Request request = new Request.Builder().url(base).header("Accept", "text/event-stream").build();
        call = client.newCall(request);
        Thread reader = new Thread(this::readStream, "flag-push");
        // As a daemon, the reader does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    public void on(String event, EventListener listener) {
        listeners.computeIfAbsent(event, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public boolean isConnectionClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        Call current = call;
        if (current != null) {
            // Cancelling makes a blocked execute or readLine throw IOException; because closed is
            // already set, the reader does not log that failure.
            current.cancel();
        }
    }

    /**
     * Reads "event:" lines; a blank line ends an event and dispatches it ("message" when the event
     * named none but carried data).
     */
    private void readStream() {
        // The response, and with it the stream, is closed on every exit path.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                LogFactory.getLogger().debug("Push connection refused: " + response);
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream(), StandardCharsets.UTF_8));
            String eventName = null;
            boolean hasData = false;
            String line;
            // closed is checked before each line, so events stop being dispatched once close() is
            // called, even before the cancel takes effect.
            while (!closed && (line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    // "event: update" followed by a blank line dispatches "update", and "data: x"
                    // followed by a blank line dispatches "message". A blank line on its own
                    // dispatches nothing. The data content itself is never used.
                    if (eventName != null || hasData) {
                        dispatch(eventName != null ? eventName : "message");
                    }
                    eventName = null;
                    hasData = false;
                } else if (line.startsWith("event:")) {
                    // trim removes the space that usually follows the colon.
                    eventName = line.substring("event:".length()).trim();
                } else if (line.startsWith("data:")) {
                    hasData = true;
                }
            }
        } catch (IOException e) {
            if (!closed) {
                LogFactory.getLogger().debug("Push connection failed", e);
            }
        } finally {
            // Any end of the stream, whether normal, failed or refused, marks the connection
            // closed, and nothing here reopens it.
            closed = true;
        }
    }

    private void dispatch(String event) {
        List<EventListener> forEvent = listeners.get(event);
        if (forEvent == null) {
            return;
        }
        for (EventListener listener : forEvent) {
            try {
                // A failing listener is logged, and the remaining listeners for the event still
                // run.
                listener.onEvent();
            } catch (RuntimeException e) {
                LogFactory.getLogger().error("Push listener failed", e);
            }
        }
    }
}
