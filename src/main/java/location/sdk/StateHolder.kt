package location.sdk

/**
 * The last known state of one input field: its name, its content length and whether it had focus.
 */
class StateHolder {
    var label: String? = null
    var count: Int = 0
    var flag: Boolean = false
}
