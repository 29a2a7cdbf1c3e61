package co.ixbenia.captcha;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import static app.text.ObfuscatedStrings.getString;

public class StringUtils {

    /**
     * Holds static helpers only; constructing an instance always throws.
     */
    StringUtils() {
        throw new IllegalStateException(getString("a8qt"));
    }

    /**
     * Split the String on a separator and return the first segment
     * @param value String to split
     * @return String the first segment of the split source
     */
    static String firstSegment(String value) {
        // The separator is a regular expression, as with String.split; with no match the whole
        // string is returned.
        return value.split(getString("a8qd"))[0];
    }

    /**
     * Check if the cookie is valid or not
     * @param cookie Cookie to check
     * @return true if cookie is valid, false otherwise
     */
    public static Boolean isValidCookie(String cookie) {
        if (cookie == null) return false;

        // A cookie must have the expected prefix and a non-empty extracted value.
        if (!cookie.startsWith(getString("a8qB"))) return false;

        return !(isNullOrEmpty(extractCookieValue(cookie)));
    }

    /**
     * Convert the object to a string in Json format
     * @param object The java object to convert
     * @return If _object_ is null then returns a default value. If _object_ is String then
     * returns itself. Else returns _object_ in a String format
     */
    static String toJsonString(Object object) {
        // Null maps to a fixed default, a String is returned as is, and anything else goes through
        // Gson.
        if (object == null)
            return getString("a8q0");
        else if (object instanceof String)
            return (String) object;

        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, object);
    }

    private static String removeExcludedSegments(String source) {
        String separator = getString("a8q5");
        String[] segments = source.split(separator);
        StringBuilder filteredSegments = new StringBuilder();
        for (String segment: segments) {
            if (!segment.startsWith(getString("a8qG"))) {
                // Each kept segment is prefixed with the separator again: for segments a, x, b
                // where only x is excluded, the result is separator + a + separator + b.
                filteredSegments.append(separator).append(segment);
            }
        }

        return filteredSegments.toString();
    }

    /**
     * Append the kept segments of a second string to the source
     * @param source String describing a parameter
     * @param readJSCString String describing other segments
     * @return String containing all parameters assembled
     */
    public static String appendSegments(String source, String readJSCString) {
        // A null second string leaves source unchanged.
        if (readJSCString != null)
            return source + removeExcludedSegments(readJSCString);

        return source;
    }

    /**
     * Check that the value is neither null nor blank
     * @param value any String
     * @return True if value is neither null nor blank, else false
     */
    public static Boolean isNotBlank(String value) {
        // Whitespace-only input counts as blank here, unlike isNullOrEmpty.
        return ((value != null) && !value.trim().isEmpty());
    }

    /**
     * Check whether the value is null or empty
     * @param value any String
     * @return True if value is null or empty, else false
     */
    public static Boolean isNullOrEmpty(String value) {
        return ((value == null) || value.equals(getString("a8qr")));
    }

    /**
     * Extract the Cookie value from the Cookie String
     * @param cookieString Cookie String
     * @return String containing the value of the Cookie, or a default value
     */
    static String extractCookieValue(String cookieString) {
        // The value is the second segment, cut at the end marker when present; later segments are
        // dropped, and with fewer than two segments a fixed default is returned.
        String[] cookieSegments = cookieString.split(getString("a8qz"));
        if (cookieSegments.length > 1) {
            if (cookieSegments[1].contains(getString("a8qO")))
                return cookieSegments[1].split(getString("a8qO"))[0];
            return cookieSegments[1];
        }
        return getString("a8qi");
    }
}
