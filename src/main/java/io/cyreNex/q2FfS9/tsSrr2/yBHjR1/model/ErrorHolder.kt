/*
 * Serializable base class that gives each subclass its own initially empty, mutable ErrorItem
 * list.
 */
package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model

import java.io.Serializable

abstract class ErrorHolder: Serializable {
    var errors: ArrayList<ErrorItem> = ArrayList()
}
