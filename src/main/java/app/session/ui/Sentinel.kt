/*
 * Declares a stateless singleton UiAction with no members.
 */
package app.session.ui

object Sentinel : UiAction
