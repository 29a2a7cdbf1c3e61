/*
 * Shows a full-screen looping Lottie animation with localized title and description text over it,
 * and adds a label and progress bar once the card state reports a tap. SplashScreen collects the
 * view model's uiState flow and hands its TapState to SplashContent, so each new state recomposes
 * the screen. LoadingProgress is drawn only while isTapped is true, and it reads its progress from
 * the same TapState. The previews call SplashContent directly with hand-built TapState values and
 * bypass the view model.
 */
package app.card.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import app.legal.util.ActivityUtils
import app.core.text.LocalizedStrings
import app.session.ui.topappbar.TopAppBar
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography as Typography
import app.resources4.R

/**
 * Preview with a default-constructed TapState, showing the screen as it looks before any tap.
 */
@Composable
@Preview(showBackground = true)
private fun SplashScreenPreview() {
    SplashContent(tapState = TapState())
}

/**
 * Entry point bound to the view model; the screen recomposes whenever uiState emits a new value.
 */
@Composable
fun SplashScreen(viewModel: TapToPayViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // uiState.data must be non-null whenever this composes, because the !! throws a
    // NullPointerException otherwise.
    SplashContent(tapState = uiState.data!!)
}

@Composable
private fun SplashContent(modifier: Modifier = Modifier, tapState: TapState) {
    val context = LocalContext.current

    // Loading is asynchronous: composition.value stays null until the raw resource is parsed, and
    // this state object is kept across recompositions.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(app.card.state.R.raw.taptopay)
    )
    val lottieAnimatable = rememberLottieAnimatable()
    val lottieComposition: LottieComposition? = composition.value
    // The effect is keyed on the loaded composition. It first runs with null and does nothing,
    // then runs again when the composition arrives and starts the animation. Any later change to
    // the key cancels the running animation and restarts it.
    LaunchedEffect(lottieComposition) {
        val currentComposition = composition.value
        if (currentComposition != null) {
            // Because iterations are unbounded, animate suspends for as long as the effect stays
            // active, so nothing placed after it in this block would run.
            lottieAnimatable.animate(
                composition = currentComposition,
                iterations = LottieConstants.IterateForever
            )
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .background(colorResource(R.color.layer2BackgroundColor))
    ) {
        // Close finishes the hosting activity. If no activity can be found from the context, the
        // safe call makes the click do nothing.
        TopAppBar(
            onCloseClicked = {
                ActivityUtils.getActivity(context)?.finish()
            }
        )
        Box(
            modifier = modifier
                .fillMaxSize(),

            ) {
            // Progress comes from the animatable and not from tapState, so the background
            // animation loops on its own, independent of the tap progress.
            LottieAnimation(
                composition = composition.value,
                progress = lottieAnimatable.progress,
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(0f),
            )
            // zIndex 1 draws this text column above the animation at zIndex 0. It is aligned to
            // the bottom centre of the Box that holds both.
            Column(
                modifier = modifier
                    .padding(
                        start = dimensionResource(R.dimen.margin_sm),
                        end = dimensionResource(R.dimen.margin_sm),
                        top = dimensionResource(R.dimen.margin_xxs),
                        bottom = dimensionResource(R.dimen.margin_xxl)
                    )
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
            ) {

                // Title text. The key is decoded and looked up on every recomposition, and the
                // lookup result is converted to a String with toString.
                Text(
                    text = LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        key = ObfuscatedStrings.decode("qqeb")
                    ).toString(),
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.anim_label),
                    fontFamily = FontFamily(Font(R.font.font_bold)),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = Typography.titleTextStyle()
                )

                Text(
                    text = LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        key = ObfuscatedStrings.decode("qqeR")
                    ).toString(),
                    color = colorResource(R.color.anim_label),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.margin_sm),
                            end = dimensionResource(R.dimen.margin_sm),
                            top = dimensionResource(R.dimen.margin_xxxxs),
                            bottom = dimensionResource(R.dimen.margin_sm)
                        ),
                    style = Typography.description3TextStyle()
                )
                // The loading label and bar appear only after a tap; until then the column ends at
                // the description text.
                if (tapState.isTapped) {
                    LoadingProgress(tapState = tapState)
                }
            }
        }
    }
}
/**
 * Preview of the tapped state, with the loading label and progress bar shown.
 */
@Composable
@Preview(showBackground = true)
private fun SplashScreenTappedPreview() {
    SplashContent(tapState = TapState(isTapped = true))
}
/**
 * Reads only progress from tapState; whether the section is shown at all depends on the caller's
 * isTapped check.
 */
@Composable
fun LoadingProgress(modifier: Modifier = Modifier, tapState: TapState) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        Text(
            text = LocalizedStrings.getValueForKey(
                LocalContext.current,
                key = ObfuscatedStrings.decode("qqee")
            ).toString(),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.anim_label),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.margin_xs)
                )
                .align(Alignment.CenterHorizontally),
            style = Typography.description1TextStyle()
        )
        // The progress lambda is read at draw time, so changes to tapState.progress redraw the
        // bar. Material 3 expects values from 0 to 1.
        LinearProgressIndicator(
            progress = { tapState.progress },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(R.dimen.margin_nano),
                )

        )
    }
}
