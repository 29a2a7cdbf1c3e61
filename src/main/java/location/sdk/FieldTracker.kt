/*
 * Keeps the last known value and state of each named form field in two shared HashMaps and reports
 * changes to InputTracker. updateFieldValues compares each incoming string with the stored one and
 * records a length delta as a keystroke. updateFieldInfos does the same for content length and
 * also records focus changes. The first report for any field is only stored.
 */
package location.sdk

import app.behavior.ai.fieldtracking.ErrorReporter
import app.behavior.ai.fieldtracking.InputTracker
import org.json.JSONException
import org.json.JSONObject

object FieldTracker {
    @JvmField
    val fieldInfos = HashMap<String, StateHolder>()
    @JvmField
    val fieldValues = HashMap<String, String>()

    @JvmStatic
    fun updateFieldValues(fields: JSONObject) {
        val keys = fields.keys()

        try {
            while (keys.hasNext()) {
                val key = keys.next()
                val value = fields.getString(key)
                if (fieldValues.containsKey(key)) {
                    val previous = fieldValues[key]
                    // Values equal to true or false, in any case, are stored but never produce a
                    // keystroke. For example, "abc" to "abcde" records +2, and "abcde" to "ab"
                    // records -3.
                    if (!value.equals("true", ignoreCase = true) && !value.equals("false", ignoreCase = true)) {
                        if (previous != null) {
                            if (previous.length != value.length) {
                                val delta = value.length - previous.length
                                InputTracker.getInstance().recordKeystroke(key, delta)
                            }
                        }
                    }
                }
                fieldValues[key] = value
            }
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
        }
    }

    @JvmStatic
    fun updateFieldInfos(fieldJson: JSONObject) {
        var info = StateHolder()
        try {
            info.label = fieldJson.getString("fieldName")
            // These fields are read only so that a missing or mistyped key throws; their values
            // are not kept.
            fieldJson.getString("fieldType")
            info.count = fieldJson.getInt("contentLength")
            fieldJson.getBoolean("isRequired")
            fieldJson.getBoolean("isEmpty")
            fieldJson.getBoolean("isValid")
            info.flag = fieldJson.getBoolean("hasFocus")

            if (!fieldInfos.containsKey(info.label!!)) {
                fieldInfos[info.label!!] = info
                return
            }

            val existing = fieldInfos[info.label!!]!!
            if (existing.flag != info.flag) {
                InputTracker.getInstance().recordFocus(info.label!!, info.flag)
            }

            // For example, a stored length of 5 and a new length of 8 record +3, and the new info
            // then replaces the stored one.
            if (existing.count != info.count) {
                InputTracker.getInstance().recordKeystroke(info.label!!, info.count - existing.count)
            }
            fieldInfos[info.label!!] = info
        } catch (e: JSONException) {
            ErrorReporter.reportError(e)
        }
    }
}
