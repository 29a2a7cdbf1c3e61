/*
 * Inspects the current thread's stack to identify the calling code, with each check building a
 * fresh StackFrameHolder snapshot and reading frames from it by level. isFirstCall records call
 * sites in a process-wide concurrent map, and isOverriddenCall compares the caller's class with
 * the classes of deeper frames. isActive defers to a native query, and getSystemProxy formats the
 * device's default proxy as host, separator and port.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core4.AppContext;
import app.core4.NativeBridge;
import app.text.ObfuscatedStrings;

public class CallerUtils {

    /**
     * Snapshot of the stack taken at construction, so levels are relative to the method that
     * created the holder.
     */
    private static class StackFrameHolder {
        private final StackTraceElement[] stack_trace;

        private StackFrameHolder() {
            stack_trace = Thread.currentThread().getStackTrace();
        }

        // frames are counted from the caller, skipping the capture and helper frames
        private StackTraceElement getStackFrame(int level) {
            // Level 0 maps to array index 5. A stack too short for the requested level yields a
            // placeholder frame with line -1, so every such short stack produces equal placeholder
            // elements.
            if (stack_trace.length > level + 5) {
                return stack_trace[level + 5];
            } else {
                return new StackTraceElement(ObfuscatedStrings.getString("q6zU"), ObfuscatedStrings.getString("q6zU"), ObfuscatedStrings.getString("q6zU"), -1);
            }
        }

        private StackTraceElement getTopFrame() {
            return getStackFrame(0);
        }
    }

    private static final Map<StackTraceElement, Boolean> already_called = new ConcurrentHashMap<>();

    public static boolean isFirstCall() {
        StackTraceElement stackTraceElement = new StackFrameHolder().getTopFrame();
        // StackTraceElement equality covers class, method, file and line, so this returns true
        // only the first time a given call site is seen. putIfAbsent keeps that check atomic
        // across threads.
        return already_called.putIfAbsent(stackTraceElement, true) == null;
    }

    public static boolean isActive() {
        return NativeBridge.txFmI0();
    }

    /**
     * Walks frames from level 1 while their method name equals one fixed looked-up name. Returns
     * true if such a frame names the caller's method and its class is a strict supertype of the
     * caller's class. Returns false if a class fails to load or the run of frames ends.
     */
    public static boolean isOverriddenCall() {
        StackFrameHolder frameHolder = new StackFrameHolder();
        String methodName = frameHolder.getTopFrame().getMethodName();
        Class actualClass;
        Class superClass = null;

        try {
            actualClass = Class.forName(frameHolder.getTopFrame().getClassName());
        } catch (Exception err) {
            return false;
        }

        StackTraceElement element = frameHolder.getStackFrame(1);
        int level = 1;

        while (element.getMethodName().equals(ObfuscatedStrings.getString("q6z5"))) {
            if (methodName.equals(element.getMethodName())) {
                try {
                    superClass = Class.forName(element.getClassName());
                } catch (Exception ex) {
                    return false;
                }

                if (superClass.isAssignableFrom(actualClass) && !actualClass.equals(superClass)) {
                    return true;
                }
            }

            level++;
            element = frameHolder.getStackFrame(level);
        }

        return false;
    }

    public static String getSystemProxy() {
        // A null manager and a null proxy fall back to the same default string; otherwise the
        // result is host, a fixed separator, then port.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.get().getSystemService(ObfuscatedStrings.getString("q6zS"));
        String defaultProxy = ObfuscatedStrings.getString("q6z2");

        if (connectivityManager == null) {
            return defaultProxy;
        }

        ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();

        if (proxyInfo == null) {
            return defaultProxy;
        } else {
            String proxyHost = proxyInfo.getHost();
            int proxyPort = proxyInfo.getPort();

            return proxyHost + ObfuscatedStrings.getString("q6zt") + proxyPort;
        }
    }
}
