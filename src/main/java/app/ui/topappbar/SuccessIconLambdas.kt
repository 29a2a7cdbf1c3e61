/*
 * Renders an ImageButton showing the ic_success drawable from app.resources4, with a click handler
 * that does nothing.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources4.R

/**
 * Stable lambdas for success icon preview.
 */
object SuccessIconLambdas {
    
    @Composable
    fun successIconContent() {
        ImageButton(
            painter = painterResource(R.drawable.ic_success),
            onClick = { }
        )
    }
}
