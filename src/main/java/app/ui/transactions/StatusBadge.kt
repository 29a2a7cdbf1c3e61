/*
 * Renders a transaction status as a rounded pill. The status's color token becomes one color set
 * that supplies the border, fill and text colors. Its text key is resolved to a localized string
 * through the current Android context. An optional drawable sits before the text, and two previews
 * render the badge with mock complete and pending data.
 */
package app.ui.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R.DimenRes
import app.statement.StatusViewData
import app.ui.theme.ButtonColorsDefaults

@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    statusViewData: StatusViewData
) {
    val buttonColor = ButtonColorsDefaults.buttonColors(
        baseColor = transactionStatusColor(statusViewData.colorToken)
    )
    val context = LocalContext.current
    // The string is resolved on every recomposition, and its content alone decides whether the
    // badge is drawn.
    val statusString = LocalizedStrings.getValueForKey(context, statusViewData.textKey).toString()
    // Nothing is shown when the localized status text is blank
    if(statusString.isNotBlank()) {
        // Kept in a local val so it smart-casts to a non-null resource id inside let below; a null
        // image gives a text-only badge.
        val iconImage: Int? = statusViewData.statusImage
        // Border and background share the same dimen_16 corner shape. Padding is applied last, so
        // it insets the content inside both.
        Row(
            modifier = modifier
                .border(
                    1.dp, buttonColor.borderColor, RoundedCornerShape(
                        dimensionResource(DimenRes.dimen_16)
                    )
                )
                .background(
                    buttonColor.baseColor, RoundedCornerShape(
                        dimensionResource(
                            DimenRes.dimen_16
                        )
                    )
                )
                .padding(
                    horizontal = dimensionResource(DimenRes.dimen_10),
                    vertical = dimensionResource(DimenRes.dimen_2)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            iconImage?.let {
                // A null contentDescription marks the icon as decorative for accessibility,
                // leaving the text to carry the meaning.
                Image(
                    painter = painterResource(id = iconImage),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        top = dimensionResource(DimenRes.dimen_2),
                        end = dimensionResource(DimenRes.dimen_4)
                    )
                )
            }
            // The dimen_12 dp number is reused as sp, so a 12dp resource gives 12sp text. Long
            // statuses stay on one line.
            Text(
               text =  statusString,
                color = buttonColor.textColor,
                fontSize = dimensionResource(DimenRes.dimen_12).value.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Preview only; it exercises the mock complete status.
 */
@McwPreview
@Composable
private fun previewCompleteStatus() {
    StatusBadge(statusViewData = StatusViewData.mockCompleteStatusViewData)
}

@McwPreview
@Composable
private fun previewPendingStatus() {
    StatusBadge(statusViewData = StatusViewData.mockPendingStatusViewData)
}
