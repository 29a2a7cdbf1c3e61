/*
 * Wraps a string in a StringSetting, exposed to callers only as Setting<*>.
 */
package app.login.viewmodel

import app.core2.Setting
import app.core2.StringSetting

class StringToFlagSettingMapper : suspend (String) -> Setting<*> {
    override suspend fun invoke(value: String): Setting<*> {
        return StringSetting(value = value)
    }
}
