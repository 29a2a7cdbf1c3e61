package app.card.state

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.hexutil.CardNumberReader
import io.hexutil.NfcCardNumberReader
import app.session.ui.UiAction
import ui.binding.AttachCardLayoutBinding

/**
 * Adds a physical contactless card: asks the server for a nonce, has the card read over NFC (the
 * NFC screen runs the card-number commands with that nonce), sends what the card answered for
 * validation and, when the server accepts the card, returns its GUID to the caller under
 * [TapToPayViewModel.CONTACTLESS_CARD_RETRIEVED_SUCCESS_KEY]. A failure, or leaving the NFC
 * screen, ends this screen without a result.
 */
@AndroidEntryPoint
class AttachCardActivity : AttachCardActivityBase<TapToPayViewModel, TapState, CardEffect, CardOutcome>() {

    private val tapToPayViewModel: TapToPayViewModel by viewModels()

    private val cardNumberReader: CardNumberReader = NfcCardNumberReader(null)

    private val nfcLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            sendEvent(CardEffect.OpenDetailsEffect(result.data))
        } else {
            sendEvent(CardEffect.NamedEffect(TapToPayViewModel.TAP_TO_PAY_CLOSED))
            finish()
        }
    }

    private lateinit var binding: AttachCardLayoutBinding

    override fun getViewModelClass(): TapToPayViewModel = tapToPayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttachCardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnBackClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view === binding.toolbar.backButton) {
            sendEvent(CardEffect.NamedEffect(TapToPayViewModel.TAP_TO_PAY_CLOSED))
            finish()
        }
    }

    override fun handleUiAction(action: UiAction) {
        when (action) {
            is CardOutcome.NonceOutcome -> cardNumberReader.getCardNumber(this, nfcLauncher, action.nonce)
            is CardOutcome.CardGuidOutcome -> {
                setResult(RESULT_OK, Intent().putExtra(TapToPayViewModel.CONTACTLESS_CARD_RETRIEVED_SUCCESS_KEY, action.cppCardGuid))
                finish()
            }
            is CardOutcome.FailureOutcome -> finish()
        }
    }
}
