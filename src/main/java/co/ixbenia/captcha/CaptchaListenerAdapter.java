/*
 * Supplies empty bodies for these captcha listener callbacks, so a subclass overrides only the
 * ones it needs; with no state here, calling any of them does nothing.
 */
package co.ixbenia.captcha;

/**
 * Adapter for CaptchaListener
 */
public abstract class CaptchaListenerAdapter implements CaptchaListener {

    @kotlin.Deprecated(message = "Deprecated, don't use or implement it")
    public void onIxbeNiaResponse(int statusCode, String body) {}

    public void onHangOnRequest(int code){}

    public void willDisplayCaptcha(){}

    @Override
    public void onCaptchaCancelled(){}

    @Override
    public void onCaptchaLoaded(){}

    @Override
    public void onCaptchaDismissed(){}

    @Override
    public void onCaptchaSuccess(){}
}
