/*
 * Builds the Compose camera screen for reading QR codes: a full-screen camera preview, a tinted
 * overlay with a corner-bracket scan frame and hint text, and a bottom sheet of extra actions.
 * QRScannerScreen keeps one PreviewView, starts a BarcodeCameraController on it once, and passes
 * only Stopped results to the view model. When the view model's scanner state becomes Stopped, the
 * scanned text goes to onScanned. QRScannerOverlay places the top bar, the frame from QRScannerBox
 * and the label inside a BottomSheetScaffold whose sheet holds QRScannerBottomSheet. Sheet items
 * and the back button report through the onScanEvent callback, and sheet actions also get a
 * suspend lambda that collapses the sheet to its peek height.
 */
package unnamed

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch

import app.core.text.LocalizedStrings
import app.qrscanner.BarcodeCameraController
import app.qrscanner.QrScannerViewModel
import app.qrscanner.ScanEvent
import app.qrscanner.ScannerState
import app.qrscanner.bodyTextStyle
import app.qrscanner.headerOneTextStyle
import app.qrscanner.titleOneTextStyle
import app.core.qrscanner.R.drawable as DrawableRes
import app.core.resources.R.color as ColorRes
import app.core.resources.R.dimen as DimenRes
import app.core.resources.R.font as FontRes
import app.ui.theme.typography.AppTypography as TypographyStyles
import app.text.ObfuscatedStrings

/**
 * Renders one tappable sheet row with a fixed-size icon and a title and description column to its
 * right; the caller's onClick decides what a tap starts.
 */
@Composable
private fun BottomSheetMenuItem(
    iconResId: Int,
    menuTitle: String,
    menuDescription: String,
    onClick: () -> Unit
) {

    // Padding comes before clickable in the chain, so the vertical padding lies outside the
    // tappable area and only the icon-and-text region reacts to taps.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(DimenRes.dimen_24),
            ).clickable { onClick() }
    ) {
        // The icon has an empty constrainAs block, so it stays at the layout's default top-start
        // position and the text is placed relative to it.
        val (icon, textColumn) = createRefs()

        // Drawable
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(DimenRes.dimen_40))
                .constrainAs(icon) {
                }
        )

        // Menu text - directly next to the icon
        val textStartMargin = dimensionResource(DimenRes.margin_xxxxs)
        // Both margins are read here, outside the constrainAs lambda, because dimensionResource is
        // composable and cannot be called inside the constraint block.
        val textTopMargin = dimensionResource(DimenRes.margin_micro)
        Column(
            modifier = Modifier
                .constrainAs(textColumn) {
                    start.linkTo(
                        anchor =  icon.end,
                        margin = textStartMargin)

                    // With its top and bottom tied to the icon, the column is placed between the
                    // icon's top edge (shifted down by textTopMargin) and its bottom edge instead
                    // of simply stacking.
                    top.linkTo(icon.top, margin = textTopMargin)
                    bottom.linkTo(icon.bottom)

                    // A bias of 0.96 pushes the column almost to the bottom of the space between
                    // those constraints, where 0.5 would centre it.
                    verticalBias = (96f / 100f)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = menuTitle,
                overflow = TextOverflow.Ellipsis,
                style = titleOneTextStyle()
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.dimen_10)))
            Text(
                text = menuDescription,
                style = bodyTextStyle()
            )
        }
    }
}

/**
 * Shows the white, heavy-weight hint under the scan frame; its placement comes entirely from the
 * caller's modifier.
 */
@Composable
fun QRScanLabel(context: Context, modifier: Modifier) {
    var qrLabel = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4U"))
    // The explicit colour, size and weight override the same fields in the passed style;
    // dimensionResource gives Dp, so .value takes the raw number and a 14dp resource becomes
    // 14.sp.
    Text(qrLabel.toString(), modifier = modifier,
        color = Color.White,
        fontSize = dimensionResource(DimenRes.textSize_14).value.sp,
        fontWeight = FontWeight(800),
        style = TypographyStyles.description1TextStyle())
}

/**
 * Lays out the sheet as a title, an optional contactless-payment item and a website item; each
 * item passes dismissSheet and onScanEvent through unchanged.
 */
@Composable
fun QRScannerBottomSheet(dismissSheet: suspend () -> Unit, onScanEvent: (ScanEvent) -> Unit, tapToPayEnabled: Boolean) {

    val context = LocalContext.current
    // The scope is tied to this composable's place in the composition, so a launched action is
    // cancelled if the sheet content leaves the composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(DimenRes.margin_xxs),
                top = 0.dp,
                end = dimensionResource(DimenRes.margin_xxs),
                bottom = 0.dp
            ),

        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xs)))
        var qrScannerTitle = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.getString("qN4Z")).toString()

        Text(
            text = qrScannerTitle,
            style = headerOneTextStyle()
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xxs)))





        // The contactless item and its divider are emitted together, so when tapToPayEnabled is
        // false the sheet shows only the website item with no divider.
        if (tapToPayEnabled) {
            var contactLessPaymentIcon = DrawableRes.ic_contactless_payment
            var contactlessPayString = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4x")).toString()
            var contactlessPayDescriptionString = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4k")).toString()
            BottomSheetMenuItem(
                iconResId = contactLessPaymentIcon,
                menuTitle = contactlessPayString,
                menuDescription = contactlessPayDescriptionString,
                onClick = {
                    scope.launch {
                        // This runs in a coroutine so the action can suspend and call the suspend
                        // dismissSheet, while the click handler itself returns at once.
                        contactlessPaymentAction(dismissSheet, onScanEvent)
                    }
                }
            )

            HorizontalDivider(
                thickness = dimensionResource(DimenRes.dimen_1),
                color = colorResource(ColorRes.transactionDividerColor),
            )
        }

        // The website item is shown whatever tapToPayEnabled is, and it uses the same launch
        // pattern as the contactless item.
        var www_icon = DrawableRes.ic_www
        var wwwTitle = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4X")).toString()
        var wwwDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4J")).toString()
        BottomSheetMenuItem(
            iconResId = www_icon,
            menuTitle = wwwTitle,
            menuDescription = wwwDescription,
            onClick = {
                scope.launch {
                    websiteAction(dismissSheet, onScanEvent)
                }
            }
        )
    }
}

/**
 * Draws the scan frame as four white rounded corner strokes around a square boxSize wide, with the
 * square's inside cleared and no straight edges drawn.
 */
@Composable
fun QRScannerBox(
    modifier: Modifier
) {

    val boxSize = dimensionResource(DimenRes.qr_scanner_box_size)
    val strokeWidth = dimensionResource(DimenRes.dimen_4)
    val cornerRadius = dimensionResource(DimenRes.dimen_24)
    val density = LocalDensity.current
    Canvas(modifier = modifier.size(boxSize)) {

        // The square is centred in whatever size the canvas gets: at exactly boxSize the offsets
        // are 0, and on a canvas 300px wide with a 250px box, left = (300 - 250) / 2 = 25.
        val rectSize = with(density) { boxSize.toPx() }
        val left = (size.width - rectSize) / 2
        val top = (size.height - rectSize) / 2
        val right = left + rectSize
        val bottom = top + rectSize

        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        // Each arc's bounding oval is a square twice the radius wide, so a 90° sweep traces
        // exactly the corner curve; a 24dp radius at density 2 is 48px, which gives a 96px oval.
        val cornerSize = Size(2 * cornerRadiusPx, 2 * cornerRadiusPx)

        drawRect(color = Color.Transparent, size = size)
        // BlendMode.Clear makes the pixels inside the rounded square fully transparent, whatever
        // colour is passed.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(left, top),
            size = Size(rectSize, rectSize),
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            blendMode = BlendMode.Clear
        )

        // This shadows the outer Dp strokeWidth with its pixel value; strokes are centred on the
        // arc path, so half the width extends past the frame edge, and Round caps round each arc's
        // ends.
        val strokeWidth = with(density) { strokeWidth.toPx() } // Stroke thickness
        val strokeStyle = Stroke(width = strokeWidth, cap = StrokeCap.Round)

        val clipSize = cornerSize

        // Compose measures angles clockwise from the 3 o'clock direction, so 180° to 270° runs
        // from the left side up to the top and forms the top-left corner.
        drawArc(
            color = Color.White,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(left, top),
            size = clipSize,
            style = strokeStyle
        )

        // Running 270° to 360° goes from top to right; the oval is shifted so its right edge lies
        // on the frame's right edge, which gives the top-right corner.
        drawArc(
            color = Color.White,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(right - clipSize.width, top),
            size = clipSize,
            style = strokeStyle
        )

        // Running 90° to 180° goes from bottom to left, with the oval's bottom on the frame's
        // bottom edge, which gives the bottom-left corner.
        drawArc(
            color = Color.White,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(left, bottom - clipSize.height),
            size = clipSize,
            style = strokeStyle
        )

        // Running 0° to 90° goes from right to bottom, anchored at the frame's right and bottom
        // edges, which gives the bottom-right corner.
        drawArc(
            color = Color.White,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(right - clipSize.width, bottom - clipSize.height),
            size = clipSize,
            style = strokeStyle
        )
    }
}


/**
 * Layers the scanner UI over the camera preview in a scaffold: the body holds the top bar, the
 * centred frame and the label, and the sheet holds QRScannerBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QRScannerOverlay(onScanEvent: (ScanEvent) -> Unit, tapToPayEnabled: Boolean) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()


    // The sheet starts PartiallyExpanded, and skipHiddenState = true makes it move between partial
    // and full expansion instead of hiding.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.PartiallyExpanded,
            skipHiddenState = true
        )
    )

    // adding minimum height on sheet
    val peekHeight = LocalConfiguration.current.screenHeightDp.dp * 0.12f
    // peekHeight is 12% of the screen height, so an 800dp screen leaves 96dp of the sheet visible
    // when it is partially expanded.
    val bottomSheetState = scaffoldState.bottomSheetState
    // Reading currentValue makes this recompose when the sheet settles in a new state, and that
    // value keys the effect below so it restarts on each change.
    val bottomSheetState2 = bottomSheetState.currentValue

    // this forces partial expansion upon dismissal
    LaunchedEffect(bottomSheetState2) {
        // The live state is re-read inside the effect; if the sheet settles Hidden it is animated
        // back to partial expansion, and a later key change cancels that animation.
        if (scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) {
            scaffoldState.bottomSheetState.partialExpand()
        }
    }


    // containerColor is transparent so the body does not paint over the camera preview drawn
    // behind this overlay.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()) // Enable scrolling
                    .padding(
                        horizontal = dimensionResource(DimenRes.dimen_16),
                        vertical = dimensionResource(DimenRes.dimen_8)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QRScannerBottomSheet(
                    dismissSheet = { scaffoldState.bottomSheetState.partialExpand() },
                    onScanEvent = onScanEvent,
                    tapToPayEnabled = tapToPayEnabled
                )
            }
        },
        modifier = Modifier
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight,
        sheetContainerColor = colorResource(ColorRes.layer3BackgroundColor),
        containerColor = Color.Transparent,
    ) {
           ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(ColorRes.qrScannerOverlayBackground)),

           ) {
                val (topBar, scannerBox, scanLabel) = createRefs()

                QRScannerTopBar(
                    context = context,
                    onEvent = onScanEvent,
                    modifier = Modifier.constrainAs(topBar) {
                        top.linkTo(parent.top)
                    }
                )

                QRScannerBox(
                    modifier = Modifier.constrainAs(scannerBox) {
                        centerTo(parent)
                    }
                )

                QRScanLabel(
                    context = context,
                    modifier = Modifier.constrainAs(scanLabel) {
                        // The label's top sits on the frame's bottom with no margin, so resizing
                        // qr_scanner_box_size moves the label with the frame.
                        top.linkTo(scannerBox.bottom)
                        centerHorizontallyTo(parent)
                    }
                )
           }

    }
}

/**
 * Shows the camera preview full-screen with the overlay on top, and reports a scan to onScanned
 * once the view model's scanner state becomes Stopped.
 */
@Composable
fun QRScannerScreen(
    qrScannerViewModel: QrScannerViewModel,
    onScanned: (String) -> Unit = {},
    onScanEvent: (ScanEvent) -> Unit

) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The UI state is collected as Compose state, so each new value from the view model recomposes
    // this screen and can restart the effect keyed on scannerState.
    val qrScannerUiState by qrScannerViewModel.qrScannerUiState.collectAsState()



    // The PreviewView is remembered so the camera controller and the AndroidView below share one
    // instance across recompositions.
    val previewView = remember {
        PreviewView(context)
    }

    // Keyed on Unit, this effect creates the controller only once while the screen stays in
    // composition, and its callback drops every state except Stopped.
    LaunchedEffect(Unit) {
        BarcodeCameraController(lifecycleOwner, context, previewView, { state, content ->
            if (state == ScannerState.Stopped) {
                qrScannerViewModel.onScanResult(state, content)
            }
        }, 1)
    }

    val scannerState = qrScannerUiState.scannerState
    // The effect restarts only when scannerState changes, so an equal value emitted again is not
    // delivered to onScanned a second time.
    LaunchedEffect(scannerState) {
        // A null state does nothing; otherwise the value is destructured into state and text, and
        // only a Stopped state reaches onScanned.
        qrScannerUiState.scannerState?.let { (scanState, content) ->
            if (scanState == ScannerState.Stopped) {
                onScanned(content)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Box children draw in order, so the overlay is drawn on top of the preview.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        QRScannerOverlay(onScanEvent = onScanEvent, tapToPayEnabled = qrScannerUiState.tap2PayIsEnabled)
    }
}

/**
 * Builds a top row with a back button (arrow plus label) that sends a new ScanEvent.DataEvent
 * through onEvent, followed by the heading.
 */
@Composable
fun QRScannerTopBar(context: Context, onEvent: (ScanEvent) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(DimenRes.margin_xxs)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A transparent container and zero content padding leave only the arrow and label visible,
        // tight against the row's padding.
        Button(
            onClick = { onEvent(ScanEvent.DataEvent()) },
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.margin_xxxxs)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = DrawableRes.qr_back_arrow),
                    contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4ak")).toString(),
                )
                var backbuttonLabel = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4aX")).toString()
                Text(
                    text = backbuttonLabel,
                    color = colorResource(id = ColorRes.colorWhite),
                    style = TypographyStyles.toolbarButtonStyle()
                )
            }
        }

        // weight(1f) lets the heading fill the width left after the button, and its size comes
        // from the raw dimension value, so a 20dp resource becomes 20.sp.
        var qrScannerHeading = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qN4aB")).toString()
        Text(
            text = qrScannerHeading,
            color = colorResource(id = ColorRes.colorWhite),
            fontSize = dimensionResource(DimenRes.textSize_20).value.sp,
            fontFamily = FontFamily(Font(FontRes.font_semibold)),
            style = TypographyStyles.description1TextStyle(),
            modifier = Modifier.padding(start = dimensionResource(DimenRes.margin_xs)).weight(1f)
        )
    }
}
