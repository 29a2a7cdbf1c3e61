package app.ui.config

import android.content.Context
import app.core.di3.SessionStore
import app.session.ui.RiskViewModel
import app.text.ObfuscatedStrings
import com.app.preferences.SharedPreferenceRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * View model of a screen that hosts a web widget (WidgetScreen -> WebViewContainer): it builds the
 * widget's configuration, which WebViewContainer hands to the page once the page reports itself
 * loaded, and keeps what the widget reported.
 */
open class BaseWebViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferenceRepository: SharedPreferenceRepository,
) : RiskViewModel() {

    private val _widgetConfig = MutableStateFlow<SuccessMessageConfig?>(null)

    /** Null until [loadWidget]; the screen shows the widget once it is set. */
    val widgetConfig: StateFlow<SuccessMessageConfig?> = _widgetConfig.asStateFlow()

    /**
     * Builds the configuration of the widget served from [cdnUrl]: the widget host's id, the
     * session's token (the widget calls the back end as the signed-in user), the app's language
     * and the screen's own [params]; [successTitleKey] and [successDescKey] are the keys of the
     * texts shown when the widget reports success.
     */
    fun loadWidget(
        cdnUrl: String,
        successTitleKey: String,
        successDescKey: String,
        params: Map<String, String> = emptyMap(),
    ) {
        val json = JSONObject()
            .put(KEY_HOST_ID, BuildConfig.webWidgetHostID)
            .put(KEY_TOKEN, SessionStore.jwtToken.orEmpty())
            .put(KEY_LOCALE, preferenceRepository.getPreferenceValue(ObfuscatedStrings.getString("qapVV")))
        params.forEach { (key, value) -> json.put(key, value) }
        _widgetConfig.value = SuccessMessageConfig(json, cdnUrl, successTitleKey, successDescKey)
    }

    /** The widget reported an error: its message is shown as the screen's message. */
    fun onWidgetError(message: String) {
        showDisplayMessage.tryEmit(message)
    }

    companion object {
        const val KEY_HOST_ID = "hostId"
        const val KEY_TOKEN = "token"
        const val KEY_LOCALE = "locale"
    }
}
