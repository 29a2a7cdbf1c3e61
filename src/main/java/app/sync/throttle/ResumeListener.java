/*
 * Bridges a callback-style result reporter to a suspended Kotlin coroutine: each outcome is logged
 * through LogInstrumentation and then resumes the stored SafeContinuation, with a failure on error
 * or true on success. SafeContinuation accepts a single resume, so only one of the two callbacks
 * may run per instance.
 */
package app.sync.throttle;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;

import app.behavior.ai.fieldtracking.ErrorReporter;

import app.text.ObfuscatedStrings;

/**
 * Callback that resumes a continuation with the reported outcome.
 * Used for integrating callback-based API with Kotlin coroutines.
 */
public final class ResumeListener implements ErrorReporter.ResultCallback {
    public final SafeContinuation continuation;

    public ResumeListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(Exception exception) {
        String errorMessage;
        // Falls back to a fixed message when either the exception or its message is null, so the
        // log line never shows null.
        if (exception == null || (errorMessage = exception.getMessage()) == null) {
            errorMessage = ObfuscatedStrings.getString("arE");
        }
        String errorLogMessage = ObfuscatedStrings.getString("aro") + errorMessage;
        LogInstrumentation.e(ObfuscatedStrings.getString("arg"), errorLogMessage);
        // A null exception is replaced by ServiceException.INSTANCE, so the resumed failure always
        // carries a Throwable.
        continuation.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(
                ResultKt.createFailure(
                        exception != null ? exception : ServiceException.INSTANCE
                )
        ))));
    }

    @Override
    public void onSuccess(Object result) {
        ErrorReporter.SuccessResult successResult = (ErrorReporter.SuccessResult) result;
        LogInstrumentation.d(ObfuscatedStrings.getString("arm"), ObfuscatedStrings.getString("arQ"));
        continuation.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(true))));
    }
}
