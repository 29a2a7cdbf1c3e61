/*
 * Shows loading spinners in Compose, each a circular progress indicator whose colors and size come
 * from resources. CenteredSpinner only centers a small spinner in the available space and does not
 * intercept input. ClickableSpinner covers the space with a transparent layer that swallows taps
 * and puts the spinner on a padded, rounded card. DefaultSpinner calls ClickableSpinner with its
 * default size.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources4.R

/**
 * A centered spinner layout for loading states
 */
@Composable
fun CenteredSpinner() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The size is fixed to the small spinner dimension, while ClickableSpinner takes its size
        // as a parameter.
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(id = R.dimen.progress_small_spinner_size)),
            color = colorResource(id = R.color.progressIndicatorColor),
            trackColor = colorResource(id = R.color.progressIndicatorTrackColor),
        )
    }
}

/**
 * Default spinner with a transparent background
 */
@Composable
private fun DefaultSpinner() {
    // With no argument, the size falls back to R.dimen.progress_spinner_size.
    ClickableSpinner()
}

/**
 * A spinner that can handle click events and has customizable size
 * @param size Spinner size in dimension resource
 */
@Composable
fun ClickableSpinner(size: Int = R.dimen.progress_spinner_size) {
    // The empty onClick with a null indication takes every tap across the full area with no
    // ripple, so content underneath cannot be clicked while this shows. The interaction source is
    // remembered so it persists across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { /* Consume click event */ },
            )
            .background(Color.Transparent.copy()),
        contentAlignment = Alignment.Center,
    ) {
        // The card wraps the spinner plus dimen_16 padding on each side and is drawn with dimen_12
        // corner radius.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = colorResource(id = R.color.layer1BackgroundColor),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12)),
                )
                .padding(dimensionResource(id = R.dimen.dimen_16)),
            contentAlignment = Alignment.Center,
        ) {
            // The size parameter is a dimension resource id, not a dp value, so it must name an
            // existing dimen or the lookup throws. Making the spinner focusable lets it receive
            // focus.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(dimensionResource(id = size))
                    .focusable(),
                color = colorResource(id = R.color.progressIndicatorColor),
                trackColor = colorResource(id = R.color.progressIndicatorTrackColor),
            )
        }
    }
}
