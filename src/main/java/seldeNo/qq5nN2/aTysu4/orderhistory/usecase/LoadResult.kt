package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

/** How an order's state reads at a glance, which picks the colours of its status. */
sealed interface LoadResult {
    data object Success : LoadResult

    data object Warning : LoadResult

    data object Error : LoadResult
}
