package co.ixbenia.captcha;

/**
 * What the captcha check reports to the app: the captcha's life cycle and errors (an error code,
 * such as 504 when the application is gone, and a message). CaptchaListenerAdapter gives every
 * callback an empty body.
 */
public interface CaptchaListener {
    void onCaptchaCancelled();

    void onCaptchaLoaded();

    void onCaptchaDismissed();

    void onCaptchaSuccess();

    void onError(int statusCode, String message);
}
