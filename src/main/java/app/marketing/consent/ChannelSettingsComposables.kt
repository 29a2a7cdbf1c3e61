/*
 * Draws a list of three communication-channel switches (email, push notification and SMS) built
 * from one shared row layout. ChannelSettingsList keeps no state of its own: the caller passes
 * each channel's current flag and a callback, and each ChannelToggleRow shows that flag and
 * reports the user's requested value back through the callback. On-screen state changes only when
 * the caller stores the new value and recomposes, as the preview does with remembered variables.
 * Labels, descriptions and icon content descriptions are looked up through LocalizedStrings with
 * the current context each time the list composes.
 */
package app.marketing.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.resources4.R.DrawableIds
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography as CommTypography

private val CD_EMAIL_ICON = ObfuscatedStrings.decode("qNQ6")
private val CD_PUSH_NOTIFICATION_ICON = ObfuscatedStrings.decode("qNQN")
private val CD_SMS_ICON = ObfuscatedStrings.decode("qNQj")
private val DESC_EMAIL_NOTIFICATIONS = ObfuscatedStrings.decode("qNQ3")
private val DESC_PUSH_NOTIFICATIONS = ObfuscatedStrings.decode("qNQl")
private val DESC_SMS = ObfuscatedStrings.decode("qNQE")
private val LABEL_EMAIL_NOTIFICATIONS = ObfuscatedStrings.decode("qNQo")
private val LABEL_PUSH_NOTIFICATIONS = ObfuscatedStrings.decode("qNQg")
private val LABEL_SMS = ObfuscatedStrings.decode("qNQm")

/**
 * Single toggle row for a communication channel: icon, label, description and switch,
 * followed by a divider.
 */
@Composable
fun ChannelToggleRow(
    label: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column stacks the content row above its divider, so every row, including the last
    // one in a list, ends with a divider line.
    Column(modifier = modifier.fillMaxWidth()) {
        // Vertical padding on the row, not the column, keeps the divider flush against the row's
        // bottom edge, and centred alignment lines up the icon tile, the text block and the switch
        // even when the description wraps onto several lines.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.DimenRes.dimen_14)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed-size rounded tile sits behind the icon, so every row starts with a tile of
            // the same size, whatever size of image the caller supplies.
            Surface(
                modifier =
                    Modifier.size(dimensionResource(R.DimenRes.dimen_40)),
                shape = RoundedCornerShape(dimensionResource(R.DimenRes.dimen_10)),
                color = colorResource(R.ColorRes.commToggleMenuIconSurface)
            ) {
                // A Box centres the caller's icon within the tile, since the Surface does not
                // position its content by itself.
                Box(contentAlignment = Alignment.Center) {
                    icon()
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.DimenRes.dimen_14)))
            // The weight makes this text column take all the width left after the icon tile, the
            // spacer and the switch. Long labels or descriptions then wrap inside it rather than
            // pushing the switch off the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    style = CommTypography.commHeaderTextStyle()
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_2)))
                Text(
                    text = description,
                    style = CommTypography.commDescriptionTextStyle()
                )
            }
            // The switch is controlled: it shows only the checked value it is given and passes the
            // requested new value to onCheckedChange without flipping itself. The unchecked state
            // uses a transparent border, so only the track and thumb colours mark it.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors =
                    SwitchDefaults.colors(
                        checkedThumbColor = colorResource(R.ColorRes.checkedToggleThumb),
                        checkedTrackColor = colorResource(R.ColorRes.checkedToggleTrack),
                        uncheckedThumbColor = colorResource(R.ColorRes.uncheckedToggleThumb),
                        uncheckedTrackColor = colorResource(R.ColorRes.uncheckedToggleTrack),
                        uncheckedBorderColor = Color.Transparent
                    )
            )
        }
        // The divider is drawn after the content row and outside its padding, so it spans the full
        // width directly below each row.
        HorizontalDivider(
            thickness = dimensionResource(R.DimenRes.dimen_1),
            color = colorResource(R.ColorRes.commDividerColor)
        )
    }
}

@McwPreview
@Composable
private fun ChannelSettingsPreview() {
    // The preview holds its own remembered flags so that tapping a switch updates the view.
    // Starting with push on and the others off shows both the checked and the unchecked colours at
    // once.
    var emailEnabled by remember { mutableStateOf(false) }
    var pushEnabled by remember { mutableStateOf(true) }
    var smsEnabled by remember { mutableStateOf(false) }
    MaterialTheme {
        // Each callback writes into its matching remembered variable, which triggers recomposition
        // with the new value, the same loop a real caller must supply.
        ChannelSettingsList(
            emailEnabled = emailEnabled,
            pushEnabled = pushEnabled,
            smsEnabled = smsEnabled,
            onEmailChange = { emailEnabled = it },
            onPushChange = { pushEnabled = it },
            onSmsChange = { smsEnabled = it }
        )
    }
}

/**
 * Email, push notification and SMS toggles composed in a column.
 * Texts are looked up through [LocalizedStrings] with the current context.
 */
@Composable
fun ChannelSettingsList(
    emailEnabled: Boolean,
    pushEnabled: Boolean,
    smsEnabled: Boolean,
    onEmailChange: (Boolean) -> Unit,
    onPushChange: (Boolean) -> Unit,
    onSmsChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once per composition and shared by all nine lookups, including those
    // inside the icon lambdas that run when each row draws its tile.
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxWidth()) {
        // Each lookup result is turned into a String with toString to fit the row's parameters.
        // The email row is bound only to emailEnabled and onEmailChange, so toggling it cannot
        // affect the other channels.
        ChannelToggleRow(
            label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQJ")).toString(),
            description = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQT")).toString(),
            checked = emailEnabled,
            onCheckedChange = onEmailChange,
            icon = {
                Image(
                    painter = painterResource(DrawableIds.ic_email),
                    contentDescription =
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQF")).toString(),
                    modifier = Modifier.size(dimensionResource(R.DimenRes.dimen_20))
                )
            }
        )
        // The push notification row follows the same pattern, bound to pushEnabled and
        // onPushChange, with its icon drawn at the same size as the other two.
        ChannelToggleRow(
            label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQu")).toString(),
            description = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQM")).toString(),
            checked = pushEnabled,
            onCheckedChange = onPushChange,
            icon = {
                Image(
                    painter = painterResource(DrawableIds.ic_notification),
                    contentDescription =
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQR")).toString(),
                    modifier = Modifier.size(dimensionResource(R.DimenRes.dimen_20))
                )
            }
        )
        // The SMS row comes last in the fixed email, push, SMS order and, like the others, draws
        // its own divider at the bottom of the list.
        ChannelToggleRow(
            label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQ7")).toString(),
            description = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQK")).toString(),
            checked = smsEnabled,
            onCheckedChange = onSmsChange,
            icon = {
                Image(
                    painter = painterResource(DrawableIds.ic_sms),
                    contentDescription =
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQw")).toString(),
                    modifier = Modifier.size(dimensionResource(R.DimenRes.dimen_20))
                )
            }
        )
    }
}
