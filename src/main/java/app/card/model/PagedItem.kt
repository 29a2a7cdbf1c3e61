package app.card.model

/**
 * One entry of a PagedResult page. Nothing in the sources reads its fields, so it carries none
 * and Gson reads each entry as an empty object. Every instance equals every other.
 */
class PagedItem {
    override fun equals(other: Any?): Boolean = other is PagedItem

    override fun hashCode(): Int = 0

    override fun toString(): String = javaClass.simpleName
}
