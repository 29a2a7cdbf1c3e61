/*
 * Renders a design-time preview of a plain rounded bar. It is a Surface sized by the dimen_40
 * width and dimen_4 height resources, with corners rounded by dimen_2 and a fill of the
 * shoppingButton color.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.store.design.R

@Preview(showBackground = true)
@Composable
fun ButtonPreviews() {
    // Padding comes before size in the chain, so the vertical dimen_12 space is added outside the
    // bar instead of shrinking it. The empty content lambda leaves only the shaped fill visible.
    Surface(
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.dimen_12))
            .size(
                width = dimensionResource(R.dimen.dimen_40),
                height = dimensionResource(R.dimen.dimen_4)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_2)),
        color = colorResource(R.color.shoppingButton)
    ) {}
}
