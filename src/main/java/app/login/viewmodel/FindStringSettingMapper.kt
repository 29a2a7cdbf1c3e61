/*
 * Same lookup for StringSetting: the first match in set iteration order, else a fresh default, so
 * the result is never null.
 */
package app.login.viewmodel

import app.core2.Setting
import app.core2.StringSetting

class FindStringSettingMapper : suspend (Set<Setting<*>>) -> StringSetting {
    override suspend fun invoke(settings: Set<Setting<*>>): StringSetting {
        val existingSetting = settings.filterIsInstance<StringSetting>().firstOrNull()
        return existingSetting ?: StringSetting()
    }
}
