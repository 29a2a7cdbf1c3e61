package ui.carddetails

import androidx.compose.runtime.Composable
import app.core.icons.R

/** A sample action tile, for the previews. */
@Composable
internal fun HelpButtonPreviews() = ActionTile(iconId = R.drawable.ic_more, text = "Help", onClick = {})
