/*
 * Reads build and OS values once, from android.os.Build, when the class loads; DataRequestBuilder
 * inherits them and sends them in its request body.
 */
package co.ixbenia.captcha;

import android.os.Build;

class DeviceInfo {

    static final String release = Build.VERSION.RELEASE;
    /**
     * Takes the name of the VERSION_CODES field whose index in getFields equals SDK_INT.
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    static final String sdkName = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
    static final int sdkInt = Build.VERSION.SDK_INT;
    static final String model = Build.MODEL;
    static final String product = Build.PRODUCT;
    static final String manufacturer = Build.MANUFACTURER;
    static final String device = Build.DEVICE;
    static final String hardware = Build.HARDWARE;
    static final String fingerprint = Build.FINGERPRINT;
    static final String tags = Build.TAGS;
}
