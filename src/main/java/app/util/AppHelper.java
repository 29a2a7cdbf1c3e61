package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.core4.AppContext;
import app.core4.ActivityTracker;
import app.core4.NativeBridge;
import app.text.ObfuscatedStrings;
import app.view.tracking.TrackedEditText;

public class AppHelper {

    /**
     * Holds the activities that currently show a passphrase prompt. The references are weak so a
     * destroyed activity is not kept alive. promptForPassphrase reads and changes the set only on
     * the main thread.
     */
    private static Set<WeakReference<Activity>> activitiesWithPromptForPassphrase;

    static Set getActivitiesWithPromptForPassphrase() {return activitiesWithPromptForPassphrase;}

    static void setActivitiesWithPromptForPassphrase(Set activitiesWithPromptForPassphrase) {
        AppHelper.activitiesWithPromptForPassphrase = activitiesWithPromptForPassphrase;
    }


    /**
     * Make an intent for the activity whose class name is the given activity's class name without the suffix,
     * carrying over the data, extras, action and flags of the given activity's intent.
     *
     * @param p_fromActivity The activity whose intent and class name are used
     * @param p_trimSuffix   A string to trim from the end of the From activity name
     * @return An intent, or null if the target class cannot be found.
     */
    public static Intent makeRestartIntent(Activity p_fromActivity, String p_trimSuffix) {

        final Intent fromIntent = p_fromActivity.getIntent();
        String fromActivityClassName = p_fromActivity.getClass().getName();
        // Example: class "a.b.MainAlias" with suffix "Alias" gives "a.b.Main". Without the suffix
        // the name is kept, and the intent targets the same class.
        if (fromActivityClassName.endsWith(p_trimSuffix))
            fromActivityClassName = fromActivityClassName.substring(0, fromActivityClassName.length() - p_trimSuffix.length());

        Intent restartIntent = null;
        try {
            restartIntent = new Intent(p_fromActivity, Class.forName(fromActivityClassName));

            if (fromIntent != null) {
                Uri data = fromIntent.getData();
                // setData and setType each clear the other on an Intent, so only one is carried:
                // the data if present, otherwise the MIME type.
                if (data != null)
                    restartIntent.setData(data);
                else
                    restartIntent.setType(fromIntent.getType());
                restartIntent.putExtras(fromIntent);

                restartIntent.setClipData(fromIntent.getClipData());

                restartIntent.setAction(fromIntent.getAction());

                restartIntent.setSourceBounds(fromIntent.getSourceBounds());

                if (fromIntent.getPackage() != null)
                    restartIntent.setPackage(fromIntent.getPackage());

                if (fromIntent.getSelector() != null)

                    restartIntent.setSelector(fromIntent.getSelector());

                final Set<String> categories = fromIntent.getCategories();

                // Categories are not copied. A launcher start gets PREVIOUS_IS_TOP and
                // REORDER_TO_FRONT instead of its own flags, which brings an existing instance of
                // the target forward.
                if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                    restartIntent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    // Any other start replays the original flags unchanged.
                    restartIntent.setFlags(fromIntent.getFlags());
                }
            }
        } catch (ClassNotFoundException e) {
        }

        // This is null when Class.forName cannot find the trimmed name.
        return restartIntent;
    }


    private static String getSerial() {
        String serial = Build.SERIAL;
        return serial;
    }

    /**
     * Wrapper to provide call to requestPermissons() in support library through reflection.
     *
     * @param rootPackage The root package of the application
     * @param p_activity  The activity to request the permissions for
     * @param permissions List of permissions to request
     */
    public static void requestPermissionsCompat(String rootPackage, Activity p_activity, String[] permissions) {
        try {
            // rootPackage is prepended verbatim, so it must be empty or end with a dot. For
            // example, "x.y." gives "x.y.android.support.v4.app.ActivityCompat".
            final Class cls = Class.forName(rootPackage + "android.support.v4.app.ActivityCompat");
            final Method method = cls.getMethod("requestPermissions", Activity.class, String[].class, int.class);
            // The method is static, hence the null receiver. 6547 is the request code handed back
            // to the activity's permission result callback. Any failure is logged and no request
            // is made.
            method.invoke(null, p_activity, permissions, 6547);
        } catch (final Exception e) {
            Reflect.logException(e, false);
        }
    }

    /**
     * Copy the source file to the target.
     *
     * @param p_source The file to copy
     * @param p_target The file to write; it is deleted first and its parent directories are created
     */
    public static void copyFile(File p_source, File p_target) throws IOException {
        p_target.delete();
        p_target.getParentFile().mkdirs();
        final FileInputStream inStream = new FileInputStream(p_source);
        final FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(p_target);
        } catch (IOException e) {
            try {
                inStream.close();
            } catch (IOException f) {
            }
            throw e;
        }
        // copyStream closes both streams.
        copyStream(inStream, outStream);
    }

    /**
     * Provide the Base64-encoded default value for stored byte arrays.
     *
     * @return A stable default value
     */
    private static String getDefaultEncodedValue() {
        // getBytes2 decodes this back, so the default bytes are this string's bytes in the
        // platform charset, which is UTF-8 on Android.
        return Base64.encodeToString(ObfuscatedStrings.getString("q6zE").getBytes(), Base64.DEFAULT);
    }

    /**
     * Prompt the user to enter their Passphrase.
     *
     * @param p_host     Host name of server the passphrase is being sought for.
     * @param p_userData Data that is to be conveyed back to the caller of this method after the user has been prompted.
     * @return always true; the prompt is shown asynchronously on the main thread
     */
    public static boolean promptForPassphrase(final String p_host, final long p_userData) {


        // p_host must not be null. An empty host is replaced by a default name.
        final String hostName = p_host.length() > 0 ? p_host : ObfuscatedStrings.getString("q6zL");

        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Dialogs must be built on the main thread, so the work is posted and the method returns
        // before the prompt appears. The answer reaches NativeBridge.submitPassphrase later.
        mainHandler.post(() -> {


                        /*
                        Get the Activity we are currently running in and display the passphrase prompt dialog in the same
                        task.
                         */
            final Activity activity = ActivityTracker.getCurrentActivity();

            // With no current activity, no dialog is shown and submitPassphrase is not called for
            // this request.
            if (activity == null) {
                return;
            }
            final WeakReference<Activity> weakUsedActivity = new WeakReference<>(activity);

            if (activitiesWithPromptForPassphrase == null) {
                activitiesWithPromptForPassphrase = new HashSet<>();
            } else {
                // The loop drops cleared references and compares referents by identity. A fresh
                // WeakReference never equals a stored one, because WeakReference keeps Object
                // equality.
                Iterator<WeakReference<Activity>> it = activitiesWithPromptForPassphrase.iterator();
                while (it.hasNext()) {
                    WeakReference<Activity> weakRef = it.next();
                    if (weakRef.get() == null) {
                        it.remove();
                    } else if (weakRef.get() == weakUsedActivity.get()) {
                        // A prompt is already open for this activity, so this request fails at
                        // once instead of stacking a second dialog.
                        NativeBridge.submitPassphrase(false, ObfuscatedStrings.getString("q6z4"), p_userData);
                        return;
                    }
                }
            }


            final AlertDialog.Builder alert = new AlertDialog.Builder(activity);

            alert.setTitle(ObfuscatedStrings.getString("q6zv"));
            alert.setMessage(hostName + ObfuscatedStrings.getString("q6z1"));

        /* create an edit box for user data */
            final EditText input = new TrackedEditText(activity, 0);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            alert.setView(input);

            alert.setPositiveButton(ObfuscatedStrings.getString("q6z9"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Each close path submits only while the reference is still registered, then
                    // removes it. This gives exactly one submitPassphrase call per dialog, even
                    // though a button press is followed by the dismiss listener.
                    if (activitiesWithPromptForPassphrase.contains(weakUsedActivity)) {
                        String passPhrase = input.getText().toString();
                        NativeBridge.submitPassphrase(true, passPhrase, p_userData);
                        activitiesWithPromptForPassphrase.remove(weakUsedActivity);
                    }
                }
            });

            alert.setNegativeButton(ObfuscatedStrings.getString("q6zn"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (activitiesWithPromptForPassphrase.contains(weakUsedActivity)) {
                        NativeBridge.submitPassphrase(false, ObfuscatedStrings.getString("q6zP"), p_userData);
                        activitiesWithPromptForPassphrase.remove(weakUsedActivity);
                    }
                    // cancel() runs the cancel and dismiss listeners. They find the reference
                    // already removed and submit nothing more.
                    dialog.cancel();
                }
            });

            final AlertDialog dialog = alert.create();

            dialog.setOnCancelListener((d) -> {
                if (activitiesWithPromptForPassphrase.contains(weakUsedActivity)) {
                    NativeBridge.submitPassphrase(false, ObfuscatedStrings.getString("q6za"), p_userData);
                    activitiesWithPromptForPassphrase.remove(weakUsedActivity);
                }
            });


            dialog.setOnDismissListener((d) -> {
                // This catches any dismissal that did not go through the buttons or the cancel
                // path.
                if (activitiesWithPromptForPassphrase.contains(weakUsedActivity)) {
                    NativeBridge.submitPassphrase(false, ObfuscatedStrings.getString("q6zq"), p_userData);
                    activitiesWithPromptForPassphrase.remove(weakUsedActivity);
                }
            });


            // The reference is registered before show() so that the button and listener checks
            // below find it. A second prompt for this activity is then refused by the loop above.
            activitiesWithPromptForPassphrase.add(weakUsedActivity);

            dialog.show();


        });

        return true;

    }


    /**
     * Get the network operator name. This is free-form text.
     *
     * @return The network operator name, or a default value if it is unavailable.
     */
    private static String getCarrierName() {
        final Context context = AppContext.get();
        // With no context there is no service lookup, and the default name is returned.
        final TelephonyManager telephonyManager = context == null ? null :
                (TelephonyManager) context.getSystemService(ObfuscatedStrings.getString("q6zo"));
        if (telephonyManager == null)
            return getUnknownCarrierNameValue();
        final String networkOperatorName = telephonyManager.getNetworkOperatorName();
        return TextUtils.isEmpty(networkOperatorName) ? getUnknownCarrierNameValue() : networkOperatorName;
    }

    /**
     * Helper method to enumerate the items in the given Json and store them in the default preferences as the
     * types in which they are represented. Each value is stored under the prefixed key, and also under the plain
     * key when that has no value yet.
     *
     * @param json    The JSON to pick out keys and values from.
     * @param context The context to get the preferences for.
     */
    public static void putJsonIntoPreferences(JSONObject json, Context context) {
        putJsonIntoPreferences(json, context, ObfuscatedStrings.getString("q6zC"));
    }


    /**
     * Plain keys use type-specific unset markers: null for strings, false for booleans, and -1 for
     * ints and floats. A plain key already holding its marker is overwritten.
     */
    public static void putJsonIntoPreferences(final JSONObject json, final Context context, final String prefix) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        // Example with prefix "p_" and {"n":5}: "p_n" always becomes 5, while "n" becomes 5 only
        // if it currently reads -1.
        for (Iterator<String> i = json.keys(); i.hasNext(); ) {
            final String key = i.next();
            try {
                final Object value = json.get(key);
                if (value instanceof String) {
                    editor.putString(prefix + key, (String) value);
                    // The checks read the committed preferences, not this editor, so they see the
                    // state from before this call.
                    if (settings.getString(key, null) == null)
                        editor.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(prefix + key, (Boolean) value);
                    if (!settings.getBoolean(key, false))
                        editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(prefix + key, (Integer) value);
                    if (settings.getInt(key, -1) == -1)
                        editor.putInt(key, (Integer) value);
                } else if (value instanceof Float) {
                    editor.putFloat(prefix + key, (Float) value);
                    if (settings.getFloat(key, -1) == -1)
                        editor.putFloat(key, (Float) value);
                } else {
                    editor.putString(prefix + key, value.toString());
                    if (settings.getString(key, null) == null)
                        editor.putString(key, value.toString());
                }
            } catch (JSONException e) {
                Reflect.logException(e, false);
            }
        }
        // apply() writes to disk asynchronously, but the new values are readable from settings at
        // once.
        editor.apply();
    }

    /**
     * Check if we can see the specified application package name in the list of installed apps.
     *
     * @param pkg The package name to look up
     * @return true if the package is installed
     */
    public static boolean isPackageInstalled(String pkg) {

        final PackageManager pm = AppContext.get().getPackageManager();
        if (pkg == null) {
            return false;
        }
        try {
            // Since Android 11, package visibility rules can also make an installed package look
            // absent here.
            pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * Helper method that returns the APK location of the given package.
     *
     * @param apkPackage The package name to look up
     * @return The APK path, or a default value if the package is not found
     */
    public static String getApkPath(String apkPackage) {
        PackageManager pm = AppContext.get().getPackageManager();
        ApplicationInfo appInfo = null;
        String appFile = null;
        try {
            // sourceDir is the path of the base APK. A missing package yields the default value
            // instead of null.
            appInfo = pm.getApplicationInfo(apkPackage, PackageManager.GET_META_DATA);
            appFile = appInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            appFile = ObfuscatedStrings.getString("q6zl");
        }

        return appFile;
    }


    /**
     * Get the version code for the ART package.
     *
     * @return The package version or 0 if unable to determine.
     */
    public static int getArtVersionCode() {
        // This is the same bit as PackageManager.MATCH_APEX. Without it, the ART module, which
        // ships as an APEX, is not found.
        final int MATCH_APEX = 1 << 30;

        PackageManager pManager = AppContext.get().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pManager.getPackageInfo("com.google.android.art", MATCH_APEX);

            // versionCode holds only the low 32 bits of the long version code.
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            //  Package not found; report 0
        }

        return versionCode;
    }

    /**
     * Store a byte array encoded as a String.
     *
     * @param p_key   The key to store the bytes against.
     * @param p_bytes The bytes to store.
     */
    public static void putBytes(String p_key, byte[] p_bytes) {
        Context context = AppContext.get();
        // Without a context nothing is stored and no error is raised.
        if (context == null) return;
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();

        // Base64.DEFAULT inserts line breaks. getBytes2 decodes with the same flag, which accepts
        // them.
        final String encoded = Base64.encodeToString(p_bytes, Base64.DEFAULT);

        editor.putString(p_key, encoded);

        editor.apply();
    }

    /**
     * Get the network operator who provides telephony service, at the current scope.
     *
     * @return The network operator details
     */
    private static String getNetworkOperator() {
        final TelephonyManager telephonyManager =
                (TelephonyManager) AppContext.get().getSystemService(ObfuscatedStrings.getString("q6zf"));
        // This is the fallback when there is no service or the operator string is empty. Otherwise
        // the result is the numeric MCC+MNC.
        String result = ObfuscatedStrings.getString("q6zY");

        if (telephonyManager != null) {
            final String networkOperator = telephonyManager.getNetworkOperator();

            if (!TextUtils.isEmpty(networkOperator))
                result = networkOperator;
        }
        return result;
    }

    public static boolean isAlwaysTrue() {
        return 1 == 1;
    }

    /**
     * Helper method to enumerate the items in the given Json and add them as the entries in the given Bundle.
     */
    public static Bundle putJsonIntoBundle(Bundle bundle, String p_payloadData) {
        // A null bundle is returned as null. Malformed JSON leaves the bundle as it was.
        if (bundle == null) return bundle;
        try {
            JSONObject json = new JSONObject(p_payloadData);
            for (Iterator<String> i = json.keys(); i.hasNext(); ) {
                String key = i.next();

                // getString turns numbers and booleans into text, so every entry is a String.
                bundle.putString(key, json.getString(key));
            }
        } catch (JSONException e) {
        }
        return bundle;
    }

    public static String bundleToJson(Bundle bundle) {

        final JSONObject json = new JSONObject();

        for (final String key : bundle.keySet()) {
            try {

                final Object value = bundle.get(key);

                // wrap converts arrays, collections and maps. For a value it cannot convert it
                // returns null, and put with null removes the key, so such entries are left out.
                json.put(key, JSONObject.wrap(value));

            } catch (JSONException e) {
            }
        }
        return json.toString();
    }

    public static boolean isAndroid13OrHigher() {
        // TIRAMISU is API 33.
        return Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean canInstallPackages() {
        Context context = AppContext.get();
        boolean canInstallPackages = false;
        if (isSupportedOnDevice()) {

            PackageManager packageManager = context.getPackageManager();

            try {
                // canRequestPackageInstalls exists from API 26. On older releases getMethod
                // throws, the error is logged, and the result stays false.
                final Method method = PackageManager.class.getMethod("canRequestPackageInstalls");
                canInstallPackages = (boolean) method.invoke(packageManager);
            } catch (final Exception e) {
                Reflect.logException(e, false);
            }
        } else if (!ObfuscatedStrings.getString("q6zy").equalsIgnoreCase(Build.MANUFACTURER) && Settings.Global.getInt(context.getContentResolver(), ObfuscatedStrings.getString("q6zH"), 0) == 1) {
            canInstallPackages = true;
        }
        return canInstallPackages;
    }

    private static String getUnknownCarrierNameValue() {
        return ObfuscatedStrings.getString("q6zQ");
    }

    /**
     * Retrieve the byte array stored as a String using key p_key.
     *
     * @param p_key the key to retrieve the bytes for.
     * @return The bytes, and they are the default bytes if we are unable to determine a value.
     */
    public static byte[] getBytes2(String p_key) {
        Context context = AppContext.get();

        // A missing key or missing context yields the default bytes. A stored string that is not
        // valid Base64 makes decode throw IllegalArgumentException.
        final String fetchedEncodedKey =
                context == null ? getDefaultEncodedValue() :
                        PreferenceManager.getDefaultSharedPreferences(context).getString(p_key, getDefaultEncodedValue());

        final byte[] decodedKey = Base64.decode(fetchedEncodedKey, Base64.DEFAULT);
        return decodedKey;
    }

    /**
     * Copy a stream to the given file.
     *
     * @param p_inputStream The stream to read from; it is closed afterwards
     * @param p_targetFile  The file to write to
     * @throws IOException if an IO error occurs.
     */
    public static void copyStreamToFile(FileInputStream p_inputStream, File p_targetFile) throws IOException {
        // This truncates an existing file, and copyStream closes both streams.
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(p_targetFile);
        } catch (IOException e) {
            try {
                if (p_inputStream != null) {
                    p_inputStream.close();
                }
            } catch (IOException f) {
            }
            throw e;
        }
        copyStream(p_inputStream, outStream);
    }


    /**
     * Helper method that copies one file stream to another and closes both.
     *
     * @param p_in  The stream to read from
     * @param p_out The stream to write to
     */
    public static void copyStream(final FileInputStream p_in, final FileOutputStream p_out) throws IOException {

        // If the source is null we don't really want to do anything and it's possible that an exception will occur
        // because we are unable to close a null descriptor.
        if (p_in == null || p_out == null) {
            // If either stream is null, nothing is copied and the other stream is left open.
            return;
        }

        try {
            final byte[] buf = new byte[2048];
            int len;
            // read returns -1 only at end of stream. Any call may return fewer than 2048 bytes, so
            // only len bytes are written.
            while ((len = p_in.read(buf, 0, buf.length))
                    != -1) {
                p_out.write(buf, 0, len);
            }
            p_out.flush();
        } finally {

            // The following allows not to hide exception from the main try...finally -- don't remove it!
            try {
                p_in.close();
            } catch (Exception f) {
            }
            try {
                if (p_out != null) {
                    p_out.close();
                }
            } catch (Exception f) {
            }
        }
    }


    /**
     * @param map The entries to write
     * @param <T> Key type for output map
     * @param <U> Value type for output map
     * @return The entries as key="value" pairs separated by ", "
     */
    public static <T, U> String mapToAttributeString(Map<T, U> map) {
        final StringBuilder attributeString = new StringBuilder();
        Iterator<java.util.Map.Entry<T, U>> iter = map.entrySet().iterator();

        while (iter.hasNext()) {
            java.util.Map.Entry<T, U> entry = iter.next();
            // Example: {a=1, b=x} gives a="1", b="x". Quotes inside values are not escaped, and an
            // empty map gives "".
            attributeString.append(entry.getKey());
            attributeString.append('=').append('"');
            attributeString.append(entry.getValue());
            attributeString.append('"');

            if (iter.hasNext()) {
                attributeString.append(',').append(' ');
            }
        }

        return attributeString.toString();
    }

    /**
     * Return the list of application package names installed on the device.
     *
     * @return The list of application package names.
     */
    public static List<String> getInstalledPackageNames() {
        // From Android 11 on, this list is subject to the same package visibility filtering as
        // getPackageInfo.
        final PackageManager pm = AppContext.get().getPackageManager();
        final List<ApplicationInfo> packageList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        final List<String> installedPackages = new ArrayList<>();

        for (final ApplicationInfo packageInfo : packageList) {
            installedPackages.add(packageInfo.packageName);
        }
        return installedPackages;
    }


    public static boolean deleteRecursively(File file) {
        if (file == null)
            return false;
        if (file.isDirectory()) {
            final File[] children = file.listFiles();
            if (children != null)
                for (File f : children)
                    deleteRecursively(f);
        }
        // Child results are ignored. The return value reports only this entry's delete, which
        // fails for a directory that kept any child.
        return file.delete();
    }

    /**
     * Get the ANDROID_ID value.
     *
     * @return Device identifying string for application side, or a default value if unavailable.
     */
    public static String getAndroidId() {
        Context context = AppContext.get();

        String defaultId = ObfuscatedStrings.getString("q6zg");
        String androidId = defaultId;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), ObfuscatedStrings.getString("q6zm"));
        }
        // A null from Settings.Secure falls back to the same default as a missing context.
        if (androidId == null) {
            androidId = defaultId;
        }
        return androidId;
    }


    public static boolean isSupportedOnDevice() {
        return 1 == 1;
    }
}
