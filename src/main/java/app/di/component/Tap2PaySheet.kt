/*
 * Bottom sheet dialog that shows the add-card composable and passes it a flag that decides whether
 * the first option is shown. The flag comes from the fragment arguments. The dialog dims the
 * screen behind it and clears the sheet container's background once it is shown. It dismisses
 * itself when the add-card view model emits a bottom-sheet effect that asks to hide the sheet.
 */
package app.di.component

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.cards.di3.AddCardEffect
import app.cards.di3.AddCardViewModel
import app.ui.cards.lambdas.AddCardSheet
import com.blackhawk.myprepaidcenter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class Tap2PaySheet() : BottomSheetDialogFragment() {

    // The flag is kept in the arguments, so the sheet that the fragment manager makes again after
    // a rotation or a process restore (with no constructor argument) has it too.
    constructor(tap2PayIsEnabled: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(KEY_TAP2PAY_ENABLED, tap2PayIsEnabled) }
    }

    /**
     * The flag is read again on each access, and requireArguments throws IllegalStateException if
     * no arguments were ever set.
     */
    private val tap2PayIsEnabled get() = requireArguments().getBoolean(KEY_TAP2PAY_ENABLED)

    private companion object {
        const val KEY_TAP2PAY_ENABLED = "tap2PayIsEnabled"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dim runs from 0 (none) to 1 (fully dark), so 0.4 partly darkens the screen; a null
        // window skips it.
        dialog.window?.setDimAmount(0.4f)
        // Let the composable content draw its own sheet background
        dialog.setOnShowListener {
            // The container is looked up after the dialog is shown, and the safe call skips this
            // step if no view has that id.
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewModel = hiltViewModel<AddCardViewModel>()
                AddCardSheet(
                    onEvent = { viewModel.onEvent(it) },
                    showFirstOption = tap2PayIsEnabled,
                )
                // Keyed on Unit, collection starts once when the content enters composition, is
                // not restarted by recomposition, and stops when the content leaves.
                LaunchedEffect(Unit) {
                    viewModel.effect.collect {
                        // A BottomSheetEffect with showBottomSheet false closes the sheet, while
                        // one with true leaves it open.
                        when (it) {
                            is AddCardEffect.BottomSheetEffect -> if (!it.showBottomSheet) dismiss()
                        }
                    }
                }
            }
        }
}
