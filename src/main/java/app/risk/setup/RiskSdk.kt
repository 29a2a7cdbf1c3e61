/*
 * Holds a single SDK state shared across calls: setConfiguration writes the environment, label and
 * application into AppConfig and creates the SessionManager, which the other methods then use.
 * setConfiguration must run first, because riskConfigurationManager is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException. initialize authenticates and returns the
 * result, while sendProvidersData and updateData launch background work and return at once.
 */
package app.risk.setup

import android.app.Application
import app.text.StringDecoder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.feature.platform.core.config.AppConfig
import app.feature.platform.core.config.BuildEnvironment
import app.feature.platform.core.config.ConfigMarker
import app.auth.session2.ErrorMarker
import app.auth.session2.SessionManager
import app.feature.platform.core.sync.flow.AppFlow
import app.sync.throttle.SetUserIdBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object RiskSdk {

  private lateinit var riskConfigurationManager: ErrorMarker
  private val configurationManager: ConfigMarker = AppConfig.INSTANCE

  /**
   * SupervisorJob keeps the scope usable after one launched job fails, so later calls can still
   * run.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  fun setConfiguration(
    clientConfigID: String,
    environment: BuildEnvironment,
    application: Application,
    providersResponseTimeout: Long? = null
  ) {
    AppConfig.environment = environment
    AppConfig.label = clientConfigID
    AppConfig.application = application
    riskConfigurationManager = SessionManager()
  }

  suspend fun initialize(appFlow: AppFlow? = null): Result<String> {
    // Fails when setConfiguration was not called with a client config ID
    if (AppConfig.label.isEmpty()) {
      return Result.failure(Exception(StringDecoder.decode("aij")))
    }
    AppConfig.settings = appFlow
    // AppConfig.settings is stored before authenticate runs.
    return (riskConfigurationManager as SessionManager).authenticate()
  }

  fun sendProvidersData() {
    coroutineScope.launch {
      try {
        (riskConfigurationManager as SessionManager).refreshTracker()
      } catch (exception: Exception) {
        // Failures are only logged here, since callers get no result back.
        LogInstrumentation.e(StringDecoder.decode("aif"), StringDecoder.decode("aiY"), exception)
      }
    }
  }

  fun updateData(userID: String) {
    coroutineScope.launch {
      val tracker = (riskConfigurationManager as SessionManager).tracker
      // If the tracker is not ready, the user ID is logged and dropped, not queued for later.
      if (!tracker.ready) {
        LogInstrumentation.e(StringDecoder.decode("aiV"), StringDecoder.decode("ai6"))
      } else {
        tracker.execute(SetUserIdBlock(userID))
      }
    }
  }

}
