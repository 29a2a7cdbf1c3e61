/*
 * Renders one wallet transaction as a row: a round icon picked by debit or credit type, then a
 * column with the merchant or description text, the date and the amount. The file also has a small
 * Caption heading text. TransactionItem keeps one remembered flag, which the name text's layout
 * callback sets. Once that text wraps past one line, the next recomposition moves the amount from
 * below the date to above the name. The two private preview functions pass sample values to these
 * composables.
 */
package app.ui.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.card.model.TransactionType
import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings

/**
 * Composable representing single transaction item
 */
@Composable
fun TransactionItem(modifier: Modifier = Modifier, transaction: WalletTransaction) {
  // Starts false and is only ever set to true, by the layout callback below. Because it is
  // remembered, it lasts across recompositions, so once the name has wrapped, the amount stays
  // above it while this item remains in the composition.
  val textShrunk = remember { mutableStateOf(value = false) }
  Row(
      modifier =
          modifier
              .fillMaxWidth()
              .padding(
                  top = dimensionResource(id = app.resources4.R.dimen.dimen_24),
                  bottom = dimensionResource(id = app.resources4.R.dimen.dimen_24),
              ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    // Fixed-size circular backdrop for the icon. The Column after it takes the rest of the row
    // width through weight(1f).
    Box(
        modifier =
            Modifier.size(
                    dimensionResource(id = app.resources4.R.dimen.dimen_41),
                )
                .background(
                    color =
                        colorResource(
                            id = app.resources4.R.color.transactionItemIconBackground,
                        ),
                    shape = CircleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
      // Debit transactions get the fee drawable, and every other transaction gets the credit
      // drawable.
      Image(
          painter =
              painterResource(
                  id =
                      if (transaction.isDebitType) app.resources4.R.drawable.ic_card_fee
                      else app.resources4.R.drawable.ic_card_amount_credit,
              ),
          contentDescription = ObfuscatedStrings.getString("qNNH"),
      )
    }

    Column(
        modifier =
            Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = app.resources4.R.dimen.margin_xxxxs),
                    top = dimensionResource(id = app.resources4.R.dimen.margin_micro),
                    end = dimensionResource(id = app.resources4.R.dimen.margin_micro),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Wrapped-name layout: the amount goes at the top of the column, and the matching block
      // further down is skipped, so the amount is shown only once.
      if (textShrunk.value) {
        Text(
            text = transaction.amount,
            modifier =
                Modifier.padding(
                    top =
                        dimensionResource(
                            id = app.resources4.R.dimen.margin_micro,
                        ),
                ),
            style = headerThreeBoldStyle(),
        )
      }
      // Uses the description when merchantName is empty, then replaces each match of the fetched
      // pattern with the fetched replacement. At most two lines are drawn, and overflow stays
      // visible rather than being cut with an ellipsis.
      Text(
          text =
              transaction.merchantName
                  .ifEmpty { transaction.description }
                  .replace(
                      Regex(ObfuscatedStrings.getString("qNN9")),
                      ObfuscatedStrings.getString("qNNn"),
                  ),
          overflow = TextOverflow.Visible,
          maxLines = 2,
          // get notified about shrunk text
          onTextLayout = { textLayoutResult ->
            if (textLayoutResult.lineCount > 1) {
              // Changing state from inside the layout callback starts another composition, which
              // switches to the amount-on-top layout. A lineCount of 1 leaves the flag as it is,
              // so it never returns to false. Example: a name laid out on 2 lines sets the flag to
              // true, and the amount then moves above the name.
              textShrunk.value = true
            }
          },
          style = headerTwoBoldStyle(),
      )
      Text(
          text = transaction.transactionDate,
          modifier =
              Modifier.padding(
                  top =
                      dimensionResource(
                          id = app.resources4.R.dimen.dimen_6,
                      ),
              ),
          style = transactionItemDescriptionSmallStyle(),
      )
      // Default layout, used until any wrap is reported: the amount comes after the date.
      if (!textShrunk.value) {
        Text(
            text = transaction.amount,
            modifier =
                Modifier.padding(
                    top =
                        dimensionResource(
                            id = app.resources4.R.dimen.margin_micro,
                        ),
                ),
            style = headerThreeBoldStyle(),
        )
      }
    }
  }
}

@ProjectPreviews
@Composable
private fun TransactionItemPreview() {
  // Sample transaction built from positional constructor arguments, with the PURCHASE type, a mock
  // completed status and a final true flag.
  TransactionItem(
      transaction =
          WalletTransaction.CREATOR.let {
            WalletTransaction(
                ObfuscatedStrings.getString("qNNt"),
                TransactionType.PURCHASE,
                ObfuscatedStrings.getString("qNN5"),
                ObfuscatedStrings.getString("qNNG"),
                ObfuscatedStrings.getString("qNNd"),
                ObfuscatedStrings.getString("qNNr"),
                ObfuscatedStrings.getString("qNNB"),
                ObfuscatedStrings.getString("qNNz"),
                StatusViewData.mockCompleteStatusViewData,
                ObfuscatedStrings.getString("qNNO"),
                true,
            )
          },
  )
}

@Composable
fun Caption(modifier: Modifier = Modifier, text: String) {
  // Heading text whose fixed top padding is added after whatever the caller's modifier already
  // holds, so caller padding and this padding add up.
  Text(
      text = text,
      modifier =
          modifier.padding(
              top = dimensionResource(id = app.resources4.R.dimen.margin_xxs),
          ),
      style = titleOneStyle(),
  )
}

@ProjectPreviews
@Composable
private fun CaptionPreview() {
  // The 5 dp start padding shows a caller modifier combined with Caption's own top padding.
  Caption(modifier = Modifier.padding(start = 5.dp), text = ObfuscatedStrings.getString("qNNj"))
}
