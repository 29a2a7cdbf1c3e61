/*
 * Provides one shared SessionContract instance with no members of its own.
 */
package app.session.ui

object DefaultCardStyle : SessionContract
