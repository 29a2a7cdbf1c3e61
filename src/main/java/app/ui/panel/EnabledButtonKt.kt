/*
 * Draws a rounded Material 3 button whose fill color and label style both switch on one enabled
 * flag, using colors and sizes from app resources. The caller supplies the click handler, label
 * and modifier, and a preview renders one enabled instance.
 */
package app.ui.panel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.pin.setpin.TextStyles
import app.resources4.R

import app.text.ObfuscatedStrings

/**
 * The enabled flag drives three things together: whether Button reacts to clicks, the fill color,
 * and the text style passed to TextStyles.submitButtonStyle.
 */
@Composable
fun EnabledButton(
    enabled:Boolean,
    onClick:()->Unit,
    text: String,
    modifier: Modifier){

    // The color is chosen here and given to both container slots, so the fill depends only on
    // enabled; for example, false gives the disabled resource color whichever slot Button uses.
    val backgroundColor =
      if(enabled)
          colorResource(R.color.primaryButtonBackground)
      else
          colorResource(R.color.setPinSubmitButtonBackgroundColorDisabled)

  // Only containerColor and disabledContainerColor are overridden; the other colors keep the
  // outlinedButtonColors defaults, and the text style sets the text color.
  Button(
    onClick = onClick,
    enabled = enabled,
    modifier = modifier,
    shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_10)),
    colors = ButtonDefaults.outlinedButtonColors(
      containerColor = backgroundColor, // Background color
      disabledContainerColor = backgroundColor,
    )
    ,
    content = {
      Text(text = text, style = TextStyles.submitButtonStyle(enabled))
    }
  )
}

@Composable
@Preview
fun EnabledButtonPreview(){
  // A no-op click handler and a full-width padded modifier show only the enabled appearance.
  EnabledButton(
    enabled = true,
    onClick = {},
    text= ObfuscatedStrings.decode("axqv"),
    modifier = Modifier
      .fillMaxWidth()
      .padding(dimensionResource(R.dimen.margin_xxs)))

}
