/*
 * Part of the stand-in back end (see StandInServer): adding cards and setting a card's PIN.
 *  - POST card/nonce, POST card/validate-cdas: a contactless card read over NFC. The server issues a
 *    one-time nonce; the card signs it; the server checks the signature with the card's key and
 *    adds the card. The card numbers and signatures arrive in the app's own hex text
 *    (io.hexutil.HexUtils.hexify), so the server compares them in that form.
 *  - POST card/redeem: a redeem code, good once, adds the card it stands for.
 *  - GET redeem: a card's QR link; it redirects to the app's landing host with the link's query.
 *  - PUT card/pin: stores a card's new PIN (four digits).
 *  - POST provision/card-payload: the opaque payload that pushes a card to a device wallet.
 * State is kept here, in memory, for the server's lifetime.
 */
package app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.hexutil.HexUtils;

public final class AddCardRoutes {
    private AddCardRoutes() {}

    /** A physical contactless card the server knows: its number and the key it signs nonces with. */
    public static final class ContactlessCard {
        public final byte[] number;
        public final byte[] key;

        public ContactlessCard(byte[] number, byte[] key) {
            this.number = number.clone();
            this.key = key.clone();
        }

        /** The card's signature over a nonce (HMAC-SHA256 with the card's key). */
        public byte[] sign(byte[] nonce) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                return mac.doFinal(nonce);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A card added to the user's wallet by this file's routes. */
    public static final class AddedCard {
        public final String cardGuid;
        public final String how;

        AddedCard(String cardGuid, String how) {
            this.cardGuid = cardGuid;
            this.how = how;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<StandInServer, Data> DATA = Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** This file's part of one server's state. */
    public static final class Data {
        /** Contactless cards by their number in the app's hex text. */
        public final Map<String, ContactlessCard> contactlessCards = new ConcurrentHashMap<>();
        /** Nonces issued and not used yet, in the app's hex text. */
        final Set<String> openNonces = ConcurrentHashMap.newKeySet();
        /** Redeem codes not used yet, each with the GUID of the card it adds. */
        public final Map<String, String> redeemCodes = new ConcurrentHashMap<>();
        /** PINs by card GUID. */
        public final Map<String, String> pins = new ConcurrentHashMap<>();
        /** Cards added, in order. */
        public final List<AddedCard> added = Collections.synchronizedList(new ArrayList<>());
        /** Payloads handed out for device wallets, by card GUID. */
        public final Map<String, String> walletPayloads = new ConcurrentHashMap<>();
    }

    /** The state of [server]'s add-card routes. */
    public static Data data(StandInServer server) {
        synchronized (DATA) {
            return DATA.computeIfAbsent(server, s -> new Data());
        }
    }

    static void install(StandInServer server) {
        Data d = data(server);

        server.rest("POST", "card/nonce", request -> {
            byte[] nonce = new byte[8];
            RANDOM.nextBytes(nonce);
            // The app decodes the nonce with HexUtils.hexStringToBytes: plain hex digits.
            StringBuilder hex = new StringBuilder();
            for (byte b : nonce) {
                hex.append(String.format("%02x", b & 0xff));
            }
            // The card answers with the nonce as it signed it, in the app's hex text.
            d.openNonces.add(HexUtils.hexify(nonce));
            JsonObject body = ok();
            body.addProperty("serverNonce", hex.toString());
            return StandInServer.Response.json(200, body.toString());
        });

        server.rest("POST", "card/validate-cdas", request -> {
            JsonObject in = request.json();
            String number = string(in, "proxyCardNumber");
            String nonce = string(in, "cardNonce");
            String cdas = string(in, "cdas");
            if (number == null || nonce == null || cdas == null) {
                return error(400, "MISSING_FIELD");
            }
            // A nonce is good for one check only.
            if (!d.openNonces.remove(nonce)) {
                return error(400, "INVALID_NONCE");
            }
            ContactlessCard card = d.contactlessCards.get(number);
            if (card == null) {
                return error(404, "CARD_NOT_FOUND");
            }
            byte[] nonceBytes = fromAppHex(nonce);
            if (nonceBytes == null || !HexUtils.hexify(card.sign(nonceBytes)).equals(cdas)) {
                return error(400, "INVALID_CDAS");
            }
            String guid = addCard(d, "contactless:" + number);
            addToCards(server, guid, number);
            JsonObject body = ok();
            body.addProperty("cpp_card_guid", guid);
            return StandInServer.Response.json(200, body.toString());
        });

        server.rest("GET", "redeem", request -> StandInServer.Response.redirect(
                "https://app.example/add-card" + (request.query == null ? "" : "?" + request.query)));

        server.rest("POST", "card/redeem", request -> {
            String code = string(request.json(), "code");
            if (code == null || code.trim().isEmpty()) {
                return error(400, "MISSING_CODE");
            }
            String guid = d.redeemCodes.remove(code.trim());
            if (guid == null) {
                return error(400, "INVALID_CODE");
            }
            d.added.add(new AddedCard(guid, "redeem"));
            addToCards(server, guid, String.format("4%015d", Math.abs((long) guid.hashCode())));
            JsonObject body = ok();
            body.addProperty("cpp_card_guid", guid);
            return StandInServer.Response.json(200, body.toString());
        });

        server.rest("PUT", "card/pin", request -> {
            JsonObject in = request.json();
            String guid = string(in, "cpp_card_guid");
            String pin = string(in, "newPin");
            if (guid == null || guid.isEmpty()) {
                return error(400, "MISSING_CARD");
            }
            if (pin == null || !pin.matches("[0-9]{4}")) {
                return error(400, "INVALID_PIN");
            }
            d.pins.put(guid, pin);
            return StandInServer.Response.json(200, ok().toString());
        });

        server.rest("POST", "provision/card-payload", request -> {
            JsonObject in = request.json();
            String token = string(in, "cardGUID");
            if (token == null || token.isEmpty()) {
                return error(400, "MISSING_CARD");
            }
            String payload = Base64.getEncoder().encodeToString(
                    (token + ":" + string(in, "installationId") + ":" + UUID.randomUUID())
                            .getBytes(StandardCharsets.UTF_8));
            d.walletPayloads.put(token, payload);
            JsonObject body = new JsonObject();
            body.addProperty("opaque_payment_card", payload);
            return StandInServer.Response.json(200, body.toString());
        });
    }

    /** The bytes of text written by HexUtils.hexify, or null when it is not such text. */
    private static byte[] fromAppHex(String text) {
        String[] digits = new String[16];
        for (int i = 0; i < 16; i++) {
            digits[i] = HexUtils.hexify(i).substring(HexUtils.hexify(0).length() / 2);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int pos = 0;
        while (pos < text.length()) {
            int hi = digitAt(text, pos, digits);
            if (hi < 0) return null;
            pos += digits[hi].length();
            int lo = digitAt(text, pos, digits);
            if (lo < 0) return null;
            pos += digits[lo].length();
            out.write((hi << 4) | lo);
        }
        return out.toByteArray();
    }

    private static int digitAt(String text, int pos, String[] digits) {
        int best = -1;
        for (int i = 0; i < 16; i++) {
            if (text.startsWith(digits[i], pos) && (best < 0 || digits[i].length() > digits[best].length())) {
                best = i;
            }
        }
        return best;
    }

    /** An added card becomes one of the user's cards on the card service (CardRoutes), new and active. */
    private static void addToCards(StandInServer server, String guid, String number) {
        CardRoutes.cards(server).put(guid, new CardRoutes.StoredCard(guid, number, "000", "12/30",
                java.time.Instant.now().toString(), 0.00, "USD", "VISA", 101L));
    }

    private static String addCard(Data d, String how) {
        String guid = UUID.randomUUID().toString();
        d.added.add(new AddedCard(guid, how));
        return guid;
    }

    private static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("errors", new JsonArray());
        return body;
    }

    private static StandInServer.Response error(int status, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        JsonArray errors = new JsonArray();
        errors.add(code);
        body.add("errors", errors);
        return StandInServer.Response.json(status, body.toString());
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
