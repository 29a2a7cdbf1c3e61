/*
 * Wraps a boolean in a SendGiftTabFlag, returned through the covariant Setting<Boolean> return
 * type.
 */
package app.login.viewmodel

import app.core2.SendGiftTabFlag
import app.core2.Setting

class FlagToFlagSettingMapper : suspend (Boolean) -> Setting<Boolean> {
    override suspend fun invoke(value: Boolean): SendGiftTabFlag {
        return SendGiftTabFlag(value = value)
    }
}
