/*
 * Part of the stand-in back end (see StandInServer): the billing-address web widget, which the app
 * shows in its widget host (BillingAddressActivity -> WebViewContainer) at the address of
 * BillingAddressBuildConfig.billingAddressURL. The widget's page (GET /), and the widget's own back
 * end: a card's billing address (GET billing-address?cardGuid=...) and saving it (PUT
 * billing-address), for the user's cards of CardRoutes. Addresses live in memory for the server's
 * lifetime; a card starts with none.
 *
 * The page speaks to the app through the app's JavaScript bridge (WebViewBridge.showDataToNative);
 * the bridge's name and its callback types are hidden values, so the page uses their keys, which is
 * what the decoder stand-in gives the app.
 */
package app.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingRoutes {
    private BillingRoutes() {}

    /** The keys of the bridge's name and of its callback types (WebViewContainer, WebViewBridge). */
    static final String BRIDGE = "qNPD";
    static final String ON_SUCCESS = "qNPs";
    static final String ON_LOADING = "qNPZ";
    static final String ON_ERROR = "qNPi";
    static final String ON_PAGE_LOADED = "qNPO";
    /** The key of the message that WebViewBridge reads as "loading" (anything else: done). */
    static final String LOADING = "qNPe";

    /** The fields of an address, in the widget's form order; all but line2 are required. */
    static final String[] FIELDS = {"line1", "line2", "city", "region", "postalCode", "country"};

    /** A card's billing address as the widget's back end holds it. */
    public static final class Address {
        public final Map<String, String> fields;

        Address(Map<String, String> fields) {
            this.fields = fields;
        }

        JsonObject json(String cardGuid) {
            JsonObject o = new JsonObject();
            o.addProperty("cardGuid", cardGuid);
            for (String f : FIELDS) {
                o.addProperty(f, fields.getOrDefault(f, ""));
            }
            return o;
        }
    }

    /** The billing addresses of [server]'s cards, by card GUID. */
    public static Map<String, Address> addresses(StandInServer server) {
        @SuppressWarnings("unchecked")
        Map<String, Address> a = (Map<String, Address>) server.state.values.computeIfAbsent("billing.addresses",
                k -> new ConcurrentHashMap<String, Address>());
        return a;
    }

    static void install(StandInServer server) {
        server.rest("GET", "", request -> new StandInServer.Response(200, "text/html; charset=utf-8",
                page().getBytes(StandardCharsets.UTF_8)));

        server.rest("GET", "billing-address", request -> {
            String guid = queryValue(request.query, "cardGuid");
            if (guid == null || !CardRoutes.cards(server).containsKey(guid)) {
                return error(404, "CARD_NOT_FOUND", "No such card.");
            }
            Address address = addresses(server).get(guid);
            if (address == null) {
                return error(404, "NO_BILLING_ADDRESS", "The card has no billing address yet.");
            }
            return StandInServer.Response.json(200, address.json(guid).toString());
        });

        server.rest("PUT", "billing-address", request -> {
            JsonObject in = request.json();
            String guid = string(in, "cardGuid");
            if (guid == null || !CardRoutes.cards(server).containsKey(guid)) {
                return error(404, "CARD_NOT_FOUND", "No such card.");
            }
            Map<String, String> fields = new ConcurrentHashMap<>();
            for (String f : FIELDS) {
                String v = string(in, f);
                if (v != null && !v.trim().isEmpty()) {
                    fields.put(f, v.trim());
                } else if (!"line2".equals(f)) {
                    return error(400, "MISSING_FIELD", "The " + f + " of the address is missing.");
                }
            }
            if (!fields.get("postalCode").matches("[A-Za-z0-9 -]{3,10}")) {
                return error(400, "INVALID_POSTAL_CODE", "The postal code is not valid.");
            }
            Address address = new Address(fields);
            addresses(server).put(guid, address);
            return StandInServer.Response.json(200, address.json(guid).toString());
        });
    }

    private static StandInServer.Response error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return StandInServer.Response.json(status, o.toString());
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String queryValue(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The widget's page: a form for the card's billing address. It tells the app when it has
     * loaded, takes the configuration the app hands over (the card's GUID and the session token),
     * loads the card's address, saves it and reports the outcome through the bridge.
     */
    static String page() {
        StringBuilder fields = new StringBuilder();
        for (String f : FIELDS) {
            fields.append("<label>").append(f).append(" <input name=\"").append(f).append("\"></label>\n");
        }
        return "<!doctype html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Billing address</title></head>\n<body>\n"
                + "<form id=\"address\">\n" + fields + "<button type=\"submit\">Save</button>\n</form>\n"
                + "<script>\n"
                + "var config = null;\n"
                + "var FIELDS = " + StandInServer.GSON.toJson(FIELDS) + ";\n"
                + "function tell(type, message) { var b = window['" + BRIDGE + "']; if (b) b.showDataToNative(type, message); }\n"
                + "function call(method, path, body) {\n"
                + "  return fetch(path, { method: method, headers: { 'Content-Type': 'application/json',"
                + " 'Authorization': 'Bearer ' + (config ? config.token : '') }, body: body ? JSON.stringify(body) : undefined })\n"
                + "    .then(function (r) { return r.json().then(function (j) { return { ok: r.ok, body: j }; }); });\n"
                + "}\n"
                // The app hands the configuration over once the page reported itself loaded (the
                // script around it is a hidden value, WebViewContainer's qNPA ... qNPac).
                + "function configure(c) {\n"
                + "  config = c; tell('" + ON_LOADING + "', '" + LOADING + "');\n"
                + "  call('GET', 'billing-address?cardGuid=' + encodeURIComponent(c.cardGuid)).then(function (r) {\n"
                + "    tell('" + ON_LOADING + "', 'done');\n"
                + "    if (r.ok) FIELDS.forEach(function (f) { document.forms.address[f].value = r.body[f] || ''; });\n"
                + "  });\n"
                + "}\n"
                + "document.forms.address.addEventListener('submit', function (e) {\n"
                + "  e.preventDefault(); var body = { cardGuid: config.cardGuid };\n"
                + "  FIELDS.forEach(function (f) { body[f] = document.forms.address[f].value; });\n"
                + "  tell('" + ON_LOADING + "', '" + LOADING + "');\n"
                + "  call('PUT', 'billing-address', body).then(function (r) {\n"
                + "    tell('" + ON_LOADING + "', 'done');\n"
                + "    if (r.ok) tell('" + ON_SUCCESS + "', JSON.stringify(r.body)); else tell('" + ON_ERROR + "', r.body.message);\n"
                + "  });\n"
                + "});\n"
                + "window.addEventListener('load', function () { tell('" + ON_PAGE_LOADED + "'); });\n"
                + "</script>\n</body></html>\n";
    }
}
