package app.ui.topappbar

import androidx.annotation.DrawableRes

/** One choice of a radio list: the value it stands for, its title, whether it is chosen, an icon. */
data class ListItem<T>(
    val value: T,
    val title: String,
    val isSelected: Boolean,
    @DrawableRes val image: Int? = null,
)
