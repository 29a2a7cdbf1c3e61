package app.core.di3

/** Why the app starts again from its launcher: the activity base's relaunch takes it. */
typealias RelaunchReason = app.session.core.ExitType
