package app.navigation.pager

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager to the given page index, clamped to the valid page range.
 * Does nothing when the pager has no pages.
 *
 * @param index Requested page index
 */
suspend fun PagerState.scrollToPageSafely(index: Int) {
    // With pageCount 0, coerceAtLeast keeps max at 0 so coerceIn cannot throw. With 5 pages, 7
    // becomes 4 and -2 becomes 0.
    val safeIndex = index.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    if (pageCount > 0) {
        scrollToPage(safeIndex)
    }
}

/**
 * Animates a scroll to the given page index, clamped to the valid page range.
 * Does nothing when the pager has no pages.
 *
 * @param index Requested page index
 */
suspend fun PagerState.animateScrollToPageSafely(index: Int) {
    // Same clamping as scrollToPageSafely.
    val safeIndex = index.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    if (pageCount > 0) {
        animateScrollToPage(safeIndex)
    }
}
