package app.core.preview

/**
 * Components of the order-history screen that an experiment can change; an experiment's offer
 * names a component by its id, the constant's name.
 */
enum class ComponentKey {
    HEADER;

    val componentId: String get() = name
}

/** Components of the catalogue screen that an experiment can change, named as [ComponentKey]'s. */
enum class OrderComponent {
    ORDERS_CTA;

    val componentId: String get() = name
}
