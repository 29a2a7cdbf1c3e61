/*
 * Wraps a string in a StringSetting, keeping the concrete type in its return.
 */
package app.login.viewmodel

import app.core2.StringSetting

class StringToStringSettingMapper : suspend (String) -> StringSetting {
    override suspend fun invoke(value: String): StringSetting {
        return StringSetting(value = value)
    }
}
