package co.ixbenia.captcha;

import java.util.List;
import java.util.Map;

/**
 * The settings of one captcha check, sent with the device details (DataRequestBuilder): the
 * client's key, the cookie and user agent of the last check, extra and original parameters, and
 * the client's log entries.
 */
class CaptchaConfig {
    String clientKey;
    String cookie;
    String userAgent;
    Map<String, String> customParameters;
    Map<String, String> originalParameters;
    List<ClientLogEntry> clientLogEntries;
}
