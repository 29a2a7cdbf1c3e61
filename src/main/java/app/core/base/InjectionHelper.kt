package app.core.base

import android.content.Context
import app.session.ui.RiskViewModel
import com.app.analytics.tracking.Analytics

/** Sets the two fields every view model receives after construction. */
object InjectionHelper {
    @JvmStatic
    fun setAnalytics(instance: RiskViewModel, analytics: Analytics) {
        instance.analytics = analytics
    }

    @JvmStatic
    fun setContext(instance: RiskViewModel, context: Context) {
        instance.mContext = context
    }
}
