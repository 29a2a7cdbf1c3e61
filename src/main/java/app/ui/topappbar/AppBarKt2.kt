/*
 * Draws a full-width top bar with an optional back arrow at the left, a centered title in the
 * middle and an optional label-plus-arrow action at the right, all stacked inside one Box and
 * placed by alignment. Labels and image descriptions come from LocalizedStrings lookups that need
 * the current Context. Taps are passed to the caller's lambdas, and the preview renders the bar
 * inside AppTheme.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as AppBarTypography

/**
 * When annotatedTitle is not null it replaces title. The back button shows by default, the action
 * is hidden by default, and both callbacks do nothing unless the caller supplies them.
 */
@Composable
public fun TopAppBar(
  modifier: Modifier = Modifier,
  title: String = ObfuscatedStrings.getString("qNfoF"),
  annotatedTitle: AnnotatedString? = null,
  onActionClick: () -> Unit = {},
  onBackClick: () -> Unit = {},
  showBackButton: Boolean = true,
  showAction: Boolean = false,
) {
  // This is read once here because every LocalizedStrings lookup below takes it.
  val context = LocalContext.current
  // Box overlaps its children, so each child's align call sets its position.
  Box(
    modifier
      .fillMaxWidth()
      .background(colorResource(R.color.layer1BackgroundColor)).padding(dimensionResource(R.dimen.dimen_16)),
    contentAlignment = Alignment.TopStart,
  ) {
    if (showBackButton) {
      Image(
        painterResource(app.resources4.R.drawable.ic_back_arrow),
        contentDescription =
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNfgq")).toString(),

        Modifier.align(Alignment.CenterStart).clickable { onBackClick() }
      )
    }
    // The 48dp padding on each side keeps long centered text from running under the arrow or the
    // action row. Heading semantics marks the title as a heading for accessibility services.
    Text(
      annotatedTitle ?: AnnotatedString(title),
      Modifier
        .align(Alignment.Center)
        .padding(horizontal = dimensionResource(R.dimen.dimen_48))
        .semantics { heading() },
      style = AppBarTypography.appBarTitleTextStyle(),
      textAlign = TextAlign.Center
    )
    if (showAction) {
      // The clickable is on the Row, so tapping either the label or the arrow calls onActionClick.
      Row(
        Modifier
          .align(Alignment.CenterEnd)
          .clickable { onActionClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_xxxxs))
      ) {
        Text(
          text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNfgl")).toString(),
          style = AppBarTypography.toolbarButtonStyle()
        )
        Image(
          painterResource(R.drawable.ic_arrow_next),
          contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNfgE")).toString(),

        )
      }
    }
  }
}

/**
 * The preview turns on the action and keeps the default back button, so all three slots render.
 */
@Composable
public fun AppBarPreview() {
  AppTheme {
    TopAppBar(
      title = ObfuscatedStrings.getString("qNfhN"),
      showAction = true
    )
  }
}
