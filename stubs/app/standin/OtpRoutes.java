/*
 * Part of the stand-in back end (see StandInServer): sign-in with an e-mail and a one-time code
 * (OtpApiService). A code is issued per e-mail in a session of its own and "sent" to an outbox that
 * stands in for the user's mailbox; the code is checked, failures are counted, and an e-mail is
 * locked out after too many. A first sign-in of an e-mail asks for the profile (first and last
 * name) before tokens are issued; later sign-ins get the tokens at once.
 *
 * Codes the app maps by their keys (the decoder stand-in returns the key):
 *   qaNq0 - AuthError.fromCode: RateLimitedAuthError, the lockout;
 *   qaNqP - OtpLoginService.CODE_PROFILE_INCOMPLETE, checked by AuthFlowImpl.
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

    public static final String CODE_LOCKED_OUT = "qaNq0";
    public static final String CODE_PROFILE_INCOMPLETE = "qaNqP";
    public static final String CODE_INVALID_EMAIL = "otp-invalid-email";
    public static final String CODE_WRONG_OTP = "otp-wrong-code";
    public static final String CODE_EXPIRED_OTP = "otp-expired";
    public static final String CODE_UNKNOWN_SESSION = "otp-unknown-session";
    public static final String CODE_NAME_REQUIRED = "profile-name-required";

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

    /** The sign-in data of one server. */
    static final class Data {
        final Map<String, OtpSession> sessions = new ConcurrentHashMap<>();
        final Map<String, String> outbox = new ConcurrentHashMap<>();
        final Map<String, Integer> failures = new ConcurrentHashMap<>();
        final Map<String, Long> lockedUntil = new ConcurrentHashMap<>();
        final Map<String, User> users = new ConcurrentHashMap<>();
    }

    private OtpRoutes() {}

    static void install(StandInServer server) {
        Data data = data(server);
        server.rest("POST", REQUEST_PATH, request -> requestCode(data, request));
        server.rest("POST", VALIDATE_PATH, request -> validateCode(data, request));
        server.rest("POST", COMPLETE_PROFILE_PATH, request -> completeProfile(data, request));
    }

    /** The last code sent to [email] (what the user reads in the mail), or null. */
    public static String codeSentTo(StandInServer server, String email) {
        return data(server).outbox.get(normalize(email));
    }

    /** Whether [email] has a complete profile on the server. */
    public static boolean hasProfile(StandInServer server, String email) {
        return data(server).users.containsKey(normalize(email));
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
        return success(tokens(user, session.id));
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
        return success(tokens(user, session.id));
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
    private static Map<String, Object> tokens(User user, String sessionId) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user.id);
        claims.put("email", user.email);
        claims.put("given_name", user.firstName);
        claims.put("family_name", user.lastName);
        claims.put("iat", now);
        claims.put("exp", now + 300);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", user.id);
        out.put("email", user.email);
        out.put("name", user.firstName + " " + user.lastName);
        out.put("timeStamp", System.currentTimeMillis());
        out.put("access_token", jwt(claims, "access"));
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
