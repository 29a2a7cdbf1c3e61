package com.app.designsystem.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's marketing-consent box ([app.marketing.consent.MarketingConsentCheckbox]) as the opt-in
 * sheet names its callbacks: [onTextClick] and [onInfoClick] are handed to it as its terms and
 * privacy callbacks.
 */
@Composable
fun MarketingConsentCheckbox(
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTextClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    app.marketing.consent.MarketingConsentCheckbox(
        modifier = modifier,
        showHeader = showHeader,
        checked = checked,
        onCheckedChange = onCheckedChange,
        onTermsClick = onTextClick,
        onPrivacyClick = onInfoClick,
    )
}
