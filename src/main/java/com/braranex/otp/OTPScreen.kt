/*
 * Renders a screen where the user types a numeric code, submits it for verification or asks for a
 * new one. OTPScreen stacks a top bar, a header and the entry section, and shows a Spinner while
 * the view model's progress flow is true. OtpSection holds the field text and a minimum-length
 * flag in remembered state, and the flag gates the submit button. Both composables call
 * viewModel() for OTPViewModel, which returns one shared instance within the same owner, so
 * progress seen by OTPScreen follows calls made from OtpSection.
 */
package com.braranex.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography as Typography
import app.ui.topappbar.IconTextButton
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.Spinner
import app.session.ui.topappbar.TopAppBar

/**
 * Character count the field must reach before submit is enabled: "1234" enables it and "123" does
 * not.
 */
const val OTP_MIN_LENGTH = 4

@Composable
fun HeaderSection() {
    val context = LocalContext.current

    // Both texts are looked up by key through LocalizedStrings, and toString() turns the returned
    // value into the displayed string.
    Text(
        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("aln")).toString(),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.margin_nano),
            end = dimensionResource(id = R.dimen.margin_nano),
            bottom = 0.dp
        ),
        textAlign = TextAlign.Center,
        style = Typography.title1TextStyle()
    )
    Text(
        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("alp")).toString(),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.margin_nano),
            top = dimensionResource(id = R.dimen.margin_micro),
            end = dimensionResource(id = R.dimen.margin_nano),
            bottom = 0.dp
        ),
        textAlign = TextAlign.Center,
        style = Typography.title2TextStyle()
    )
}

@Composable
fun OTPScreen(
    activity: FragmentActivity
) {
    val viewModel: OTPViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so this
    // value is the latest emission seen while the screen was visible.
    val show = viewModel.progress.collectAsStateWithLifecycle().value
    // Read once so both rounded top corners of the lower panel share the same radius.
    val dimen_40 = dimensionResource(id = R.dimen.dimen_40)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.layer1BackgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_micro)))
        // Back pops the activity's fragment back stack rather than finishing the activity.
        TopAppBar(onBackClicked = {
            activity.supportFragmentManager.popBackStack()
        })
        // Weights 1f here and 2f below split the height left after the spacer and top bar in a 1:2
        // ratio, so the header gets a third.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderSection()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(2f)
                .background(
                    colorResource(R.color.layer2BackgroundColor),
                    RoundedCornerShape(dimen_40, dimen_40, 0.dp, 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OtpSection()
        }
    }

    // Spinner is emitted after the Column, outside it, so where it is drawn depends on the layout
    // that hosts OTPScreen.
    if (show) {
        Spinner()
    }
}

@Composable
fun OtpSection() {
    val viewModel: OTPViewModel = viewModel()
    val context = LocalContext.current
    // remember keeps the text across recompositions but not across configuration changes or
    // process death.
    val otpState = remember { mutableStateOf(TextFieldValue(ObfuscatedStrings.decode("alJ"))) }
    // Recomputed in onValueChange and after the field is reset, so it follows the current text.
    val hasMinLength = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // KeyboardType.Number only picks the keyboard and does not filter input, so pasted text counts
    // toward the length check character by character.
    OutlinedTextField(
        value = otpState.value,
        onValueChange = {
            otpState.value = it
            hasMinLength.value = otpState.value.text.length >= OTP_MIN_LENGTH
        },
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_xxs),
                top = dimensionResource(id = R.dimen.margin_xxxs),
                end = dimensionResource(id = R.dimen.margin_xxs),
                bottom = 0.dp
            )
            .fillMaxWidth(),
        textStyle = Typography.textFieldStyle(),
        label = {
            Text(text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("alW")).toString(),
                color = colorResource(R.color.entryTextColor),
                style = Typography.buttonTextStyle())
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        singleLine = true,
        colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colorResource(R.color.borderColor),
            unfocusedBorderColor = colorResource(R.color.borderColor)
        ),
    )


    // The enabled state follows the flag, and onClick checks it again before acting.
    OutlinedButton(text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("alT")).toString(),
        enabled = hasMinLength.value,
        onClick = {
            if (hasMinLength.value){
                keyboardController?.hide()

                // Reads the text before the reset below, and the order matters: resetting first
                // would send the reset value instead.
                viewModel.verifyCardRetrievalCode(otpState.value.text)

                otpState.value = TextFieldValue(ObfuscatedStrings.decode("alF"))
                // Recomputed from the reset text, so the button turns off when that text is
                // shorter than OTP_MIN_LENGTH.
                hasMinLength.value = otpState.value.text.length >= OTP_MIN_LENGTH
            }
        })

    // Resend is gated neither by the length flag nor by progress, so each tap calls the view model
    // again.
    IconTextButton(
        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("alu")).toString(),
        iconId = com.braranex.otp.R.drawable.ic_resend_otp,
        onClick = {
            viewModel.resendCardRetrievalCode()
        }
    )
}
