/*
 * Suggests page-size choices for a min–max range. Known ranges get fixed lists, wide ranges get a
 * standard list, and any other range gets a computed three-point list.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import kotlin.math.roundToInt

class PageSizeCalculator : PageSizeProvider {
    override fun invoke(min: Int, max: Int) = when {
        min == max -> listOf(min)
        min to max == range25to500 -> listOf(25, 100, 250)
        min to max == range10to250 -> listOf(10, 100, 250)
        min to max == range10to200 -> listOf(50, 100, 200)
        min to max == range15to100 -> listOf(25, 50, 100)
        max >= 250 && min <= 50 -> listOf(50, 100, 250)
        else -> {
            // Bounds plus an intermediate value, duplicates removed
            val step = ((max - min) / 10.0).roundToInt() * 5
            listOf(min, min + step, max).distinct()
        }
    }

    private companion object {
        val range25to500 = 25 to 500
        val range10to250 = 10 to 250
        val range10to200 = 10 to 200
        val range15to100 = 15 to 100
    }
}
