/*
 * Renders a terms-and-conditions screen: a scaffold with a centered title, a close icon at the
 * start, a close button at the bottom and scrollable HTML body text. Both close controls call the
 * same onBack, and link taps in the body go to onLinkClick with the link's string. Title and icon
 * labels come from LocalizedStrings, while the bottom button uses a string resource. The preview
 * renders the screen inside AppTheme with no-op callbacks.
 */
package app.core.shopping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.core.text.LocalizedStrings
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.bodyMediumStyle
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.titleLargeStyle
import app.core.resources.R.dimen as DimenRes
import app.session.ui.HtmlText
import app.text.ObfuscatedStrings
import app.core.config.R.string as Strings
import app.ui.theme.AppTheme
import app.ui.topappbar.AppBarAction
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.PrimaryButton
import app.core.ui.topappbar.TopAppBarScaffold

/**
 * 条款和条件屏幕
 * 显示可滚动的条款和条件内容
 * 使用HtmlText来支持HTML标签，不做转义显示
 *
 * @param text 条款和条件文本
 * @param onBack 返回操作回调
 * @param onLinkClick 链接点击回调
 * @param modifier UI修饰符
 */
@Composable
fun TermsContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    text: String,
    onLinkClick: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition; the Column below reads it through
    // verticalScroll.
    val scrollState = rememberScrollState()
    // Captured by the remember blocks below for the LocalizedStrings lookups.
    val context = LocalContext.current

    // No keys, so the title is looked up on first composition and reused on every later
    // recomposition.
    val labelTermsAndConditions = remember {
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("aJT")).toString()
    }

    // 关闭按钮的文案和操作列表在首次组合及 onBack 变化时创建
    val onBackAction = remember(onBack) {
        // Keyed on onBack, so the icon's onClick follows the latest callback.
        val labelBack = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("aJu")).toString()
        // Single start action; the label serves as the icon's content description for
        // accessibility.
        listOf(
            AppBarAction.Icon(
                iconRes = R.drawable.ic_close,
                contentDescription = labelBack,
                onClick = onBack
            )
        )
    }

    // The scaffold's padding is applied before fillMaxSize and scrolling so the body stays clear
    // of the bars. The font size reuses dimen_24's numeric dp value as sp, so a 24.dp resource
    // gives 24.sp text.
    TopAppBarScaffold(
        modifier = modifier,
        title = labelTermsAndConditions,
        headerAlignment = HeaderAlignment.CenterAligned,
        startActions = onBackAction,
        endActions = emptyList(),
        titleTextStyle = titleLargeStyle(),
        bottomnav = {
            PrimaryButton(
                onClick = onBack,
                text = stringResource(Strings.close_button_label)
            )
        }
    ) { paddingValues ->
        // 内容区域
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(DimenRes.dimen_24)
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // 使用HtmlText显示条款和条件内容（使用text参数）
            HtmlText(
                text = text,
                onLinkClicked = onLinkClick,
                style = bodyMediumStyle().copy(fontSize = dimensionResource(DimenRes.dimen_24).value.sp),
                modifier = Modifier.padding(
                    start = dimensionResource(DimenRes.dimen_16),
                    end = dimensionResource(DimenRes.dimen_16),
                    bottom = dimensionResource(DimenRes.margin_giant)
                )
            )
        }
    }
}

/**
 * 条款和条件屏幕预览
 */
@CircleCiPreviews
@Composable
fun TermsScreenPreview() {
    // AppTheme supplies the theme that the text styles read.
    AppTheme {
        TermsContent(onBack = {}, text = ObfuscatedStrings.getString("aJaq"), onLinkClick = {  })
    }
}

/**
 * As a top-level property, it is resolved once when this file's class initializes, not on each
 * composition.
 */
private val TERMS_AND_CONDITIONS = ObfuscatedStrings.getString("aJ0")
