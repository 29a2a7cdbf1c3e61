/*
 * Gathers device data once at construction and turns it, with the caller's config, into a
 * form-encoded HTTP body. The constructor reads screen size and density through the window
 * service, then reads first-camera details if a permission check passes; both results are stored
 * and reused by buildRequestBody. Build and OS values come from the static fields inherited from
 * DeviceInfo. If the weakly held Application has already been collected, each lookup reports error
 * 504 to the listener and falls back to an empty or zero result instead of throwing.
 */
package co.ixbenia.captcha;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import static app.text.ObfuscatedStrings.getString;

class DataRequestBuilder extends DeviceInfo {

    /**
     * Held weakly so this builder does not keep the Application alive; a null reference skips the
     * lookups silently, while a cleared one also sends an error callback.
     */
    private WeakReference<Application> appRef;
    private CaptchaListenerAdapter listener;
    private final CaptchaConfig options;

    private final DisplayPoint screenSize;
    private final CameraInfoResult cameraInfo;

    DataRequestBuilder(CaptchaListenerAdapter listener, WeakReference<Application> appRef, CaptchaConfig options) {
        this.appRef = appRef;
        this.listener = listener;
        this.options = options;

        // With a cleared app reference both calls report error 504, screen first and then camera,
        // so the listener hears about it twice.
        screenSize = getScreenSize();
        cameraInfo = collectCameraInfo();
    }

    /**
     * Maps an absent flash key (null) to false, so the ternary in buildCameraMap never unboxes
     * null.
     */
    private Boolean isFlashAvailable(CameraCharacteristics cc) {
        Boolean isFlashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (isFlashAvailable == null) {
            isFlashAvailable = false;
        }
        return isFlashAvailable;
    }

    /**
     * Holds two entries: the hardware version string, which may be null, and a flash flag written
     * as one of two fixed strings.
     */
    private ArrayMap<String, String> buildCameraMap(CameraCharacteristics cc) {
        ArrayMap<String, String> cameraInfoMap = new ArrayMap<>();

        String cameraHardwareInfo = cc.get(CameraCharacteristics.INFO_VERSION);
        cameraInfoMap.put(getString("a8u"), cameraHardwareInfo);

        String isFlashAvailable = (isFlashAvailable(cc) ? getString("a8M") : getString("a87"));
        cameraInfoMap.put(getString("a8K"), isFlashAvailable);

        return cameraInfoMap;
    }

    /**
     * Returns the permission result together with the map; without the permission, or with a null
     * or cleared app reference, the map stays empty.
     */
    private CameraInfoResult collectCameraInfo() {
        ArrayMap<String, String> infoMap = new ArrayMap<>();
        if (appRef != null && appRef.get() == null) {
            if (listener != null) {
                listener.onError(504, getString("a88"));
            }
            return new CameraInfoResult(false, infoMap);
        }
        boolean hasPermission = (appRef != null && appRef.get() != null) && (ContextCompat.checkSelfPermission(appRef.get(), getString("a8W")) == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            infoMap = queryCameraInfo();
        }
        return new CameraInfoResult(hasPermission, infoMap);
    }

    /**
     * Width and height come from Display.getSize and density from DisplayMetrics.densityDpi, all
     * stored in one DisplayPoint, and negative sizes are clamped to 0. A null reference, missing
     * window service or missing display gives 0 by 0 with density 0.
     */
    private DisplayPoint getScreenSize() {
        if (appRef == null) {
            return new DisplayPoint(0);
        }
        if (appRef.get() == null) {
            if (listener != null) {
                listener.onError(504, getString("a8F"));
            }
            return new DisplayPoint(0);
        }
        WindowManager wm = (WindowManager) appRef.get().getSystemService(getString("a8h"));
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                display.getMetrics(displaymetrics);
                DisplayPoint size = new DisplayPoint(displaymetrics.densityDpi);
                display.getSize(size);
                size.x = size.x < 0 ? 0 : size.x;
                size.y = size.y < 0 ? 0 : size.y;
                return size;
            }
        }
        return new DisplayPoint(0);
    }

    /**
     * Only the first id from getCameraIdList is examined; an empty id list or any exception, such
     * as a camera access failure, yields an empty map.
     */
    private ArrayMap<String, String> queryCameraInfo() {
        ArrayMap<String, String> infoMap = new ArrayMap<>();
        try {
            CameraManager cm = (CameraManager) appRef.get().getSystemService(Context.CAMERA_SERVICE);
            if (cm != null) {
                String selectedCameraCharacteristics;
                String[] cameraCharacteristics = cm.getCameraIdList();
                if (cameraCharacteristics.length > 0) {
                    selectedCameraCharacteristics = cameraCharacteristics[0];
                    return buildCameraMap(cm.getCameraCharacteristics(selectedCameraCharacteristics));
                }
            }
        } catch (Exception ignored) {
        }
        return infoMap;
    }

    /**
     * Serializes custom and original parameters through toJsonString and joins each log entry's
     * customJsonString with List.toString, so two entries become "[a, b]" and an empty list
     * becomes "[]". Null build fields are replaced with a fixed string, and 22 form fields are
     * then added in a fixed order.
     */
    RequestBody buildRequestBody() {
        String customParametersString = StringUtils.toJsonString(options.customParameters);
        String originalParametersString = StringUtils.toJsonString(options.originalParameters);
        String logEntriesString;

        // A null log list is sent as a fixed fallback string instead of a list.
        if (options.clientLogEntries == null) {
            logEntriesString = getString("a8b");
        } else {
            List<String> logs = new ArrayList<>();
            for (ClientLogEntry log : options.clientLogEntries) {
                logs.add(log.customJsonString());
            }
            logEntriesString = logs.toString();
        }

        String isFlashAvailable = cameraInfo.asString();

        String charset = getString("a8R");

        // The fixed string in charset is the substitute for any null build field, and it is also
        // the prefix that turns the numeric values below into strings.
        String validModel = (model == null) ? charset : model;
        String validProduct = (product == null) ? charset : product;
        String validManufacturer = (manufacturer == null) ? charset : manufacturer;
        String validDevice = (device == null) ? charset : device;
        String validHardware = (hardware == null) ? charset : hardware;
        String validFingerprint = (fingerprint == null) ? charset : fingerprint;
        String validTags = (tags == null) ? charset : tags;

        // options.clientKey, cookie and userAgent must be non-null, since OkHttp's
        // FormBody.Builder.add does not accept null values.
        return new FormBody.Builder()
            .add(
                getString("a8D"),
                options.clientKey
            )
            .add(
                getString("a8I"),
                getString("a8w"))
            .add(
                getString("a8A"),
                options.cookie
            )
            .add(getString("a8ac"),options.userAgent
            )
            .add(
                getString("a8aa"),
                customParametersString
            )
            .add(
                getString("a8aq"),
                getString("a8aV")
            )
            .add(
                getString("a8a6"),
                release
            )
            .add(
                getString("a8aN"),
                sdkName
            )
            .add(
                getString("a8aj"),
                charset + sdkInt
            )
            .add(
                getString("a8a3"),
                originalParametersString
            )
            .add(
                getString("a8al"),
                charset + screenSize.x
            )
            .add(
                getString("a8aE"),
                charset + screenSize.y
            )
            .add(
                getString("a8ao"),
                charset + screenSize.getDensity()
            )
            .add(
                getString("a8ag"),
                logEntriesString
            )
            .add(
                getString("a8am"),
                isFlashAvailable
            )
            .add(
                getString("a8aQ"),
                validModel
            )
            .add(
                getString("a8af"),
                validProduct
            )
            .add(
                getString("a8aY"),
                validManufacturer
            )
            .add(
                getString("a8aL"),
                validDevice
            )
            .add(
                getString("a8aC"),
                validHardware
            )
            .add(
                getString("a8ay"),
                validFingerprint
            )
            .add(
                getString("a8aH"),
                validTags
            )
            .build();
    }
}
