package app.session.ui

/** The shared components' preview, under the name the chip file gives it. */
typealias AppThemePreviews = ComponentPreviews
