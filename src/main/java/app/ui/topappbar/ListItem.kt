package app.ui.topappbar

import androidx.annotation.DrawableRes

/** One choice of a radio list: the value it stands for, its title, whether it is chosen, an icon. */
data class ListItem<T>(
    val value: T,
    val title: String,
    val isSelected: Boolean,
    @DrawableRes val image: Int? = null,
) {
    /** The same choice, built by the language list under its own argument names. */
    constructor(title: String, value: T, checked: Boolean, @DrawableRes startIcon: Int?) : this(value, title, checked, startIcon)
}
