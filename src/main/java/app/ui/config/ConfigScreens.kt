/*
 * Builds two config screens in Compose: one stacks a top app bar over WidgetScreen inside
 * system-bar insets, the other stacks a BalanceCard over a WebViewContainer fed by the config's
 * JSON and CDN URL.
 */
package app.ui.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import app.resources.BalanceCard
import app.resources4.R
import app.ui.topappbar.TopAppBar

@Composable
fun layoutWithSystemBars(config: SuccessMessageConfig,onNav:()->Unit,onMessage:(message:String)->Unit,onAction:()->Unit,title:String,modifier: Modifier =Modifier){
    // Inset padding keeps the bar and content clear of the status and navigation bars.
    Column(
        modifier = modifier
        .windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // The same onNav serves as the back handler here and is also handed to WidgetScreen.
        TopAppBar(onBackClick = onNav)
        WidgetScreen(config,onNav,onMessage,onAction,title)
    }
}
@Composable
fun showConfigContent(config: SuccessMessageConfig,
                      controller: NavHostController,
                      onMessage:(message:String)->Unit, onNav:()->Unit,title: String){
    Column(modifier = Modifier.background(colorResource(R.color.layer1BackgroundColor)),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
    {
        // The refresh callback is a no-op, so the card cannot reload from this screen.
        BalanceCard(Modifier.padding(dimensionResource(R.dimen.margin_xxs)).background(colorResource(R.color.layer1BackgroundColor)), false, onRefresh = {})
        // On success the caller's onNav runs before the success route is pushed; errors go to
        // onMessage, and title is passed as url.
        WebViewContainer(config.configJson,onSuccess = {
            onNav()
            navigateToSuccess(controller)
        }, onError =onMessage, cdnUrl = config.cdnURL, url = title)
    }

}
