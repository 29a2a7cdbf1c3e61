package app.ui.cards.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.ArrowMenuButton

/**
 * An add-card menu entry with a line of explanation under it (written from its caller,
 * [ButtonLambdas]): the kit's arrow menu button for [text], then [subtitle].
 */
@Composable
internal fun ActionButton(onClick: () -> Unit, text: String, subtitle: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ArrowMenuButton(text = text, onClick = onClick)
        Text(text = subtitle, style = AppTypography.noCardDescriptionTextStyle())
    }
}
