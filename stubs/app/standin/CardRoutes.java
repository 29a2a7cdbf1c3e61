/*
 * Part of the stand-in back end (see StandInServer): the signed-in user's cards. Lists and single
 * cards (card/details), archive, favourite, cardholder-agreement acknowledgement, the merchants of a
 * card's client program, and the sealed card number and security code (card/unmask and
 * card/issue-virtual-card), sealed for the public key that the app sends so that only the app's
 * own key can open them. Data lives in memory for the server's lifetime.
 */
package app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public final class CardRoutes {
    private CardRoutes() {}

    /** Field names of the sealed JSON: the keys under which the app reads the number and the code. */
    static final String SEALED_NUMBER_KEY = "qaBE";
    static final String SEALED_CODE_KEY = "qaBg";

    /** One card as the server holds it; json() is the shape of the app's Card model. */
    public static final class StoredCard {
        public final String guid;
        public final String number;
        public final String securityCode;
        public final String expiry;
        public final String createdAt;
        public final double balance;
        public final String currency;
        public final String network;
        public final long clientProgramId;
        public boolean archived;
        public boolean favourite;
        public boolean registered;
        public boolean chaAcknowledged;
        public String chaAcknowledgedAt;

        public StoredCard(String guid, String number, String securityCode, String expiry, String createdAt,
                double balance, String currency, String network, long clientProgramId) {
            this.guid = guid;
            this.number = number;
            this.securityCode = securityCode;
            this.expiry = expiry;
            this.createdAt = createdAt;
            this.balance = balance;
            this.currency = currency;
            this.network = network;
            this.clientProgramId = clientProgramId;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("cpp_card_guid", guid);
            o.addProperty("cardId", guid.substring(0, Math.min(8, guid.length())));
            o.addProperty("expirationDate", expiry);
            o.addProperty("bin", number.substring(0, 6));
            o.addProperty("lastFour", number.substring(number.length() - 4));
            o.addProperty("isRegistered", registered);
            JsonObject balanceJson = new JsonObject();
            balanceJson.addProperty("currentBalance", balance);
            balanceJson.addProperty("availableBalance", balance);
            balanceJson.addProperty("blockedAmount", 0.0);
            balanceJson.addProperty("currencyCode", currency);
            o.add("balance", balanceJson);
            o.addProperty("paymentNetwork", network);
            o.addProperty("createdAt", createdAt);
            o.addProperty("isFavourite", favourite);
            o.addProperty("isArchived", archived);
            o.addProperty("chaAccessAcknowledged", chaAcknowledged);
            if (chaAcknowledgedAt != null) {
                o.addProperty("chaAccessAcknowledgedAt", chaAcknowledgedAt);
            }
            JsonObject product = new JsonObject();
            product.addProperty("clientProgramId", clientProgramId);
            product.addProperty("allowConvertToPhysical", false);
            o.add("productInformation", product);
            return o;
        }
    }

    /** A merchant where the cards of a client program can be used. */
    public static final class Merchant {
        final long clientProgramId;
        final String name;
        final String header;
        final String body;

        Merchant(long clientProgramId, String name, String header, String body) {
            this.clientProgramId = clientProgramId;
            this.name = name;
            this.header = header;
            this.body = body;
        }
    }

    /** The user's cards, by GUID, in the order they were added. */
    public static Map<String, StoredCard> cards(StandInServer server) {
        @SuppressWarnings("unchecked")
        Map<String, StoredCard> cards = (Map<String, StoredCard>) server.state.values.computeIfAbsent("cards.cards",
                k -> seedCards());
        return cards;
    }

    @SuppressWarnings("unchecked")
    static List<Merchant> merchants(StandInServer server) {
        return (List<Merchant>) server.state.values.computeIfAbsent("cards.merchants", k -> seedMerchants());
    }

    /** Several cards in different states: registered, favourite, agreement pending, archived. */
    private static Map<String, StoredCard> seedCards() {
        Map<String, StoredCard> cards = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
        StoredCard a = new StoredCard("c1a7f3e0-0001-4a51-9d1e-6f0a1b2c3d01", "4111111111111111", "123", "12/29",
                "2026-11-02T10:00:00Z", 50.00, "USD", "VISA", 101L);
        a.registered = true;
        a.favourite = true;
        a.chaAcknowledged = true;
        a.chaAcknowledgedAt = "2026-11-02T10:05:00Z";
        StoredCard b = new StoredCard("c1a7f3e0-0002-4a51-9d1e-6f0a1b2c3d02", "5105105105105100", "456", "08/28",
                "2026-12-01T09:30:00Z", 25.50, "USD", "MASTERCARD", 102L);
        b.registered = true;
        b.chaAcknowledged = false;
        StoredCard c = new StoredCard("c1a7f3e0-0003-4a51-9d1e-6f0a1b2c3d03", "4000056655665556", "789", "03/27",
                "2026-06-15T08:00:00Z", 0.00, "USD", "VISA", 101L);
        c.registered = true;
        c.chaAcknowledged = true;
        c.archived = true;
        StoredCard d = new StoredCard("c1a7f3e0-0004-4a51-9d1e-6f0a1b2c3d04", "4012888888881881", "321", "01/30",
                "2026-09-20T12:00:00Z", 100.00, "USD", "VISA", 103L);
        d.registered = false;
        d.chaAcknowledged = true;
        for (StoredCard card : new StoredCard[] {a, b, c, d}) {
            cards.put(card.guid, card);
        }
        return cards;
    }

    private static List<Merchant> seedMerchants() {
        List<Merchant> merchants = new ArrayList<>();
        merchants.add(new Merchant(101L, "Corner Grocer", "Groceries", "Use this card at any Corner Grocer store."));
        merchants.add(new Merchant(101L, "Green Market", "Groceries", "Use this card at any Corner Grocer store."));
        merchants.add(new Merchant(102L, "City Cinemas", "Entertainment", "Tickets and snacks at City Cinemas."));
        merchants.add(new Merchant(103L, "Fuel Stop", "Fuel", "Pay at the pump at Fuel Stop stations."));
        return merchants;
    }

    static void install(StandInServer server) {
        server.rest("POST", "card/details", request -> details(server, request.json()));
        server.rest("POST", "card/archive-card", request -> archive(server, request.json()));
        server.rest("POST", "card/favourite-card", request -> favourite(server, request.json()));
        server.rest("PUT", "card/cha-access-acknowledged", request -> acknowledge(server, request.json()));
        server.rest("POST", "card/unmask", request -> unmask(server, request.json()));
        server.rest("POST", "card/issue-virtual-card", request -> unmask(server, request.json()));
        server.rest("POST", "merchant/filter", request -> merchantFilter(server, request.json()));
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static StandInServer.Response error(int status, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        JsonArray errors = new JsonArray();
        errors.add(code);
        o.add("errors", errors);
        return StandInServer.Response.json(status, o.toString());
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("errors", new JsonArray());
        return o;
    }

    /**
     * One card when the request names a known GUID; otherwise a page of the cards (newest first),
     * only archived or only active ones when isArchived is given, with the total count.
     */
    private static StandInServer.Response details(StandInServer server, JsonObject body) {
        Map<String, StoredCard> cards = cards(server);
        String guid = string(body, "cpp_card_guid");
        JsonObject answer = ok();
        JsonArray data = new JsonArray();
        if (guid != null && !guid.isEmpty() && cards.containsKey(guid)) {
            data.add(cards.get(guid).json());
            answer.add("data", data);
            answer.addProperty("count", 1);
            return StandInServer.Response.json(200, answer.toString());
        }
        if (guid != null && !guid.isEmpty() && looksLikeGuid(guid)) {
            return error(404, "CARD_NOT_FOUND");
        }
        Boolean archived = body.has("isArchived") && !body.get("isArchived").isJsonNull()
                ? body.get("isArchived").getAsBoolean() : null;
        Boolean favourite = body.has("isFavorite") && !body.get("isFavorite").isJsonNull()
                ? body.get("isFavorite").getAsBoolean() : null;
        int limit = body.has("limit") ? Math.max(1, body.get("limit").getAsInt()) : 20;
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        List<StoredCard> matching = new ArrayList<>();
        synchronized (cards) {
            for (StoredCard card : cards.values()) {
                if (archived != null && card.archived != archived) continue;
                if (favourite != null && card.favourite != favourite) continue;
                matching.add(card);
            }
        }
        matching.sort(Comparator.comparing((StoredCard c) -> c.createdAt).reversed());
        int from = Math.min(matching.size(), (page - 1) * limit);
        int to = Math.min(matching.size(), from + limit);
        for (StoredCard card : matching.subList(from, to)) {
            data.add(card.json());
        }
        answer.add("data", data);
        answer.addProperty("count", matching.size());
        return StandInServer.Response.json(200, answer.toString());
    }

    private static boolean looksLikeGuid(String value) {
        return value.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
    }

    private static StandInServer.Response archive(StandInServer server, JsonObject body) {
        StoredCard card = cards(server).get(string(body, "cpp_card_guid"));
        if (card == null) {
            return error(404, "CARD_NOT_FOUND");
        }
        if (!body.has("isArchived") || body.get("isArchived").isJsonNull()) {
            return error(400, "INVALID_REQUEST");
        }
        card.archived = body.get("isArchived").getAsBoolean();
        JsonObject answer = ok();
        answer.addProperty("cpp_card_guid", card.guid);
        answer.addProperty("isArchived", card.archived);
        return StandInServer.Response.json(200, answer.toString());
    }

    private static StandInServer.Response favourite(StandInServer server, JsonObject body) {
        StoredCard card = cards(server).get(string(body, "cpp_card_guid"));
        if (card == null) {
            return error(404, "CARD_NOT_FOUND");
        }
        if (card.archived) {
            return error(409, "CARD_ARCHIVED");
        }
        card.favourite = body.has("isFavourite") && body.get("isFavourite").getAsBoolean();
        JsonObject answer = ok();
        answer.addProperty("cpp_card_guid", card.guid);
        answer.addProperty("isFavourite", card.favourite);
        return StandInServer.Response.json(200, answer.toString());
    }

    private static StandInServer.Response acknowledge(StandInServer server, JsonObject body) {
        StoredCard card = cards(server).get(string(body, "cpp_card_guid"));
        if (card == null) {
            return error(404, "CARD_NOT_FOUND");
        }
        card.chaAcknowledged = true;
        card.chaAcknowledgedAt = java.time.Instant.now().toString();
        return StandInServer.Response.json(200, ok().toString());
    }

    /** The card's number and code sealed for the client's public key, as the app's envelope. */
    private static StandInServer.Response unmask(StandInServer server, JsonObject body) throws Exception {
        StoredCard card = cards(server).get(string(body, "cpp_card_guid"));
        if (card == null) {
            return error(404, "CARD_NOT_FOUND");
        }
        String publicKey = string(body, "clientPublicKey");
        if (publicKey == null || publicKey.isEmpty()) {
            return error(400, "MISSING_PUBLIC_KEY");
        }
        JsonObject sealed = new JsonObject();
        sealed.addProperty(SEALED_NUMBER_KEY, card.number);
        sealed.addProperty(SEALED_CODE_KEY, card.securityCode);
        JsonObject answer = ok();
        answer.addProperty("cardId", card.guid);
        answer.addProperty("cardEnvelope", seal(sealed.toString(), publicKey));
        return StandInServer.Response.json(200, answer.toString());
    }

    /**
     * The envelope: the AES-256 key sealed with RSA-OAEP (SHA-256, MGF1 SHA-1), the 12-byte GCM
     * nonce and the AES-GCM ciphertext, each Base64, joined by dots.
     */
    static String seal(String plain, String publicKeyBase64) throws Exception {
        Base64.Encoder b64 = Base64.getEncoder();
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyBase64)));
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey aesKey = generator.generateKey();
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, nonce));
        byte[] sealed = aes.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.ENCRYPT_MODE, key,
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        byte[] wrappedKey = rsa.doFinal(aesKey.getEncoded());
        return b64.encodeToString(wrappedKey) + "." + b64.encodeToString(nonce) + "." + b64.encodeToString(sealed);
    }

    /** The program's terms and the names of the merchants that take its cards. */
    private static StandInServer.Response merchantFilter(StandInServer server, JsonObject body) {
        if (!body.has("clientProgramId") || body.get("clientProgramId").isJsonNull()) {
            return error(400, "INVALID_REQUEST");
        }
        long program = body.get("clientProgramId").getAsLong();
        JsonArray names = new JsonArray();
        Merchant first = null;
        for (Merchant merchant : merchants(server)) {
            if (merchant.clientProgramId == program) {
                if (first == null) first = merchant;
                JsonObject name = new JsonObject();
                name.addProperty("name", merchant.name);
                names.add(name);
            }
        }
        if (first == null) {
            return error(404, "NO_MERCHANTS");
        }
        JsonObject answer = ok();
        answer.addProperty("name", first.header);
        answer.addProperty("header", first.header);
        answer.addProperty("body", first.body);
        answer.addProperty("tcHeader", "Terms");
        answer.addProperty("tcDetails", "Use is subject to the card's terms and conditions.");
        answer.add("merchantList", names);
        return StandInServer.Response.json(200, answer.toString());
    }
}
