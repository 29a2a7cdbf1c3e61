/*
 * Builds the Compose button panels for a review screen. Each panel is a full-width column with
 * side padding and a primary-colored filled button on top. Clicks are not handled here: they are
 * passed out as ReviewScreenEffect or ReviewScreenEvent values. ActionPanel holds one piece of
 * state, whether its bottom sheet is open; the support button sets it, and the sheet's callbacks
 * clear it before reporting outward. The preview functions render each panel with no-op callbacks.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

import app.core.shopping.FilledTextButton
import app.core.shopping.OutlinedTextButton
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEvent

@McwPreview
@Composable
public fun PreviewActionPanel() {
  // showSupport is true so the preview includes the support button; the sheet stays hidden because
  // its flag starts false.
  ActionPanel(
    showSupport = true,
    onEvent = { },
    onEffect = { },
    onDismiss = { },
  )
}

/**
 * Single-button panel whose only output is ReviewScreenEffect.Cancel, sent through onClick.
 */
@Composable
public fun ActionButton(
  modifier: Modifier = Modifier,
  onClick: (ReviewScreenEffect) -> Unit,
) {
  val context = LocalContext.current
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(start = dimensionResource(id = R.dimen.dimen_16), end = dimensionResource(id =
          R.dimen.dimen_16)),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    // Outlined-button defaults with the container overridden to the theme primary color, so the
    // button draws filled; the disabled state uses the inactive background resource.
    val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
      containerColor = MaterialTheme.colorScheme.primary,
      disabledContainerColor = colorResource(id = R.color.primaryButtonInactiveBackground),
    )
    // The label comes from LocalizedStrings using the context read above, and toString() turns the
    // returned value into the String the button takes.
    FilledTextButton(
      onClick = {
        onClick(ReviewScreenEffect.Cancel)
      },
      text = LocalizedStrings.getValueForKey(context,
          ObfuscatedStrings.getString("q6Jh")).toString(),
      colors = colors,
    )
  }
}

@McwPreview
@Composable
public fun PreviewActionButton() {
  ActionButton(
    modifier = Modifier,
    onClick = { },
  )
}

/**
 * The filled button reports ReviewScreenEffect.Continue through onEffect. Support events go
 * through onEvent, and closing the sheet by its primary action calls onDismiss.
 */
@Composable
public fun ActionPanel(
  modifier: Modifier = Modifier,
  showSupport: Boolean = false,
  onEvent: (ReviewScreenEvent) -> Unit,
  onEffect: (ReviewScreenEffect) -> Unit,
  onDismiss: () -> Unit,
) {
  val context = LocalContext.current
  // remember keeps the flag across recompositions, and writing it recomposes the panel. It starts
  // false, so the sheet is hidden until the support button is tapped.
  val showSheet = remember { mutableStateOf(false) }
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(start = dimensionResource(id = R.dimen.dimen_16), end = dimensionResource(id =
          R.dimen.dimen_16)),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
      containerColor = MaterialTheme.colorScheme.primary,
      disabledContainerColor = colorResource(id = R.color.primaryButtonInactiveBackground),
    )
    FilledTextButton(
      onClick = {
        onEffect(ReviewScreenEffect.Continue)
      },
      text = LocalizedStrings.getValueForKey(context,
          ObfuscatedStrings.getString("q6JU")).toString(),
      colors = colors,
    )
    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.margin_xxs), ))
    // When showSupport is false, nothing in this panel can set showSheet, so the sheet never
    // appears.
    if (showSupport) {
      OutlinedTextButton(
        onClick = { showSheet.value = true },
        text = LocalizedStrings.getValueForKey(context,
            ObfuscatedStrings.getString("q6J2")).toString(),
      )
    }
    // Every sheet action hides the sheet before running its own callback
    if (showSheet.value) {
      // The sheet gets the same modifier the caller passed to the panel. The support URL is looked
      // up when the link is clicked, not when the panel is composed.
      ShowBottomSheet(
        modifier = modifier,
        onDismiss = { showSheet.value = false },
        onLinkClick = {
          showSheet.value = false
          onEvent(ReviewScreenEvent.OpenSupport(supportUrl = LocalizedStrings.getValueForKey(
              context, ObfuscatedStrings.getString("q6J5")).toString()))
        },
        onPrimaryClick = {
          showSheet.value = false
          onDismiss()
        },
      )
    }
  }
}

@McwPreview
@Composable
public fun PreviewListActionPanel() {
  // The gift id shown here is a looked-up string passed straight through to the panel.
  ListActionPanel(
    modifier = Modifier,
    giftId = ObfuscatedStrings.getString("q6Jk"),
    onEvent = { },
  )
}

/**
 * giftId is passed unchanged as giftLink in ReviewScreenEvent.OpenGift. showClose defaults to
 * true, so callers must opt out to drop the close button.
 */
@Composable
public fun ListActionPanel(
  modifier: Modifier = Modifier,
  showClose: Boolean = true,
  giftId: String,
  onEvent: (ReviewScreenEvent) -> Unit,
) {
  val context = LocalContext.current
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(start = dimensionResource(id = R.dimen.dimen_16), end = dimensionResource(id =
          R.dimen.dimen_16)),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
      containerColor = MaterialTheme.colorScheme.primary,
      disabledContainerColor = colorResource(id = R.color.primaryButtonInactiveBackground),
    )
    FilledTextButton(
      onClick = { onEvent(ReviewScreenEvent.OpenGift(giftLink = giftId)) },
      text = LocalizedStrings.getValueForKey(context,
          ObfuscatedStrings.getString("q6JaN")).toString(),
      colors = colors,
    )
    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.margin_xxs), ))
    // The retry button is always shown. When the close button is present, it sits directly below
    // it with no Spacer in between, unlike the gap after the filled button.
    OutlinedTextButton(
      onClick = { onEvent(ReviewScreenEvent.Retry) },
      text = LocalizedStrings.getValueForKey(context,
          ObfuscatedStrings.getString("q6Ja3")).toString(),
    )
    if (showClose) {
      OutlinedTextButton(
        onClick = { onEvent(ReviewScreenEvent.Closed) },
        text = LocalizedStrings.getValueForKey(context,
            ObfuscatedStrings.getString("q6JaE")).toString(),
      )
    }
  }
}
