/*
 * Screen that embeds a CardFragment under a terms-of-use button and a menu option. It builds on
 * the base binding fragment's binding, view model and click handling. onViewCreated passes this
 * fragment's arguments to the embedded child and labels the button from localized strings. onClick
 * either shows the profile dialog on the host activity, or logs an analytics event and opens a
 * terms URL picked by device locale and country flag.
 */
package app.di.component

import android.os.Bundle
import android.view.View
import app.legal.LegalLinks
import app.cards.ui.cardlist.CardFragment
import app.cards.di3.MyCardDetailsViewModel
import app.ui.binding.FragmentCardMainBinding
import app.di.preview.DialogHost
import app.di.preview.DialogType
import app.core.text.LocalizedStrings
import dagger.hilt.android.AndroidEntryPoint
import app.text.ObfuscatedStrings

@AndroidEntryPoint
class TermsOfUseFragment : BaseBindingFragment<FragmentCardMainBinding, MyCardDetailsViewModel>() {

    companion object {
        @JvmField
        val TAG: String = ObfuscatedStrings.getString("qapVY")
        @JvmField
        val EVENT_TERMS_CLICKED: String = ObfuscatedStrings.getString("qapVf")
    }

    override fun getViewBinding(): FragmentCardMainBinding =
        FragmentCardMainBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MyCardDetailsViewModel> =
        MyCardDetailsViewModel::class.java

    override fun getClickableViews(): List<View> =
        listOf(binding.btnTerms,binding.menuOption)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are handed to the embedded CardFragment before the base class finishes its
        // view setup.
        binding.fragmentContainerView.getFragment<CardFragment>().arguments = arguments
        super.onViewCreated(view, savedInstanceState)
        binding.btnTerms.text = LocalizedStrings.getValueForKey(
            requireContext(), ObfuscatedStrings.getString("qapVn")
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.menuOption -> {
                (activity as DialogHost)
                    .showDialog(DialogType.PROFILE)
            }
            R.id.btnTerms -> {
                // termsOfUseCountryFlag holds a wrapper, and its inner value is passed to the URL
                // lookup below.
                val tourOFUseFlagValue = viewModel.termsOfUseCountryFlag.value
                val locale =
                    requireContext().resources.configuration.locales[0]
                // The event is tracked before the lookup, so it is logged even when no URL ends up
                // opening.
                viewModel.analytics.trackEvent(
                    ObfuscatedStrings.getString("qapV1"), Bundle().apply {
                        putString(ObfuscatedStrings.getString("qapV4"), ObfuscatedStrings.getString("qapVv"))
                    }
                )
                // If no key exists for this locale and flag, nothing is opened. Otherwise the key
                // is resolved to a localized URL string first.
                LegalLinks.getTermsOfUseUrlKey(
                    locale!!,
                    tourOFUseFlagValue.value
                )?.let { LegalLinks.openUrl(requireContext(), LocalizedStrings.getValueForKey(requireContext(), it)) }
            }
        }
    }
}
