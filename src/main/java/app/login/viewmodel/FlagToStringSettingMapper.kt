/*
 * Also wraps a boolean in a SendGiftTabFlag, using an expression body, with the same output as
 * FlagToFlagSettingMapper.
 */
package app.login.viewmodel

import app.core2.SendGiftTabFlag
import app.core2.Setting

class FlagToStringSettingMapper : suspend (Boolean) -> Setting<Boolean> {
    override suspend fun invoke(value: Boolean): SendGiftTabFlag =
        SendGiftTabFlag(value = value)
}
