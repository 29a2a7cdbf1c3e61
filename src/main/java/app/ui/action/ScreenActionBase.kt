/*
 * An empty sealed base implementing SessionContract, so `when` checks over its subclasses can be
 * exhaustive.
 */
package app.ui.action

import app.session.ui.SessionContract

sealed class ScreenActionBase : SessionContract
