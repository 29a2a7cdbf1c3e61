package app.session.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.resources4.R
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.HeaderAlignment

/**
 * The plain bar of a full-screen step: no title, a back arrow at the start when [onBackClicked] is
 * given and a close cross at the end when [onCloseClicked] is given (the app's [app.ui.topappbar.TopAppBar]
 * with a regular header).
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    onBackClicked: (() -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null,
) {
    app.ui.topappbar.TopAppBar(
        modifier = modifier,
        headerAlignment = HeaderAlignment.Regular,
        navigationIcon = {
            if (onBackClicked != null) {
                IconButton(onClick = onBackClicked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = stringResource(R.string.back_label),
                    )
                }
            }
        },
        title = {},
        actions = {
            if (onCloseClicked != null) {
                IconButton(onClick = onCloseClicked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(app.core.config.R.string.close_button_label),
                    )
                }
            }
        },
    )
}

/**
 * A back toolbar ([app.ui.topappbar.BackToolbar]: centred title, the icon at the start calls
 * [onBackClick]) with an optional [subtitle] centred under it. The icon is [navIconRes]
 * (a back arrow unless given; [endIcon] is the same icon under the name some screens use).
 */
@Composable
fun BackToolbar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onBackClick: () -> Unit,
    textStyle: TextStyle = AppTypography.toolbarTitleTextStyle(),
    @DrawableRes navIconRes: Int = R.drawable.ic_back_arrow,
    @DrawableRes endIcon: Int = navIconRes,
) {
    Column(modifier = modifier) {
        app.ui.topappbar.BackToolbar(
            title = title,
            onBack = onBackClick,
            textStyle = textStyle,
            icon = endIcon,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.description2TextStyle(),
            )
        }
    }
}
