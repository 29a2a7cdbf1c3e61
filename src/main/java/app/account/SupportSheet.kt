package app.account

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.SecureFlagPolicy
import app.resources4.R
import app.core.text.PromoConfig
import app.session.ui.ModalSheet
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.SecondaryButtonContent
import app.text.ObfuscatedStrings

@Composable
fun SupportSheet(
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  val context = LocalContext.current
  // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-height
  // step.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  // SecureOff leaves the window's secure flag unset, so screenshots of the sheet are allowed, and
  // back presses may dismiss it.
  ModalSheet(
    modifier = modifier,
    title = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYaE"))).toString(),
    sheetState = sheetState,
    containerColor = colorResource(R.color.layer1BackgroundColor),
    properties = ModalBottomSheetProperties(
      securePolicy = SecureFlagPolicy.SecureOff,
      shouldDismissOnBackPress = true
    ),
    onDismiss = onDismiss
  ) {
    // The column repeats the sheet's container color under rounded corners and separates every
    // child by the same dimen_20 gap.
    Column(
      modifier = Modifier
        .background(
          color = colorResource(R.color.layer1BackgroundColor),
          shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_10))
        )
        .fillMaxWidth()
        .padding(
          horizontal = dimensionResource(R.dimen.dimen_40),
          vertical = dimensionResource(R.dimen.dimen_32)
        ),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_20)),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYay"))).toString(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
      )
      // The URI and action are read only on click, not during composition. startActivity throws if
      // no activity handles the intent, and onDismiss then never runs.
      SecondaryButtonContent(
        text = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYaH"))).toString(),
        onClick = {
          // Opens the configured link, then closes the sheet
          val uri = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYa1"))).toString()
          val intent = Intent(ObfuscatedStrings.getString("qaYa9"))
          intent.setData(Uri.parse(uri))
          context.startActivity(intent)
          onDismiss()
        }
      )

      // The divider splits the first text-and-button pair from the second.
      HorizontalDivider(
        thickness = dimensionResource(R.dimen.dimen_1),
        color = colorResource(R.color.dividerColor)
      )

      Text(
        text = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYa4"))).toString(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
      )
      // Follows the same flow as the first button, with its own keys for label, URI and action.
      OutlinedButton(
        text = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYav"))).toString(),
        onClick = {
          val uri = (PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qaYan"))).toString()
          val intent = Intent(ObfuscatedStrings.getString("qaYap"))
          intent.setData(Uri.parse(uri))
          context.startActivity(intent)
          onDismiss()
        }
      )

      // Adds room below the last button on top of the column's vertical padding.
      Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_12)))
    }
  }
}
