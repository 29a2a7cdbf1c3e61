/*
 * Stand-in for the app's back end, which can't be had: one small HTTP server on 127.0.0.1 (the
 * JDK's com.sun.net.httpserver) for the REST paths and the GraphQL endpoint, holding its state in
 * memory. Started by the start command and by the tests; pointAppAt() sets the obfuscated.<key>
 * system properties of the app's server addresses to it. Routes are added by Routes.install; GraphQL
 * answers are written with GraphQlAnswers (the app's own Apollo adapters).
 */
package app.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer implements AutoCloseable {
    /** Keys of the server addresses that the app passes to Retrofit baseUrl. */
    public static final String[] REST_BASE_URL_KEYS = {
            "qVVa8",  // NetworkModule.provideRetrofit
            "qVVqj",  // NetworkModule.provideSecondaryRetrofit
            "aBq",    // RetrofitProvider (risk widget), production
            "aBV",    // RetrofitProvider (risk widget), development and default
            "qaP4",   // BillingAddressBuildConfig.billingAddressURL (the billing-address widget, BillingRoutes)
    };
    /** Keys of the server addresses that the app passes to Apollo serverUrl. */
    public static final String[] GRAPHQL_URL_KEYS = {
            "qVVaZ",  // NetworkModule.provideApolloClient
    };
    public static final String GRAPHQL_PATH = "/graphql";

    /** A request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The body as a JSON object, or an empty object when there is none. */
        public JsonObject json() {
            if (body == null || body.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A GraphQL request: the operation's name and its variables. */
    public static final class Operation {
        public final String name;
        public final JsonObject variables;
        public final Request request;

        Operation(String name, JsonObject variables, Request request) {
            this.name = name;
            this.variables = variables;
            this.request = request;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** The Location header of a redirect; null for other answers. */
        public final String location;

        public Response(int status, String contentType, byte[] body) {
            this(status, contentType, body, null);
        }

        private Response(int status, String contentType, byte[] body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }

        /** A redirect (302) to location. */
        public static Response redirect(String location) {
            return new Response(302, "text/plain", new byte[0], location);
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(int status, Object value) {
            return json(status, GSON.toJson(value));
        }

        public static Response status(int status) {
            return new Response(status, "application/json; charset=utf-8", new byte[0]);
        }
    }

    public interface RestHandler {
        Response handle(Request request) throws Exception;
    }

    /** Answers one GraphQL operation with the whole response JSON ({"data": ...}). */
    public interface GraphQlHandler {
        String handle(Operation operation) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, RestHandler> rest = new ConcurrentHashMap<>();
    private final Map<String, GraphQlHandler> graphql = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unanswered = Collections.synchronizedList(new ArrayList<>());
    /** The back end's data, kept in memory for the server's lifetime. */
    public final StandInState state = new StandInState();

    private StandInServer(HttpServer server) {
        this.server = server;
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Starts a server with every route of Routes on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer s = new StandInServer(http);
        Routes.install(s);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Root of the REST paths, with the trailing slash that Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String graphqlUrl() {
        return "http://127.0.0.1:" + port() + GRAPHQL_PATH;
    }

    /** Points the app's server addresses (and only those) at this server. */
    public StandInServer pointAppAt() {
        for (String key : REST_BASE_URL_KEYS) {
            System.setProperty("obfuscated." + key, baseUrl());
        }
        for (String key : GRAPHQL_URL_KEYS) {
            System.setProperty("obfuscated." + key, graphqlUrl());
        }
        return this;
    }

    /** Removes what pointAppAt set. */
    public static void unpointApp() {
        for (String key : REST_BASE_URL_KEYS) {
            System.clearProperty("obfuscated." + key);
        }
        for (String key : GRAPHQL_URL_KEYS) {
            System.clearProperty("obfuscated." + key);
        }
    }

    /** Adds a REST route; path is relative to the base URL, as in the app's Retrofit interfaces. */
    public void rest(String method, String path, RestHandler handler) {
        rest.put(method.toUpperCase() + " /" + stripSlash(path), handler);
    }

    /** Adds a GraphQL operation, named by the app's own OPERATION_NAME constant. */
    public void graphql(String operationName, GraphQlHandler handler) {
        graphql.put(operationName, handler);
    }

    /** Adds a GraphQL operation by the app's operation itself (its name() is its OPERATION_NAME). */
    public void graphql(com.apollographql.apollo3.api.Operation<?> operation, GraphQlHandler handler) {
        graphql(operation.name(), handler);
    }

    /** "METHOD path -> status" of each request served, in order. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Requests that no route answered. */
    public List<String> unanswered() {
        synchronized (unanswered) {
            return new ArrayList<>(unanswered);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static String stripSlash(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Response response;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                    readAll(exchange.getRequestBody()));
            response = GRAPHQL_PATH.equals(request.path) ? serveGraphQl(request) : serveRest(request);
            if (response == null) {
                unanswered.add(what);
                response = Response.json(404, "{\"message\":\"no stand-in route\"}");
            }
        } catch (Exception e) {
            response = Response.json(500, "{\"message\":" + GSON.toJson(String.valueOf(e)) + "}");
        }
        log.add(what + " -> " + response.status);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        if (response.location != null) {
            exchange.getResponseHeaders().set("Location", response.location);
        }
        if (response.body.length == 0) {
            exchange.sendResponseHeaders(response.status, -1);
        } else {
            exchange.sendResponseHeaders(response.status, response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private Response serveRest(Request request) throws Exception {
        RestHandler handler = rest.get(request.method + " " + request.path);
        return handler == null ? null : handler.handle(request);
    }

    private Response serveGraphQl(Request request) throws Exception {
        JsonObject body = request.json();
        String name = body.has("operationName") && !body.get("operationName").isJsonNull()
                ? body.get("operationName").getAsString() : null;
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject()
                ? body.getAsJsonObject("variables") : new JsonObject();
        GraphQlHandler handler = name == null ? null : graphql.get(name);
        if (handler == null) {
            return null;
        }
        return Response.json(200, handler.handle(new Operation(name, variables, request)));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
