/*
 * Animates a circular clip that grows from the centre of a box to reveal its content when visible
 * becomes true, and shrinks it to hide the content when visible becomes false. On each draw the
 * animated fraction scales the circle's radius, and only the part of the content inside the circle
 * is drawn.
 */
package app.session.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath

import kotlin.math.sqrt

import app.text.StringDecoder

@Composable
fun CircleReveal(
    modifier: Modifier = Modifier,
    visible: Boolean,
    durationMillis: Long = 1500,
    content: @Composable () -> Unit
) {
    // Animates between 0 and 1 over durationMillis with FastOutSlowInEasing; if visible flips
    // mid-animation, the animation heads to the new target from the current value.
    val progress by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = durationMillis.toInt(),
            easing = FastOutSlowInEasing
        ),
        label = StringDecoder.decode("qNgao")
    )

    Box(
        modifier = modifier.drawWithContent {
            val centerX = size.width / 2
            val centerY = size.height / 2
            // The full diagonal is used as the radius. For a 300x400 box this gives 500, while the
            // farthest corner is only 250 from the centre, so the content is fully shown once
            // progress passes 0.5.
            val maxRadius = sqrt(size.width * size.width + size.height * size.height)
            val radius = maxRadius * progress

            val path = Path().apply {
                addOval(
                    Rect(
                        left = centerX - radius,
                        top = centerY - radius,
                        right = centerX + radius,
                        bottom = centerY + radius
                    )
                )
            }

            // Intersect keeps only what falls inside the oval, so at progress 0 the radius is 0
            // and nothing is drawn.
            clipPath(path, ClipOp.Intersect) {
                this@drawWithContent.drawContent()
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
