package app.ui.cards.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources4.R
import cards.ui.activation.CardAddedSuccess
import cards.ui.activation.WalletLinkSection

/**
 * The card-added confirmation in the installed app: the success message, whose close button goes
 * back, and for an added card the link to the wallet app that can hold it (only the button that
 * goes on to the card when there is no such wallet).
 */
@Composable
fun CardScreen(
    cardGuid: String?,
    walletPackageName: String,
    onViewCardDetailsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.layer1BackgroundColor))
            .padding(dimensionResource(R.dimen.margin_xxs)),
    ) {
        CardAddedSuccess(description = null, onClose = onBackClick)
        if (cardGuid != null) {
            WalletLinkSection(
                showCompact = walletPackageName.isEmpty(),
                label = null,
                packageName = walletPackageName,
                onSkip = onViewCardDetailsClick,
            )
        }
    }
}
