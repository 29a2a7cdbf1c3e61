/*
 * Part of the stand-in back end (see StandInServer): sign-in with an e-mail and a one-time code
 * (OtpApiService). A code is issued per e-mail in a session of its own and "sent" to an outbox that
 * stands in for the user's mailbox; the code is checked, failures are counted, and an e-mail is
 * locked out after too many. A first sign-in of an e-mail asks for the profile (first and last
 * name) before tokens are issued; later sign-ins get the tokens at once.
 *
 * Also the token checks (TokenService): a provisioning token names a card (validate-token-pub
 * answers whether the card already belongs to a user: type 2, a returning user, else 1), and a
 * signed-in user's access token reaches the user's card (validate-token), which claims the card of
 * the last provisioning token checked when the user has none yet.
 *
 * And the identity provider of the Keycloak sign-in (OpenID Connect, as AppAuth speaks it): the
 * authorization endpoint answers a sign-in page's result, where to send the browser next: the app's redirect URI
 * with a one-time authorization code for the account named in login_hint (a stand-in account
 * when none is named); the token endpoint exchanges the code, or a refresh token, for tokens; the
 * end-session endpoint ends the session and redirects back. pointIdentityProviderAt() points the
 * app's identity-provider addresses (keys qaCR, qaCD, qaCI, qaCw) at this server.
 *
 * Codes the app maps by their keys (the decoder stand-in returns the key):
 *   qaNq0 - AuthError.fromCode: RateLimitedAuthError, the lockout;
 *   qaNqP - OtpLoginService.CODE_PROFILE_INCOMPLETE, checked by AuthFlowImpl;
 *   qNgqE - SessionErrorHandler: the session is not (or no longer) valid, log out.
 * Other failures use the server's own codes, which the app shows as an unknown error.
 */
package app.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class OtpRoutes {
    public static final String REQUEST_PATH = "auth/otp/request";
    public static final String VALIDATE_PATH = "auth/otp/validate";
    public static final String COMPLETE_PROFILE_PATH = "auth/profile/complete";
    public static final String VALIDATE_TOKEN_PATH = "auth/validate-token";
    public static final String VALIDATE_TOKEN_PUB_PATH = "auth/validate-token-pub";
    public static final String IDP_AUTHORIZE_PATH = "idp/auth";
    public static final String IDP_TOKEN_PATH = "idp/token";
    public static final String IDP_REGISTER_PATH = "idp/register";
    public static final String IDP_LOGOUT_PATH = "idp/logout";
    /** The account the identity provider signs in when the request names none. */
    public static final String IDP_DEFAULT_ACCOUNT = "keycloak.user@example.com";

    public static final String CODE_LOCKED_OUT = "qaNq0";
    public static final String CODE_PROFILE_INCOMPLETE = "qaNqP";
    public static final String CODE_INVALID_EMAIL = "otp-invalid-email";
    public static final String CODE_WRONG_OTP = "otp-wrong-code";
    public static final String CODE_EXPIRED_OTP = "otp-expired";
    public static final String CODE_UNKNOWN_SESSION = "otp-unknown-session";
    public static final String CODE_NAME_REQUIRED = "profile-name-required";
    public static final String CODE_UNAUTHORIZED = "qNgqE";
    public static final String CODE_TOKEN_INVALID = "token-invalid";
    public static final String CODE_NO_CARD = "token-no-card";

    /** Wrong codes allowed in a row before the e-mail is locked out. */
    public static final int MAX_FAILURES = 3;
    /** How long a lockout lasts: the app's RateLimitedAuthError assumes five minutes. */
    public static final long LOCKOUT_MS = 300_000L;
    /** How long a code is valid. */
    public static final long CODE_VALID_MS = 300_000L;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One code sent to an e-mail. */
    static final class OtpSession {
        final String id = UUID.randomUUID().toString();
        final String email;
        final String code;
        final long validUntil;
        boolean verified;

        OtpSession(String email, String code, long validUntil) {
            this.email = email;
            this.code = code;
            this.validUntil = validUntil;
        }
    }

    /** A user whose profile is complete. */
    static final class User {
        final String id = UUID.randomUUID().toString();
        final String email;
        final String firstName;
        final String lastName;

        User(String email, String firstName, String lastName) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    /** A card that a provisioning token names, and the user it belongs to once claimed. */
    static final class ProvisionedCard {
        final String cardGuid;
        volatile String ownerEmail;

        ProvisionedCard(String cardGuid) {
            this.cardGuid = cardGuid;
        }
    }

    /** The sign-in data of one server. */
    static final class Data {
        final Map<String, ProvisionedCard> provisioningTokens = new ConcurrentHashMap<>();
        final Map<String, String> accessTokens = new ConcurrentHashMap<>();
        volatile String lastPubToken;
        final Map<String, String> authorizationCodes = new ConcurrentHashMap<>();
        final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
        final Map<String, Map<String, java.util.List<String>>> lastHeaders = new ConcurrentHashMap<>();
        final Map<String, OtpSession> sessions = new ConcurrentHashMap<>();
        final Map<String, String> outbox = new ConcurrentHashMap<>();
        final Map<String, Integer> failures = new ConcurrentHashMap<>();
        final Map<String, Long> lockedUntil = new ConcurrentHashMap<>();
        final Map<String, User> users = new ConcurrentHashMap<>();
    }

    private OtpRoutes() {}

    static void install(StandInServer server) {
        Data data = data(server);
        server.rest("POST", REQUEST_PATH, request -> requestCode(data, seen(data, request)));
        server.rest("POST", VALIDATE_PATH, request -> validateCode(data, seen(data, request)));
        server.rest("POST", COMPLETE_PROFILE_PATH, request -> completeProfile(data, seen(data, request)));
        server.rest("POST", VALIDATE_TOKEN_PUB_PATH, request -> validateTokenPub(data, seen(data, request)));
        server.rest("POST", VALIDATE_TOKEN_PATH, request -> validateToken(data, seen(data, request)));
        server.rest("GET", IDP_AUTHORIZE_PATH, request -> idpAuthorize(data, request));
        server.rest("POST", IDP_TOKEN_PATH, request -> idpToken(data, request));
        server.rest("GET", IDP_LOGOUT_PATH, request -> idpLogout(data, request));
    }

    /** Points the app's identity-provider addresses (authorization, token, registration, end session) at [server]. */
    public static void pointIdentityProviderAt(StandInServer server) {
        System.setProperty("obfuscated.qaCR", server.baseUrl() + IDP_AUTHORIZE_PATH);
        System.setProperty("obfuscated.qaCD", server.baseUrl() + IDP_TOKEN_PATH);
        System.setProperty("obfuscated.qaCI", server.baseUrl() + IDP_REGISTER_PATH);
        System.setProperty("obfuscated.qaCw", server.baseUrl() + IDP_LOGOUT_PATH);
    }

    /** The headers of the last request to [path] (one of this file's paths), or null. */
    public static Map<String, java.util.List<String>> lastHeaders(StandInServer server, String path) {
        return data(server).lastHeaders.get(path);
    }

    private static StandInServer.Request seen(Data data, StandInServer.Request request) {
        data.lastHeaders.put(request.path.substring(1), new LinkedHashMap<>(request.headers));
        return request;
    }

    /** A new provisioning token for the card [cardGuid] (what a card's link or QR code carries). */
    public static String issueProvisioningToken(StandInServer server, String cardGuid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data(server).provisioningTokens.put(token, new ProvisionedCard(cardGuid));
        return token;
    }

    private static Data data(StandInServer server) {
        return (Data) server.state.values.computeIfAbsent("otp", k -> new Data());
    }

    private static String normalize(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static StandInServer.Response requestCode(Data data, StandInServer.Request request) {
        JsonObject body = request.json();
        String email = normalize(string(body, "email"));
        if (!EMAIL.matcher(email).matches()) {
            return failure(400, CODE_INVALID_EMAIL, "not an e-mail address");
        }
        if (isLocked(data, email)) {
            return failure(429, CODE_LOCKED_OUT, "too many wrong codes; try again later");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        OtpSession session = new OtpSession(email, code, System.currentTimeMillis() + CODE_VALID_MS);
        // A new code replaces the e-mail's earlier ones.
        data.sessions.values().removeIf(s -> s.email.equals(email));
        data.sessions.put(session.id, session);
        data.outbox.put(email, code);
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("sessionId", session.id);
        sent.put("otpValidUntil", session.validUntil);
        return success(sent);
    }

    private static StandInServer.Response validateCode(Data data, StandInServer.Request request) {
        JsonObject body = request.json();
        String email = normalize(string(body, "email"));
        OtpSession session = data.sessions.get(string(body, "sessionId"));
        if (session == null || !session.email.equals(email)) {
            return failure(400, CODE_UNKNOWN_SESSION, "no code was sent in this session");
        }
        if (isLocked(data, email)) {
            return failure(429, CODE_LOCKED_OUT, "too many wrong codes; try again later");
        }
        if (System.currentTimeMillis() > session.validUntil) {
            return failure(400, CODE_EXPIRED_OTP, "the code has expired");
        }
        if (!session.code.equals(string(body, "otpCode"))) {
            int failures = data.failures.merge(email, 1, Integer::sum);
            if (failures >= MAX_FAILURES) {
                data.failures.remove(email);
                data.lockedUntil.put(email, System.currentTimeMillis() + LOCKOUT_MS);
                data.sessions.remove(session.id);
                return failure(429, CODE_LOCKED_OUT, "too many wrong codes; try again later");
            }
            return failure(400, CODE_WRONG_OTP, "wrong code, " + (MAX_FAILURES - failures) + " tries left");
        }
        data.failures.remove(email);
        User user = data.users.get(email);
        if (user == null) {
            session.verified = true;
            return failure(400, CODE_PROFILE_INCOMPLETE, "the profile is not complete");
        }
        data.sessions.remove(session.id);
        return success(tokens(data, user, session.id));
    }

    private static StandInServer.Response completeProfile(Data data, StandInServer.Request request) {
        JsonObject body = request.json();
        String email = normalize(string(body, "email"));
        OtpSession session = data.sessions.get(string(body, "sessionId"));
        if (session == null || !session.email.equals(email) || !session.verified) {
            return failure(400, CODE_UNKNOWN_SESSION, "no verified code in this session");
        }
        String firstName = string(body, "firstName").trim();
        String lastName = string(body, "lastName").trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return failure(400, CODE_NAME_REQUIRED, "first and last name are required");
        }
        User user = new User(email, firstName, lastName);
        data.users.put(email, user);
        data.sessions.remove(session.id);
        return success(tokens(data, user, session.id));
    }

    private static StandInServer.Response validateTokenPub(Data data, StandInServer.Request request) {
        String token = string(request.json(), "token");
        ProvisionedCard card = data.provisioningTokens.get(token);
        if (card == null) {
            return failure(400, CODE_TOKEN_INVALID, "unknown provisioning token");
        }
        data.lastPubToken = token;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("type", card.ownerEmail != null ? 2 : 1);
        return StandInServer.Response.json(200, out);
    }

    private static StandInServer.Response validateToken(Data data, StandInServer.Request request) {
        String email = data.accessTokens.get(string(request.json(), "token"));
        if (email == null) {
            return failure(401, CODE_UNAUTHORIZED, "the session is not valid");
        }
        ProvisionedCard owned = null;
        for (ProvisionedCard card : data.provisioningTokens.values()) {
            if (email.equals(card.ownerEmail)) {
                owned = card;
                break;
            }
        }
        String pending = data.lastPubToken;
        if (owned == null && pending != null) {
            ProvisionedCard card = data.provisioningTokens.get(pending);
            if (card != null && card.ownerEmail == null) {
                card.ownerEmail = email;
                owned = card;
            }
        }
        if (owned == null) {
            return failure(404, CODE_NO_CARD, "no card for this user");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("type", "2");
        out.put("cpp_card_guid", owned.cardGuid);
        return StandInServer.Response.json(200, out);
    }

    /** The sign-in page's result: a redirect to redirect_uri carrying a code (and the request's state). */
    private static StandInServer.Response idpAuthorize(Data data, StandInServer.Request request) {
        Map<String, String> query = form(request.query);
        String redirect = query.get("redirect_uri");
        if (redirect == null || !"code".equals(query.get("response_type"))) {
            return failure(400, "invalid_request", "redirect_uri and response_type=code are required");
        }
        String email = normalize(query.getOrDefault("login_hint", IDP_DEFAULT_ACCOUNT));
        String code = UUID.randomUUID().toString();
        data.authorizationCodes.put(code, email);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (query.containsKey("state") ? "&state=" + encode(query.get("state")) : "");
        return redirect(location);
    }

    private static StandInServer.Response idpToken(Data data, StandInServer.Request request) {
        Map<String, String> body = form(request.body);
        String email;
        if ("authorization_code".equals(body.get("grant_type"))) {
            email = data.authorizationCodes.remove(String.valueOf(body.get("code")));
        } else if ("refresh_token".equals(body.get("grant_type"))) {
            email = data.refreshTokens.get(String.valueOf(body.get("refresh_token")));
        } else {
            return oauthError("unsupported_grant_type");
        }
        if (email == null) {
            return oauthError("invalid_grant");
        }
        User user = data.users.computeIfAbsent(email, e -> new User(e, "Keycloak", "User"));
        Map<String, Object> tokens = tokens(data, user, UUID.randomUUID().toString());
        data.refreshTokens.put((String) tokens.get("refresh_token"), email);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", tokens.get("access_token"));
        out.put("token_type", "Bearer");
        out.put("expires_in", tokens.get("expires_in"));
        out.put("refresh_token", tokens.get("refresh_token"));
        return StandInServer.Response.json(200, out);
    }

    private static StandInServer.Response idpLogout(Data data, StandInServer.Request request) {
        Map<String, String> query = form(request.query);
        data.refreshTokens.clear();
        String redirect = query.get("post_logout_redirect_uri");
        if (redirect == null) {
            return StandInServer.Response.status(204);
        }
        return redirect(redirect + (query.containsKey("state") ? (redirect.contains("?") ? "&" : "?") + "state=" + encode(query.get("state")) : ""));
    }

    private static StandInServer.Response oauthError(String error) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", error);
        return StandInServer.Response.json(400, out);
    }

    /** Where the page sends the browser next: {"location": ...} (the browser stand-in follows it). */
    private static StandInServer.Response redirect(String location) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("location", location);
        return StandInServer.Response.json(200, out);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return out;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(java.net.URLDecoder.decode(k, StandardCharsets.UTF_8), java.net.URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static boolean isLocked(Data data, String email) {
        Long until = data.lockedUntil.get(email);
        if (until == null) {
            return false;
        }
        if (System.currentTimeMillis() >= until) {
            data.lockedUntil.remove(email);
            return false;
        }
        return true;
    }

    /** The session's tokens: unsigned JWTs whose payload names the user. */
    private static Map<String, Object> tokens(Data data, User user, String sessionId) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user.id);
        claims.put("email", user.email);
        claims.put("given_name", user.firstName);
        claims.put("family_name", user.lastName);
        claims.put("name", user.firstName + " " + user.lastName);
        claims.put("iat", now);
        claims.put("exp", now + 300);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", user.id);
        out.put("email", user.email);
        out.put("name", user.firstName + " " + user.lastName);
        out.put("timeStamp", System.currentTimeMillis());
        String accessToken = jwt(claims, "access");
        data.accessTokens.put(accessToken, user.email);
        out.put("access_token", accessToken);
        out.put("expires_in", 300);
        out.put("refresh_expires_in", 1800);
        out.put("refresh_token", jwt(claims, "refresh"));
        out.put("token_type", "Bearer");
        out.put("id_token", jwt(claims, "id"));
        out.put("sessionId", sessionId);
        return out;
    }

    static String jwt(Map<String, Object> claims, String type) {
        Map<String, Object> payload = new LinkedHashMap<>(claims);
        payload.put("typ", type);
        payload.put("jti", UUID.randomUUID().toString());
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        return enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(StandInServer.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static StandInServer.Response success(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("data", data);
        return StandInServer.Response.json(200, out);
    }

    /** A failure as the app's response handler reads it: the code both in "code" and in "errors". */
    private static StandInServer.Response failure(int status, String code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", false);
        out.put("code", code);
        out.put("message", message);
        out.put("errors", new String[] {code});
        return StandInServer.Response.json(status, out);
    }
}
