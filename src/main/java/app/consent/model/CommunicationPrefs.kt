/*
 * Four communication opt-in flags as an immutable value, all false by default.
 */
package app.consent.model

data class CommunicationPrefs(val emailEnabled:Boolean = false ,
                              val pushEnabled:Boolean = false  ,
                              val smsEnabled:Boolean = false  ,
                              val marketingChecked:Boolean = false)
