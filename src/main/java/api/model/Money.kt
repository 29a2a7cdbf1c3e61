package api.model

/**
 * Face value of a gift card order (GiftCardOrder). Nothing in the sources builds or reads one, so it carries no fields and is sent as an empty
 * object. Every instance equals every other.
 */
class Money {
    override fun equals(other: Any?): Boolean = other is Money

    override fun hashCode(): Int = 0

    override fun toString(): String = javaClass.simpleName
}
