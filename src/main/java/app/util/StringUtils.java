package app.util;

import java.net.URI;

import app.text.ObfuscatedStrings;

/**
 * For help methods specific to {@link String}.
 */
public class StringUtils {

    /**
     * Method will extract the host from the given URL and convert it to lower case.
     *
     * @param p_url the URL to retrieve the host from.
     * @return The host part of the URL, lowercase, or null if it has none.
     */
    public static String getLowerCaseHost(String p_url) {
        if (p_url == null) {
            return null;
        }

        try {
            URI uri = URI.create(p_url);
            if (uri == null) {
                return null;
            }
            String host = uri.getHost();
            // Relative references and opaque URIs such as "mailto:x@y" have no host.
            if (host == null) {
                return null;
            }
            // Lowercasing follows the default locale's case rules.
            return host.toLowerCase();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * <p>
     * Checks if a String matches a String with Wildcards using the '*' (any characters) or the '?' (single character)
     * for example the pattern *blah* will match the text someblahsometext
     *
     * @param pattern The wildcard text to match
     * @param text    The text to be searched.
     * @return true if the text matches the wildcard pattern
     */

    public static boolean matchesWildcard(String pattern, String text) {
        int i1 = 0;
        int i2 = 0;
        // The first loop consumes the literal prefix up to the first '*'. Matching is
        // case-sensitive, and null arguments throw.
        while (i1 < text.length() && i2 < pattern.length() && pattern.charAt(i2) != '*') {
            if (pattern.charAt(i2) != text.charAt(i1)
                    && pattern.charAt(i2) != '?')
                return false;
            i1++;
            i2++;
        }
        // An initial segment of the pattern has been processed.
        Integer ggMarker = null;
        Integer ggStrMarker = null;
        while (i1 < text.length()) {
            if (i2 < pattern.length() && pattern.charAt(i2) == '*') {
                ggMarker = i2;
                i2++;
                if (i2 == pattern.length())
                    return true;  // '*' matches the rest.
                ggStrMarker = i1 + 1;
            } else if (i2 < pattern.length() && (pattern.charAt(i2) == text.charAt(i1) || pattern.charAt(i2) == '?')) {
                i2++;
                i1++;
            } else {
                if (ggMarker == null)
                    return false;  // no prior '*' to pump up
                // Pump up prior '*'
                i2 = ggMarker + 1;
                i1 = ggStrMarker;
                ggStrMarker++;
            }
        }
        // Check to see if the rest of the pattern contains any chars other than '*' - if so it fails to match
        while (i2 < pattern.length()) {
            if (pattern.charAt(i2) != '*')
                return false;
            i2++;
        }
        return i2 == pattern.length();
    }

    /**
     * Determine whether a String's length is {@code null} or zero.
     *
     * @param p_source the text to check
     * @return true if the String's length is {@code null} or zero.
     */
    public static boolean isNullOrEmpty(CharSequence p_source) {
        return p_source == null || p_source.length() == 0;
    }

    /**
     * Determine whether a String's length is {@code null} or zero.
     *
     * @param p_source the text to check
     * @return true if the String's length is {@code null} or zero.
     */
    public static boolean isNullOrEmpty(String p_source) {
        return p_source == null || p_source.isEmpty();
    }

    /**
     * Return the given string or a default string if source is null
     *
     * @param source source object
     * @return source or the default string
     */
    public static String nullToDefault(String source) {
        return source == null ? ObfuscatedStrings.getString("q6zp") : source;
    }
}
