package com.app.preview

/** The screens whose components an experiment can change. */
enum class ComponentScreens {
    ORDER_HISTORY,
    CATALOG_LIST,
}
