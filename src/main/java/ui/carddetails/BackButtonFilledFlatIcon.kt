package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources4.R

/** The back arrow of a top bar's back button (the button describes it). */
@Composable
fun BackButtonFilledFlatIcon() {
    Image(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = null)
}
