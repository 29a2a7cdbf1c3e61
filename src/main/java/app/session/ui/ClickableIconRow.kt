package app.session.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

import app.ui.theme.AppTheme
import app.ui.topappbar.ProvideClampedFontScale

@Composable
fun ArrowListItemPreview() {
  AppTheme {
    Column {
      ArrowListItem(text = "Some text", onClick = {})
      // The icon tint follows textColor here because iconColor defaults to it.
      ArrowListItem(text = "Some text", onClick = {}, textColor = MaterialTheme.colorScheme.error)
    }
  }
}

/**
 * A [Row] of text whose font scale is clamped, followed by a trailing icon. The
 * result is wrapped in a [clickable] [Modifier] for feedback.
 *
 * @param text The text to display.
 * @param modifier A [Modifier]. Note that the [clickable] modifier is already
 * included as the [Modifier] of the resulting [Row].
 * @param onClick The onClick callback.
 * @param textStyle The [TextStyle] to apply to the text.
 * @param textColor The color of the text and default color for the icon.
 * @param icon The trailing icon.
 * @param iconColor The color of the trailing icon. Defaults to [textColor].
 * @param horizontalArrangement How to distribute the row's contents horizontally.
 * Defaults to [Arrangement.Start].
 * @param verticalAlignment The vertical arrangement of the row's content. Defaults
 * to [Alignment.CenterVertically].
 */
@Composable
fun ArrowListItem(
  text: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
  textColor: Color = MaterialTheme.colorScheme.primary,
  icon: ImageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
  iconColor: Color = textColor,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
  val density = LocalDensity.current
  // Density is read here, outside ProvideClampedFontScale, so the icon size follows the ambient
  // font scale rather than the clamped one. For example, 14.sp at font scale 1.5 gives a 21.dp
  // icon.
  val iconSize = with(density) { textStyle.fontSize.toDp() }
  // Caller modifiers come before clickable, so any padding they add lies outside the click and
  // ripple area. The row always fills the width.
  Row(
    modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = verticalAlignment,
  ) {
    // Only the text gets the clamped scale; the icon is sized from the outer density.
    ProvideClampedFontScale {
      Text(text = text, color = textColor, style = textStyle)
    }
    Icon(
      imageVector = icon,
      contentDescription = null,
      modifier = Modifier.size(iconSize),
      tint = iconColor,
    )
  }
}
