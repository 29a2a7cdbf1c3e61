/*
 * Declares an empty interface with no members to implement.
 */
package app.session.ui

interface SessionContract
