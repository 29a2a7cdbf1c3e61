/*
 * Draws a confirmation panel from one or two ButtonConfig values: a rounded card holding the title
 * and a button row. Each button's ButtonStyle2 picks the component that draws it. Every button
 * gets the same weight, so the row's width is shared evenly.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources4.R

/**
 * The body of ConfirmDialog without the Dialog window: the title over a row with the secondary
 * button (when given) on the left and the main one on the right, splitting the width.
 */
@Composable
fun DialogContent(
    title: String,
    config: ButtonConfig,
    secondaryConfig: ButtonConfig? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.layer1BackgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_20))
            )
            .padding(dimensionResource(R.dimen.margin_xs)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_xxs)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, color = colorResource(id = R.color.titleOneTextColor))
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_xxs)),
                verticalAlignment = Alignment.Top
            ) {
                // The secondary button is emitted first so it lands on the left. When it is
                // absent, the main button's weight of 1 takes the whole row.
                secondaryConfig?.let { DialogContentButton(Modifier.weight(1f), it) }
                DialogContentButton(Modifier.weight(1f), config)
            }
        }
    }
}

@Composable
private fun DialogContentButton(modifier: Modifier, config: ButtonConfig) {
    // Zero content padding lets a label use the whole share of width that its weight gives.
    val padding = PaddingValues(dimensionResource(R.dimen.dimen_0))
    // The when covers both ButtonStyle2 values; a new style needs a branch here or this stops
    // compiling.
    when (config.style) {
        ButtonStyle2.PRIMARY -> OutlinedButton(
            modifier = modifier,
            text = config.buttonText,
            contentPadding = padding,
            onClick = config.onClick
        )
        // A SECONDARY config is drawn by SecondaryButtonContent, which passes the zero padding on
        // to SecondaryButton.
        ButtonStyle2.SECONDARY -> SecondaryButtonContent(
            modifier = modifier,
            text = config.buttonText,
            contentPadding = padding,
            onClick = config.onClick
        )
    }
}
