/*
 * Builds a menu header row with a circular profile avatar beside the user's name and email,
 * stacked top to bottom. MenuSectionHeader passes avatarUrl unchanged to ProfileAvatar.
 * ProfileAvatar shows a bundled user icon when the URL is empty. Otherwise it loads the URL with
 * Coil and shows the same icon while loading or on failure. Both previews wrap their content in
 * AppTheme and pass an empty URL, so they only render the icon branch.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * The caller's modifier styles only the outer Row. The column's start padding (dimen_20) is what
 * keeps the text apart from the avatar.
 */
@Composable
fun MenuSectionHeader(
    name: String,
    email: String,
    avatarUrl: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ProfileAvatar(avatarUrl)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_20))
        ) {
            // The dimen's raw dp number is reused as sp, so a resource of N dp gives N sp text,
            // which follows the user's font scale.
            Text(
                text = name,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_nano)),
                fontSize = dimensionResource(id = R.dimen.textSize_24).value.sp,
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.title3TextStyle()
            )
            Text(
                text = email,
                color = colorResource(id = R.color.menuSectionEmailIdColor),
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.description2TextStyle()
            )
        }
    }
}

@McwPreview
@Composable
private fun PreviewMenuSectionHeader() {
    AppTheme {
        MenuSectionHeader(
            name = "John",
            email = "user@example.com",
            avatarUrl = ""
        )
    }
}


/**
 * The box is a fixed dimen_60 square. The circular background and clip keep both the icon and a
 * loaded photo inside the same circle.
 */
@Composable
private fun ProfileAvatar(
    avatarUrl: String,
    modifier: Modifier = Modifier,
) {
    // The context serves two purposes: looking up the localized content description and
    // constructing the ImageLoader.
    val context = LocalContext.current


    Box(
        modifier = modifier
            .size(dimensionResource(id = R.dimen.dimen_60))
            .background(colorResource(id = R.color.primaryButtonBackground), CircleShape)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Only an empty string selects the icon. A blank or whitespace-only URL still goes to the
        // AsyncImage branch.
        if (avatarUrl.isEmpty()) {
            // The dimen_20 padding shrinks the icon inside the circle, while a loaded photo fills
            // the whole box.
            Image(
                painter = painterResource(id = app.resources4.R.drawable.ic_icon_user),
                contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a1qa")).toString(),
                modifier = Modifier.padding(dimensionResource(id = R.dimen.dimen_20)),
                contentScale = ContentScale.Crop
            )
        } else {
            // The placeholder and error painters use the same icon, so the avatar looks unchanged
            // until a photo succeeds.
            AsyncImage(
                model = avatarUrl,
                contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a1qa")).toString(),
                imageLoader = ImageLoader(context),
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = app.resources4.R.drawable.ic_icon_user),
                error = painterResource(id = app.resources4.R.drawable.ic_icon_user),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * With an empty URL, this preview shows the padded icon on the primary button background.
 */
@McwPreview
@Composable
private fun PreviewProfileAvatar() {
    AppTheme {
        ProfileAvatar(
            avatarUrl = ""
        )
    }
}
