package co.ixbenia.captcha;

/**
 * Callbacks that report how the captcha check is going.
 */
public abstract class CaptchaCallback {

    /**
     * Called when the check is complete
     * @param integer Status code result
     */
    public void onComplete(Integer integer){}

    /**
     * Called while a request is still in progress
     * @param responseCode Code of http status code
     */
    public void onRequestInProgress(Integer responseCode){}

    /**
     * Called before the captcha is displayed
     */
    public void willDisplayCaptcha(){}

    /**
     * Called when the user has dismissed the captcha
     */
    public void onDismiss(){}

    /**
     * Called when an error occurs during the check
     * @param statusCode an int containing a code
     * @param message Error message
     */
    public void onError(Integer statusCode, String message){}

}
