/*
 * Shows a Material 3 modal bottom sheet with an optional title row and close button above caller
 * content. ModalSheet sets up the sheet's shape, colour, insets and height, then hands layout to
 * ModalSheetBody. One FocusRequester and one coroutine scope are created in ModalSheet and passed
 * down: the title text carries the requester, and the close button launches its hide-then-dismiss
 * work on the scope. The caller's onDismiss runs both when the sheet itself requests dismissal and
 * after the close button finishes hiding the sheet.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import app.session.resources.R.color as ColorRes
import app.session.resources.R.dimen as DimenRes
import app.ui.theme.typography.AppTypography as TextStyles
import app.text.ObfuscatedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet opens fully expanded by default because partial expansion is skipped. heightFraction
 * sizes the sheet, while modifier reaches only the inner column. For example, 0.9 makes the sheet
 * 90% of the available height, and null leaves it sized by its content.
 */
@Composable
fun ModalSheet(
    modifier: Modifier = Modifier,
    heightFraction: Float? = null,
    scrollable: Boolean = true,
    title: String? = null,
    titleStyle: TextStyle = TextStyles.noCardHeaderTextStyle(),
    showClose: Boolean = false,
    centerTitle: Boolean = false,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    dragHandle: @Composable (() -> Unit)? = null,
    windowInsets: WindowInsets = WindowInsets.statusBars,
    containerColor: Color = colorResource(id = ColorRes.bottomModalSheetBackgroundColor),
    shape: Shape =
        RoundedCornerShape(
            topStart = dimensionResource(id = DimenRes.dimen_40),
            topEnd = dimensionResource(id = DimenRes.dimen_40),
        ),
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so the same requester survives recomposition; only the title text attaches to it.
    val focusRequester = remember { FocusRequester() }
    // This scope belongs to ModalSheet's composition, so close-button clicks in the body can run
    // the suspending hide call on it.
    val modalScope = rememberCoroutineScope()
    // The requester is only bound to a node when a title is drawn, so FocusEffect is only called
    // in that case.
    if (title != null) {
        FocusEffect(focusRequester = focusRequester)
    }
    // contentWindowInsets is a lambda that returns the windowInsets parameter, which defaults to
    // the status bars.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = if (heightFraction != null) Modifier.fillMaxHeight(heightFraction) else Modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets },
        properties = properties
    ) {
        ModalSheetBody(
            modifier = modifier,
            containerColor = containerColor,
            scrollable = scrollable,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content,
            title = title,
            showClose = showClose,
            scope = modalScope,
            sheetState = sheetState,
            onDismiss = onDismiss,
            centerTitle = centerTitle,
            requester = focusRequester,
            titleStyle = titleStyle
        )
    }
}

/**
 * The column's order is background, then optional scrolling, then padding. This keeps the
 * background fixed behind the scrolling area, while the 24-step padding scrolls along with the
 * title and content.
 */
@Composable
private fun ModalSheetBody(
    modifier: Modifier,
    containerColor: Color,
    scrollable: Boolean,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
    title: String?,
    showClose: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    centerTitle: Boolean,
    requester: FocusRequester,
    titleStyle: TextStyle
) {
    Column(
        modifier = modifier
            .background(containerColor)
            .then(
                if (scrollable) {
                    // With scrollable set to false, content taller than the sheet is not
                    // scrollable here and relies on the caller's own layout.
                    Modifier.verticalScroll(rememberScrollState())
                } else {
                    Modifier
                }
            )
            .padding(dimensionResource(id = DimenRes.dimen_24)),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // The title and close icon share one full-width Box, so they overlap; each aligns itself
        // within it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            if (title != null) {
                // When showClose is true, end padding reserves room so long titles stop short of
                // the icon aligned at CenterEnd. The heading semantics and the focusable modifier
                // let the focus requester land on this text.
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .align(if (centerTitle) Alignment.Center else Alignment.CenterStart)
                            .padding(end = if (showClose) dimensionResource(id = DimenRes.dimen_26) else 0.dp)
                            .semantics { heading() }
                            .focusRequester(requester)
                            .focusable(),
                    style = titleStyle,
                    textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start
                )
            }
            if (showClose) {
                val context = LocalContext.current
                // The content description is looked up through LocalizedStrings with a decoded
                // key, and the result is turned into text with toString.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.decode("qNgNJ")
                    )
                        .toString(),
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickable {
                            // Hide the sheet first, then notify the caller
                            scope.launch {
                                // hide suspends until the sheet's hide animation ends, so
                                // onDismiss runs after the sheet is off screen. If the coroutine
                                // is cancelled during hide, onDismiss is not reached.
                                sheetState.hide()
                                onDismiss()
                            }
                        }
                        .padding(dimensionResource(id = DimenRes.dimen_18))
                        .align(Alignment.CenterEnd),
                )
            }
        }
        // Caller content goes below the title row inside the same column, so it shares the
        // column's arrangement, alignment, padding and scrolling.
        content()
    }
}

@McwPreview
@Composable
private fun ModalSheetPreview() {
    AppTheme {
        // Uses the title and close button with a single text line as content; the empty onDismiss
        // means closing does nothing further.
        ModalSheet(
            title = "Hello Again",
            showClose = true,
            onDismiss = {}
        ) {
            Text("World")
        }
    }
}
