/*
 * Stand-in for the captcha/bot-detection SDK's OkHttp interceptor (see zBCqk6): no challenge is
 * ever raised, every request goes through unchanged.
 */
package co.ixbenia.captcha;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class gwi6i7 implements Interceptor {
    private final Application application;
    private final zBCqk6 config;

    public gwi6i7(Application application, zBCqk6 config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
