package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.login.viewmodel.LoginViewModel3
import app.ui.theme.AppTheme
import app.resources4.R
import app.ui.topappbar.Spinner as showLaunchingDialog

/**
 * Renders the content with isLoading set to false, so the preview never shows the spinner.
 */
@Composable
@Preview
fun Preview(){
    AppTheme (
        content = { LoadingContent(isLoading = false) }
    )
}

@Composable
fun LoadingScreen(viewModel : LoginViewModel3){
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least started,
    // and each new state recomposes this screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Only isProgressVisible is passed on, so other fields of uiState do not affect this screen.
    LoadingContent(isLoading = uiState.isProgressVisible)

}

@Composable
fun LoadingContent(modifier: Modifier = Modifier,isLoading : Boolean){
    Column(
        modifier = modifier.fillMaxSize().background(color = colorResource(R.color.layer1BackgroundColor)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top

    ) {

        // As the only weighted child of the outer Column, this column takes all remaining height,
        // so WalletCardContent is centred vertically.
        Column(modifier = Modifier.fillMaxSize().weight(2.2f)
            .background(color = colorResource(R.color.layer1BackgroundColor)),
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center

        ) {

            WalletCardContent()

        }

    }
    // The spinner call sits outside the Column, so it is not part of that layout and is emitted
    // only while isLoading is true.
    if (isLoading){
        showLaunchingDialog()
    }

}
