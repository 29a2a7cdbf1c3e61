/*
 * Success holds a value and Failure a Throwable; covariant out T lets Failure serve as any
 * Outcome<T>.
 */
package app.build

sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure(val error: Throwable) : Outcome<Nothing>()
}
