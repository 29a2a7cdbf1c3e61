/*
 * Picks the first LoginEmailFlag in the set, or a default LoginEmailFlag when none is present;
 * iteration order decides which of several wins.
 */
package app.login.viewmodel

import app.core2.LoginEmailFlag
import app.core2.Setting

class FindFlagSettingMapper : suspend (Set<Setting<*>>) -> LoginEmailFlag {
    override suspend fun invoke(settings: Set<Setting<*>>): LoginEmailFlag {
        val existingEmailFlag = settings.filterIsInstance<LoginEmailFlag>().firstOrNull()
        return existingEmailFlag ?: LoginEmailFlag()
    }
}
