package co.ixbenia.captcha;

import androidx.collection.ArrayMap;

/**
 * The camera details that DataRequestBuilder gathers: whether the camera permission was granted,
 * and what was read from the camera (empty without the permission).
 */
class CameraInfoResult {
    final boolean hasPermission;
    final ArrayMap<String, String> info;

    CameraInfoResult(boolean hasPermission, ArrayMap<String, String> info) {
        this.hasPermission = hasPermission;
        this.info = info;
    }

    /** The details as one JSON object string. */
    String asString() {
        return StringUtils.toJsonString(info);
    }
}
