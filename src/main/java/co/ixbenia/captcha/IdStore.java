/*
 * Keeps one cookie-like value per preference file in memory and saves it to SharedPreferences in
 * the background. getInstance caches one store per preference name. setValue accepts only values
 * that pass isValidCookie, and getValue loads the stored value when the in-memory one is null or
 * empty. A task checks every minute, starting one minute after construction, and queues a save
 * when the saved copy differs from the current one. Reads and saves share one single-thread
 * executor, so they run one at a time in submission order.
 */
package co.ixbenia.captcha;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static app.text.ObfuscatedStrings.getString;

/**
 * Allows saving initial cookie into SharedPreferences and background saving in case cookie is modified later
 */
class IdStore {

    private static Map<String, IdStore> instances = new HashMap<>();

    private final SharedPreferences prefs;
    private volatile String value;
    private volatile String savedValue = value = getString("a8qZ");
    private final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);

    IdStore(Context context, String preferenceName) {
        prefs = getPreferences(context, preferenceName);
        scheduleSaveCheck();
    }

    private SharedPreferences getPreferences(Context context, String preferenceName) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * synchronized guards the static map; a later call with the same name returns the existing
     * store and ignores its context.
     */
    public synchronized static IdStore getInstance(final Context context, String preferenceName) {
        if (!instances.containsKey(preferenceName)) {
            instances.put(preferenceName, new IdStore(context, preferenceName));
        }
        return instances.get(preferenceName);
    }

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Blocks the caller until the executor runs readSavedValue. On failure it returns a fallback
     * string, and an ExecutionException whose message contains a given substring returns that
     * fallback without logging.
     */
    private String fetchValue() {
        Future<String> futureString = executor.submit(this::readSavedValue);
        String value = getString("a8qe");
        try {
            value = futureString.get();
        } catch (ExecutionException e) {
            if (e.getMessage() != null && e.getMessage().contains(getString("a8qs"))) {
                return value;
            }
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DebugLogger.log(getString("a8qx") + value);
        return value;
    }

    private String readSavedValue() {
        return prefs.getString(getString("a8qk"), getString("a8qX"));
    }

    /**
     * Reads value once, so the string written and the one recorded in savedValue match even if
     * setValue runs meanwhile; savedValue changes only after apply succeeds.
     */
    private void saveValue() {
        String msg = getString("a8qJ");
        String current = value;
        try {
            prefs.edit().putString(getString("a8qT"), current).apply();
            DebugLogger.log(msg + current);
            savedValue = current;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleSaveCheck() {
        Runnable periodicTask = new Runnable() {
            @Override
            public void run() {
                // An empty savedValue or a mismatch triggers a save; saveInBackground then skips
                // empty values, so an empty value is never written.
                if ((savedValue.isEmpty() || !savedValue.equals(value))) {
                    saveInBackground();
                }
            }
        };
        scheduledExecutor.scheduleWithFixedDelay(periodicTask, 1, 1, TimeUnit.MINUTES);
    }

    private void saveInBackground() {
        if (!value.isEmpty()) {
            executor.execute(this::saveValue);
        }
    }

    public String getValue() {
        if (StringUtils.isNullOrEmpty(value)) {
            value = fetchValue();
        }
        DebugLogger.log(getString("a8qu") + value);
        return value;
    }

    public void setValue(String value) {
        if (StringUtils.isValidCookie(value)) {
            this.value = value;
            DebugLogger.log(getString("a8qM") + this.value);
        }
    }
}
