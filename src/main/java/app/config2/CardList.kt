package app.config2

/** The card list the mock controller answers with. */
data class CardList(
    val success: Boolean,
    val data: List<CardDetails>,
)
