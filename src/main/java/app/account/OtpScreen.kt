/*
 * Renders a one-time-code verification screen with a header naming the email address, a six-cell
 * code entry, a verify button, a status area and a link for changing the email.
 * OtpVerificationScreen owns the entered code and a seconds counter, and resets both whenever
 * endTimeMillis changes. The code flows down into OtpInputField, where a hidden text field takes
 * keyboard input and OtpDigitBox cells draw each digit; edits flow back up through onValueChange,
 * which the screen may reject. The status area shows the error message first, otherwise the
 * rate-limit message once the countdown has reached zero, otherwise the countdown with its resend
 * option. Every resend path clears the code before calling onResend.
 */
package app.account

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AuthTextStyles
import app.ui.topappbar.LimitedFontScale
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.TopBar
import app.ui.topappbar.TopBarConfig

/**
 * Underlined link text that acts as a button. It has a 48dp minimum touch area, and it gives
 * accessibility services the same label through onClickLabel and the Button role.
 */
@Composable
private fun TextLinkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The label is looked up by key through LocalizedStrings and converted to a String, so the
    // same value can serve both as the visible text and as the click label.
    val label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYla")).toString()
    Text(
        text = label,
        style = AuthTextStyles.authLinkTextStyle().copy(textDecoration = TextDecoration.Underline),
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .clickable(onClickLabel = label, role = Role.Button, onClick = onClick),
    )
}

/**
 * One cell of the code entry. When it is active and empty, it shows a placeholder whose alpha
 * fades from 1 to 0 over 500ms and back (Reverse), so one full blink cycle takes one second.
 */
@Composable
private fun OtpDigitBox(
    digit: String,
    active: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An error takes priority over the active state, so an active cell in the error state still
    // gets the error border.
    val borderColor = when {
        isError -> colorResource(id = R.color.otpErrorColor)
        active  -> colorResource(id = R.color.iconColor)
        else    -> colorResource(id = R.color.hintTextColorCustom)
    }

    // The transition runs for every cell, but its alpha is applied only to the placeholder in the
    // active, empty case.
    val infiniteTransition = rememberInfiniteTransition(label = ObfuscatedStrings.getString("qaYl3"))
    val cursorAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500),
            repeatMode = RepeatMode.Reverse,
        ),
        label = ObfuscatedStrings.getString("qaYll"),
    )

    // The clip and the border use the same corner radius, so the background and the outline line
    // up. The click goes to onClick, which the input field uses to move its selection to this
    // cell.
    Box(
        modifier = modifier
            .size(dimensionResource(id = R.dimen.dimen_36))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dimen_8)))
            .background(Color.Transparent)
            .border(
                dimensionResource(id = R.dimen.dimen_1),
                borderColor,
                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_8))
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder appears only where the caret sits with no digit. In every other case the
        // digit text is drawn, which is the fallback string for cells beyond the code length.
        if (active && digit.isEmpty()) {
            Text(
                text = ObfuscatedStrings.getString("qaYlY"),
                style = AuthTextStyles.authScreenTitleTextStyle(),
                modifier = Modifier.alpha(cursorAlpha),
                textAlign = TextAlign.Center,
            )
        } else {
            Text(
                text = digit,
                style = AuthTextStyles.authScreenTitleTextStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

// Ignores further clicks until debounceMs has passed since the last accepted one.
@Composable
private fun rememberDebouncedClick(
    debounceMs: Long = VERIFY_DEBOUNCE_MS,
    onClick: () -> Unit,
): () -> Unit {
    // The re-enable coroutine runs in this composition's scope, so it is cancelled if the caller
    // leaves composition.
    val scope = rememberCoroutineScope()
    // canClick lives outside the keyed remember, so a new wrapper created when onClick changes
    // still checks the same gate.
    var canClick by remember { mutableStateOf(true) }
    return remember(onClick) {
        {
            if (canClick) {
                // The gate closes before onClick runs, so any click that arrives while onClick is
                // still running is ignored.
                canClick = false
                onClick()
                // With the 300ms default, clicks at 0ms and 200ms send one call, and a click at
                // 350ms is accepted again.
                scope.launch {
                    delay(debounceMs)
                    canClick = true
                }
            }
        }
    }
}

/**
 * A refresh icon plus an underlined label in one clickable row. The icon has a null description
 * because the label already names the action.
 */
@Composable
private fun ResendCodeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val linkTextColor = colorResource(id = R.color.outlinedButtonTextColor)
    val label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYoL")).toString()
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .clickable(onClickLabel = label, role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_16)),
            tint = linkTextColor,
        )
        Text(
            text = label,
            style = AuthTextStyles.authLinkTextStyle().copy(
                textDecoration = TextDecoration.Underline
            ),
        )
    }
}

/**
 * Always shows the base text. With seconds above zero it adds a prefix and a bold mm:ss clock;
 * otherwise it shows the resend button in place of the clock.
 */
@Composable
private fun CountdownMessage(
    seconds: Int,
    onResend: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val baseText = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYEp")).toString()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = baseText,
            style = AuthTextStyles.commDescriptionTextStyle(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))

        if (seconds > 0) {
            val countdownPrefix = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYES")).toString()

            // Rebuilt only when seconds changes, which is once per tick.
            val verboseCountdownDescription = remember(seconds) {
                // For 125 seconds this gives 2 minutes and 5 remaining. Each part is a number
                // followed by looked-up pieces, where the piece chosen depends on whether the
                // count is above 1, and a zero part is left out. For example, 120 gives only the
                // minutes part.
                val minutes = seconds / 60
                val remaining = seconds % 60
                buildString {
                    if (minutes > 0) append(
                        "$minutes${ObfuscatedStrings.getString("qaYEd")}${
                            if (minutes > 1) ObfuscatedStrings.getString("qaYE5")
                            else ObfuscatedStrings.getString("qaYEG")
                        }${ObfuscatedStrings.getString("qaYEt")}"
                    )
                    if (remaining > 0) append(
                        "$remaining${ObfuscatedStrings.getString("qaYEr")}${
                            if (remaining > 1) ObfuscatedStrings.getString("qaYE5")
                            else ObfuscatedStrings.getString("qaYEG")
                        }${ObfuscatedStrings.getString("qaYEt")}"
                    )
                    append(ObfuscatedStrings.getString("qaYEB"))
                }
            }

            val annotatedString = buildAnnotatedString {
                append(countdownPrefix)
                withStyle(
                    SpanStyle(
                        fontFamily = FontFamily(Font(R.font.font_bold)),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Two-digit, zero-padded fields with a leading space. Minutes are not capped
                    // at 59, so 3725 seconds shows " 62:05".
                    append(" %02d:%02d".format(seconds / 60, seconds % 60))
                }
            }

            Text(
                text = annotatedString,
                style = AuthTextStyles.commDescriptionTextStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier.semantics { contentDescription = verboseCountdownDescription },
            )
        } else {
            // Reached only when seconds is 0 or less.
            ResendCodeButton(onClick = onResend)
        }
    }
}

/**
 * A hidden BasicTextField holds the keyboard input and the caret. The six cells draw the parent's
 * value, not the field's own text, so what is shown always follows what the parent accepted.
 */
@Composable
private fun OtpInputField(
    value: String,
    isError: Boolean,
    isLoading: Boolean,
    isLocked: Boolean,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    endTimeMillis: Long?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on endTimeMillis, so a new end time rebuilds the field from the current value with the
    // caret at the end.
    var textFieldValue by remember(endTimeMillis) {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }

    // Starts as true so a cell can look active before the first focus event arrives;
    // onFocusChanged keeps it current after that.
    var isFieldFocused by remember { mutableStateOf(true) }

    // Runs once per entry into composition. After a 50ms wait it focuses the hidden field and
    // opens the keyboard.
    LaunchedEffect(Unit) {
        delay(50)
        focusRequester.requestFocus()
        keyboard?.show()
    }

    // When the parent changes the value, for example by resetting it on resend, the field text is
    // replaced and the caret moves to the end. An equal value is left alone so the current
    // selection is kept.
    LaunchedEffect(value) {
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(text = value, selection = TextRange(value.length))
        }
    }

    val digitCount = value.length
    // The label key gets the digit count as an argument. If the result is empty, a label is built
    // from two looked-up pieces around the length.
    val accessibilityLabel = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYlA"), digitCount.toString()).toString()

    // The whole area is merged into one accessible node with the Button role. While unlocked, a
    // tap moves the caret to the end, focuses the field and shows the keyboard.
    val accessibilityModifier = modifier
        .semantics(mergeDescendants = true) {
            contentDescription = accessibilityLabel.ifEmpty {
                ObfuscatedStrings.getString("qaYEL") + value.length + ObfuscatedStrings.getString("qaYEC")
            }
            role = Role.Button
            isTraversalGroup = true
        }
        .then(
            if (!isLocked) Modifier.clickable {
                textFieldValue = textFieldValue.copy(selection = TextRange(textFieldValue.text.length))
                focusRequester.requestFocus()
                keyboard?.show()
            } else Modifier
        )

    // Input is filtered to digits and cut to OTP_LENGTH, so pasting "12a3456789" gives "123456".
    // If filtering changed the text, the caret jumps to the end; otherwise the field's own value,
    // including its selection, is kept. The number-password keyboard is requested, and the field
    // is invisible, 1-unit sized and cleared from semantics.
    Box(modifier = accessibilityModifier, contentAlignment = Alignment.Center) {
        // Invisible field that takes the keyboard input; the digit boxes below show its content.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { tfv ->
                val filteredText = tfv.text.filter { it.isDigit() }.take(OTP_LENGTH)
                textFieldValue = if (filteredText != tfv.text)
                    TextFieldValue(
                        text = filteredText,
                        selection = TextRange(filteredText.length)
                    )
                else
                    tfv
                onValueChange(filteredText)
            },
            singleLine = true,
            enabled = !isLocked,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { isFieldFocused = it.isFocused }
                .alpha(0f)
                .size(dimensionResource(id = R.dimen.dimen_1))
                .clearAndSetSemantics { },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )

        // Hidden from accessibility because the merged parent node already speaks for the whole
        // entry. The row is dimmed to 0.4 alpha while locked.
        Row(
            modifier = Modifier
                .clearAndSetSemantics { }
                .alpha(if (isLocked) 0.4f else 1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_8)),
            verticalAlignment = Alignment.Top,
        ) {
            // Cells past the end of the value show the fallback string.
            repeat(OTP_LENGTH) { index ->
                val digit = value.getOrNull(index)?.toString() ?: ObfuscatedStrings.getString("qaYEo")
                // A cell is active only when there is no error, the entry is unlocked and focused,
                // and the caret starts at its index. For example, value "123" with the caret at 3
                // marks the fourth cell.
                val isActive = !isError && !isLocked && isFieldFocused && textFieldValue.selection.start == index
                OtpDigitBox(
                    digit = digit,
                    active = isActive,
                    isError = isError,
                    onClick = {
                        if (!isLocked) {
                            val textLength = textFieldValue.text.length
                            // Tapping a filled cell selects its one digit so the next keystroke
                            // replaces it; with text "1234", tapping index 1 selects 1 to 2.
                            // Tapping an empty cell such as index 5 puts the caret at 4, the end
                            // of the text, so that cell becomes the active one.
                            val selection = if (index < textLength) TextRange(index, index + 1)
                            else TextRange(index.coerceAtMost(textLength))
                            textFieldValue = textFieldValue.copy(selection = selection)
                            focusRequester.requestFocus()
                            keyboard?.show()
                        }
                    }
                )
            }
        }
    }
}

/**
 * A polite live region, so screen readers announce a changed message without cutting off other
 * speech. The attempts line appears only when attemptsLeft is above zero, and the resend button
 * calls onClear.
 */
@Composable
private fun OtpErrorMessage(
    attemptsLeft: Int,
    onClear: () -> Unit,
    errorMessage: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.semantics { liveRegion = LiveRegionMode.Polite },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // errorMessage is used as a lookup key, not shown as-is; null falls back to a default key.
        val messageText = errorMessage ?: ObfuscatedStrings.getString("qaYlp")
        Text(
            text = LocalizedStrings.getValueForKey(context, messageText).toString(),
            style = AuthTextStyles.authErrorTextStyle(),
            textAlign = TextAlign.Center,
        )

        if (attemptsLeft > 0) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_4)))
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYlS"), attemptsLeft.toString()).toString(),
                style = AuthTextStyles.commDescriptionTextStyle(),
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))
        ResendCodeButton(onClick = onClear)
    }
}

/**
 * The same polite live-region layout as the error message, with a fixed text, no attempts line,
 * and a resend button wired to onClear.
 */
@Composable
private fun RateLimitMessage(
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.semantics { liveRegion = LiveRegionMode.Polite },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYl0")).toString(),
            style = AuthTextStyles.authErrorTextStyle(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))
        ResendCodeButton(onClick = onClear)
    }
}

/**
 * The icon tile is hidden from accessibility. Below it come a title and a description that ends in
 * a bold span.
 */
@Composable
private fun OtpSentHeader(email: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val boldPrefix = ObfuscatedStrings.getString("qaYle")

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dimen_40))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dimen_10)))
                .background(colorResource(id = R.color.commToggleMenuIconSurface))
                .clearAndSetSemantics { },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Email,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_24)),
                tint = colorResource(id = R.color.iconColor)
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))

        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYlF")).toString(),
            style = AuthTextStyles.authScreenTitleTextStyle(),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_4)))

        val annotatedString = buildAnnotatedString {
            append(LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYlh")).toString())
            withStyle(
                SpanStyle(
                    fontFamily = FontFamily(Font(R.font.font_bold)),
                    fontWeight = FontWeight.Bold
                )
            ) {
                // The bold span contains the fixed prefix joined directly to the email.
                append(boldPrefix + email)
            }
        }
        Text(
            text = annotatedString,
            style = AuthTextStyles.commDescriptionTextStyle().copy(
                lineHeight = 1.2.em
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Public entry point. onCodeChange receives the full code only when verify is clicked. isLoading
 * disables verify and blocks edits, and endTimeMillis drives the countdown and the lock.
 */
@Composable
fun OtpVerificationScreen(
    modifier: Modifier = Modifier,
    email: String,
    onCodeChange: (String) -> Unit,
    onResend: () -> Unit,
    onChangeEmail: () -> Unit,
    onBack: () -> Unit,
    isError: Boolean = false,
    isLoading: Boolean = false,
    attemptsLeft: Int = 0,
    errorMessage: String? = null,
    onNavigationBack: (() -> Unit)? = null,
    endTimeMillis: Long? = null,
) {
    val context = LocalContext.current
    // The entered code is reset whenever endTimeMillis changes.
    var currentCode by remember(endTimeMillis) { mutableStateOf(ObfuscatedStrings.getString("qaYET")) }
    // Computed once per endTimeMillis. An end time 120,500ms ahead gives 120, because integer
    // division drops the fraction; an end time in the past gives 0 through maxOf, and null also
    // gives 0.
    val timerSeconds = remember(endTimeMillis) {
        mutableIntStateOf(
            endTimeMillis?.let {
                maxOf(0, ((it - System.currentTimeMillis()) / 1000).toInt())
            } ?: 0
        )
    }
    val focusRequester = remember { FocusRequester() }
    // Input is locked only when an end time exists and the count has reached zero, so a null end
    // time never locks.
    val isRateLimited = endTimeMillis != null && timerSeconds.intValue <= 0
    val seconds = timerSeconds.intValue

    // Each run waits one second and decrements the count; the new seconds value restarts the
    // effect, which makes it tick down. While isError is true the effect does nothing. A change in
    // isError restarts it, but time spent in the error state is not made up.
    LaunchedEffect(seconds, isError) {
        if (timerSeconds.intValue > 0 && !isError) {
            delay(MILLIS_PER_SECOND)
            timerSeconds.intValue = timerSeconds.intValue - 1
        }
    }

    // With no navigation callback, the navigation icon calls onBack.
    val handleBack = onNavigationBack ?: onBack
    // A single leading back action.
    val topAppBarActions = listOf(
        TopBarConfig.AppBarAction(
            icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYEM")).toString(),
            onClick = handleBack,
            enabled = true
        )
    )

    TopBar(
        modifier = modifier,
        leadingActions = topAppBarActions,
    ) { paddingValues ->
        LimitedFontScale(maxScale = 1.3f) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = dimensionResource(id = R.dimen.dimen_24)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_24)))

                OtpSentHeader(email = email)

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_xs)))

                // An edit is accepted only when not loading, not locked, at most OTP_LENGTH long
                // and all digits.
                OtpInputField(
                    value = currentCode,
                    isError = isError,
                    isLoading = isLoading,
                    isLocked = isRateLimited,
                    focusRequester = focusRequester,
                    endTimeMillis = endTimeMillis,
                    onValueChange = { newCode ->
                        if (!isLoading && !isRateLimited && newCode.length <= OTP_LENGTH && newCode.all { it.isDigit() }) {
                            currentCode = newCode
                        }
                    }
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_24)))

                // The verify button is enabled only with a full code and no load in progress. An
                // error does not disable it.
                val canVerify = !isLoading && currentCode.length == OTP_LENGTH

                // Debounced so that a quick double tap sends the code only once within 300ms.
                val handleVerifyClick = rememberDebouncedClick {
                    onCodeChange(currentCode)
                }

                OutlinedButton(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYEA")).toString(),
                    onClick = handleVerifyClick,
                    enabled = canVerify,
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_24)))

                // The order decides priority: an error hides the rate-limit message even while
                // input is locked.
                when {
                    isError -> {
                        // Resend clears the code first so the entry starts empty for the new code.
                        OtpErrorMessage(
                            attemptsLeft = attemptsLeft,
                            onClear = {
                                currentCode = ObfuscatedStrings.getString("qaYo6")
                                onResend()
                            },
                            errorMessage = errorMessage
                        )
                    }
                    isRateLimited -> {
                        // Shown once the countdown for a given end time has run out. It clears the
                        // code and asks for a new one.
                        RateLimitMessage(
                            onClear = {
                                currentCode = ObfuscatedStrings.getString("qaYoN")
                                onResend()
                            }
                        )
                    }
                    else -> {
                        // Besides clearing the code, this path forces the counter to zero before
                        // calling onResend.
                        CountdownMessage(
                            seconds = timerSeconds.intValue,
                            onResend = {
                                currentCode = ObfuscatedStrings.getString("qaYoj")
                                timerSeconds.intValue = 0
                                onResend()
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_24)))

                // The email-change link sits below the status area in every state.
                TextLinkButton(onClick = onChangeEmail)
            }
        }
    }
}

/**
 * The end time is two minutes ahead, so the countdown starts near 02:00.
 */
@McwPreview
@Composable
private fun PreviewVerifyCodeScreen() {
    AppTheme {
        OtpVerificationScreen(
            email = "user@mail.example",
            onCodeChange = {},
            onResend = {},
            onChangeEmail = {},
            onBack = {},
            endTimeMillis = System.currentTimeMillis() + 120_000
        )
    }
}

/**
 * The same setup with isError passed explicitly as false.
 */
@McwPreview
@Composable
private fun PreviewOtpSentScreen() {
    AppTheme {
        OtpVerificationScreen(
            email = "user@mail.example",
            onCodeChange = {},
            onResend = {},
            onChangeEmail = {},
            onBack = {},
            isError = false,
            endTimeMillis = System.currentTimeMillis() + 120_000
        )
    }
}

/**
 * The error state with 2 attempts and no end time, so the timer stays at zero and input is not
 * locked.
 */
@McwPreview
@Composable
private fun PreviewOtpErrorScreen() {
    AppTheme {
        OtpVerificationScreen(
            email = "user@mail.example",
            onCodeChange = {},
            onResend = {},
            onChangeEmail = {},
            onBack = {},
            isError = true,
            attemptsLeft = 2
        )
    }
}

/**
 * The countdown waits this many milliseconds for each tick.
 */
private const val MILLIS_PER_SECOND = 1000L
/**
 * Sets the number of cells, the input filter length and the length that verify requires.
 */
private const val OTP_LENGTH = 6
/**
 * The default debounce window for the verify button.
 */
private const val VERIFY_DEBOUNCE_MS = 300L
