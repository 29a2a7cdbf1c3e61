package app.offers

/**
 * One image of an ImageBatch. Nothing in the sources builds or reads one, so it carries no
 * fields. Every instance equals every other.
 */
class ImageItem {
    override fun equals(other: Any?): Boolean = other is ImageItem

    override fun hashCode(): Int = 0

    override fun toString(): String = javaClass.simpleName
}
