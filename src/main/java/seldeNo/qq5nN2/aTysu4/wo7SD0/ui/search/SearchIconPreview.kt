/*
 * Previews the icon_search drawable from the shopping module's resources, tinted with the design
 * module's searchTint color. The design R is imported as DesignR so the two R classes do not
 * clash. The null content description marks the icon as decorative for accessibility services.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.store.shopping.R
import com.store.design.R as DesignR

@Preview(showBackground = true)
@Composable
fun SearchIconPreview() {
    // Padding comes before size, so the dimen_8 start inset sits outside the dimen_20 square
    // instead of shrinking the drawn icon.
    Icon(
        painter = painterResource(R.drawable.icon_search),
        contentDescription = null,
        modifier = Modifier
            .padding(start = dimensionResource(DesignR.dimen.dimen_8))
            .size(dimensionResource(DesignR.dimen.dimen_20)),
        tint = colorResource(DesignR.color.searchTint)
    )
}
