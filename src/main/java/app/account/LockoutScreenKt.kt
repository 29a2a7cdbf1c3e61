/*
 * Shows a lockout screen for a LockState. While Locked, it counts down to lockedUntilMs and
 * enables an action button only when the count is zero; while Unlocked, it shows one action.
 * lockoutScreen picks the icon, title, description and buttons from the state, and lockIcon and
 * countdownText draw their parts. rememberSecondsRemaining turns the lock time into whole seconds
 * left by re-reading the system clock once a second. countdownText and the locked branch each call
 * it separately and keep their own state, and both can call onUnlockReady once their count is
 * zero.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.app.auth.R
import app.auth.otp.state.LockState
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import com.app.resources.R as Res
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.SecondaryButtonContent
import app.ui.topappbar.TopBar
import app.ui.topappbar.TopBarConfig
import app.ui.theme.typography.TypographyStyles
import app.text.ObfuscatedStrings
import kotlinx.coroutines.delay

// Whole seconds left until lockedUntilMs, refreshed once per second while above zero.
@Composable
private fun rememberSecondsRemaining(lockedUntilMs: Long): Long {
    // Integer division truncates and negatives clamp to 0. For example, 125_900 ms ahead gives
    // 125, and a lock time already past gives 0, so the countdown starts finished.
    val initialSeconds = remember(lockedUntilMs) {
        ((lockedUntilMs - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
    }
    // This state is seeded from initialSeconds whenever lockedUntilMs changes. After that, only the
    // effect below writes to it.
    val secondsRemaining = remember(lockedUntilMs) { mutableLongStateOf(initialSeconds) }

    // Keyed on the lock time and the current value, so each write below restarts the effect, giving
    // one tick per second that stops once the value reaches 0.
    LaunchedEffect(lockedUntilMs, secondsRemaining.longValue) {
        // The loop ends once the value is 0, because writing 0 again would not change the key.
        if (secondsRemaining.longValue > 0L) {
            delay(1000L)
            // The value is recomputed from the clock rather than decremented, so a late delay
            // cannot build up drift, though one tick may then drop the value by more than one.
            secondsRemaining.longValue =
                ((lockedUntilMs - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
        }
    }

    // Reading longValue here subscribes the calling composable, so it recomposes on every tick.
    return secondsRemaining.longValue
}

/**
 * Preview with the lock two minutes ahead, so the countdown starts at 120 seconds.
 */
@McwPreview
@Composable
private fun PreviewLockoutBanner() {
    AppTheme {
        lockoutScreen(
            state = LockState.Locked(lockedUntilMs = System.currentTimeMillis() + 120_000L),
            onBack = {},
            onSecondaryClick = {},
            onUnlockReady = {},
        )
    }
}

/**
 * onUnlockReady defaults to a no-op, so callers showing only Unlocked can leave it out.
 */
@Suppress("FunctionName")
@Composable
fun lockoutScreen(
    state: LockState,
    onBack: () -> Unit,
    onSecondaryClick: () -> Unit,
    onUnlockReady: () -> Unit = {},
    onNavigationClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // The back action calls onBack. The content lambda's padding values are applied to the column
    // so the content is laid out inside the bar's insets.
    TopBar(
        modifier = modifier,
        leadingActions = listOf(
            TopBarConfig.AppBarAction(
                contentDescription = LocalizedStrings.getValueForKey(
                    context = context,
                    key = ObfuscatedStrings.decode("qaYjk")
                ).toString(),
                icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                enabled = true,
                onClick = onBack
            )
        ),
    ) { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .padding(horizontal = dimensionResource(Res.dimen.dimen_24)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_24)))

            // The icon is chosen from the state: a clock while locked and a lock when unlocked.
            lockIcon(state)

            Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_16)))

            // The title and description keys both switch on the state, so each state shows its own
            // pair of strings.
            val titleKey = when (state) {
                is LockState.Locked -> ObfuscatedStrings.decode("qaYjW")
                is LockState.Unlocked -> ObfuscatedStrings.decode("qaYjF")
            }

            Text(
                text = LocalizedStrings.getValueForKey(context, key = titleKey).toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TypographyStyles.authScreenTitleTextStyle(),
            )

            Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_4)))

            val descriptionKey = when (state) {
                is LockState.Locked -> ObfuscatedStrings.decode("qaYjh")
                is LockState.Unlocked -> ObfuscatedStrings.decode("qaYjb")
            }

            Text(
                text = LocalizedStrings.getValueForKey(context, key = descriptionKey).toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TypographyStyles.commDescriptionTextStyle(),
            )

            // The same key labels the secondary action in both states. It is drawn as
            // SecondaryButtonContent while locked and as an OutlinedButton when unlocked.
            val buttonKey = ObfuscatedStrings.decode("qaYjD")

            when (state) {
                is LockState.Locked -> {
                    Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_24)))

                    // countdownText calls onUnlockReady by itself once its own count reaches 0,
                    // without a tap.
                    countdownText(
                        lockedUntilMs = state.lockedUntilMs,
                        onTimerExpired = onUnlockReady,
                    )

                    Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_32)))

                    // This is a second countdown, separate from the one inside countdownText. Both
                    // read the same lock time and clock, and each updates on its own tick.
                    val remainingSeconds =
                        rememberSecondsRemaining(state.lockedUntilMs)

                    // The button stays disabled until the count reaches 0. The click handler
                    // checks the count again before calling onUnlockReady.
                    OutlinedButton(
                        text = LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.decode("qaYjw")
                        ).toString(),
                        enabled = remainingSeconds == 0L,
                        onClick = {
                            if (remainingSeconds == 0L) {
                                // Together with countdownText's expiry effect, onUnlockReady may
                                // run more than once for one lock.
                                onUnlockReady()
                            }
                        },
                    )

                    Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_12)))

                    SecondaryButtonContent(
                        text = LocalizedStrings.getValueForKey(context, buttonKey).toString(),
                        onClick = onSecondaryClick
                    )
                }

                is LockState.Unlocked -> {
                    // The Unlocked branch has no countdown and no unlock button, only the
                    // secondary action.
                    Spacer(Modifier.height(dimensionResource(Res.dimen.dimen_32)))

                    OutlinedButton(
                        text = LocalizedStrings.getValueForKey(context, buttonKey).toString(),
                        onClick = onSecondaryClick,
                    )
                }
            }
        }
    }
}

/**
 * Draws the state icon inside a 40-unit tile with rounded corners and a tinted surface.
 */
@Composable
private fun lockIcon(
    state: LockState,
    modifier: Modifier = Modifier,
) {
    val iconRes = when (state) {
        is LockState.Locked -> R.drawable.ic_clock_lockout
        is LockState.Unlocked -> R.drawable.ic_lock_lockout
    }
    Box(
        modifier = modifier
            .size(dimensionResource(Res.dimen.dimen_40))
            .clip(RoundedCornerShape(dimensionResource(Res.dimen.dimen_10)))
            .background(colorResource(Res.color.commToggleMenuIconSurface)),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so screen readers skip the icon; the title text carries the
        // meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(Res.dimen.dimen_24)),
            tint = colorResource(Res.color.iconColor),
        )
    }
}

/**
 * Shows the remaining time as minutes and seconds and calls onTimerExpired when it reaches 0.
 */
@Composable
private fun countdownText(
    lockedUntilMs: Long,
    onTimerExpired: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val secondsRemaining = rememberSecondsRemaining(lockedUntilMs)

    // Keyed on the seconds value, so the effect restarts each time the count changes.
    LaunchedEffect(secondsRemaining) {
        if (secondsRemaining > 0L) {
            delay(1000L)
        } else {
            // This runs when the count is 0, including on first composition if the lock time has
            // already passed. Because the key then stays 0, it does not run again on later
            // recompositions.
            onTimerExpired()
        }
    }

    // Minutes and seconds are passed to the format string. For example, 125 seconds gives 2 and 5.
    val minutesSeconds = remember(secondsRemaining) {
        ObfuscatedStrings.decode("qaYjP").format(secondsRemaining / 60, secondsRemaining % 60)
    }

    // Spoken form of the remaining time, announced through the live region.
    val readable = remember(secondsRemaining) {
        val minutes = secondsRemaining / 60
        val seconds = secondsRemaining % 60

        buildString {
            val suffix = ObfuscatedStrings.decode("qaYjv")
            val plural = ObfuscatedStrings.decode("qaYj1")
            val singular = ObfuscatedStrings.decode("qaYj9")
            // A part is added only when its count is non-zero. The plural word is used above one
            // and the singular word at exactly one. For example, 61 seconds gives one minute and
            // one second, both singular.
            if (minutes > 0) {
                append("$minutes${ObfuscatedStrings.decode("qaYjn")}${if (minutes > 1) plural else singular}$suffix")
            }
            if (seconds > 0) {
                append("$seconds${ObfuscatedStrings.decode("qaYjp")}${if (seconds > 1) plural else singular}$suffix")
            }
            // The trailing piece is always added, so at 0 seconds the spoken text is just that
            // piece.
            append(ObfuscatedStrings.decode("qaYjU"))
        }
    }

    Text(
        text = minutesSeconds,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // A polite live region has accessibility services announce each change without
                // interrupting speech in progress.
                liveRegion = LiveRegionMode.Polite
                // The spoken form replaces the displayed digits for screen readers.
                contentDescription = readable
            },
        textAlign = TextAlign.Center,
        style = TypographyStyles.authScreenTitleTextStyle(),
    )
}

/**
 * Preview of the Unlocked state, which leaves onUnlockReady at its default.
 */
@McwPreview
@Composable
private fun PreviewUnlockPrompt() {
    AppTheme {
        lockoutScreen(
            state = LockState.Unlocked,
            onBack = {},
            onSecondaryClick = {},
        )
    }
}

/**
 * Preview of the Locked state with the lock two minutes ahead.
 */
@McwPreview
@Composable
private fun PreviewAuthScreen() {
    AppTheme {
        lockoutScreen(
            state = LockState.Locked(lockedUntilMs = System.currentTimeMillis() + 120_000L),
            onBack = {},
            onSecondaryClick = {},
            onUnlockReady = {},
        )
    }
}
