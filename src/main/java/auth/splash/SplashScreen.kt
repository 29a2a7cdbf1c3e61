/*
 * Draws a full-screen splash layout: a column centered on the splash background color, holding the
 * launcher foreground icon above one line of centered white text. The icon's content description
 * and the text's key both come from encoded keys passed to StringDecoder. The text key is then
 * resolved through LocalizedStrings using the current context.
 */
package auth.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import app.resources4.R
import app.ui.theme.typography.AppTypography
import app.text.StringDecoder

// Preview of the splash content inside the app theme.
@Composable
private fun SplashPreview() {
    AppTheme {
        SplashContent()
    }
}

@Composable
fun SplashContent(modifier: Modifier = Modifier) {

    // The caller's modifier comes first in the chain, so anything it adds is applied before
    // fillMaxSize and the background.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(colorResource(R.color.splashScreenBackgroundColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon size comes from a dimension resource, so it can change with the resource
        // configuration.
        Image(
            painter = painterResource(app.resources4.R.drawable.ic_launcher_foreground),
            contentDescription = StringDecoder.getString("qaym"),
            modifier =
                Modifier.size(
                    dimensionResource(R.dimen.auth_loading_app_icon_size)
                ),
        )
        // The lookup result goes through toString before display, and the text color stays White
        // whatever the theme.
        Text(
            text =
                LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        StringDecoder.getString("qayf"),
                    )
                    .toString(),
            modifier =
                Modifier.padding(dimensionResource(R.dimen.dimen_8)),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTypography.description1TextStyle(),
        )
    }
}
