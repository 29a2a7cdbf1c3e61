/*
 * Fragment built on the shared option base class that uses the unauthenticated main layout, plays
 * a circular reveal when its view appears, and asks the host activity to open the profile dialog
 * when the menu option is tapped.
 */
package app.di.component

import android.os.Bundle
import android.view.View
import app.session.ui.BaseOptionFragment
import app.di.common.CircularReveal
import app.session.ui.RiskViewModel
import app.ui.binding.FragmentUnAuthMainBinding
import app.di.navigation.DialogType
import app.core.preview.Navigator2
import com.blackhawk.myprepaidcenter.R

class ProfileOptionFragment : BaseOptionFragment<FragmentUnAuthMainBinding, RiskViewModel>() {

    override fun getViewBinding() = FragmentUnAuthMainBinding.inflate(layoutInflater)

    /**
     * The menu option is the only view handed to the base class for click handling.
     */
    override fun getClickableViews() = listOf(binding.menuOption)
    override fun getViewModelClass(): Class<RiskViewModel> = RiskViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CircularReveal.addCircularRevealAnimation(view)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The cast requires the hosting activity to implement Navigator2; any other host throws
        // ClassCastException.
        if (v.id == R.id.menuOption) {
            (activity as Navigator2).openDialog(DialogType.PROFILE)
        }
    }
}
