/*
 * Stand-in for the bot-protection (captcha) SDK's OkHttp interceptor, whose code is not among
 * these sources and which talks to an outside captcha service: no captcha service is reached and
 * no challenge is ever shown. Each request goes on unchanged and its answer comes back as it is;
 * the interceptor counts the calls that passed through it, so a test can see that a client
 * carries it.
 */
package co.ixbenia.captcha;

import android.app.Application;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class gwi6i7 implements Interceptor {
    private final Application application;
    private final zBCqk6 builder;
    private final AtomicInteger calls = new AtomicInteger();

    public gwi6i7(Application application, zBCqk6 builder) {
        this.application = application;
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        calls.incrementAndGet();
        return chain.proceed(chain.request());
    }

    /** How many calls went through this interceptor. */
    public int callCount() {
        return calls.get();
    }
}
