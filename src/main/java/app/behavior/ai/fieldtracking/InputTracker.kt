package app.behavior.ai.fieldtracking

/**
 * Logs how the user works the tracked input fields: each length change (characters added or
 * removed) and each focus change, as "field:value:millis" entries in arrival order.
 */
class InputTracker private constructor() {
    private val keystrokes = ArrayList<String>()
    private val focusChanges = ArrayList<String>()

    @Synchronized
    fun recordKeystroke(fieldName: String, delta: Int) {
        keystrokes.add("$fieldName:$delta:${System.currentTimeMillis()}")
    }

    @Synchronized
    fun recordFocus(fieldName: String, hasFocus: Boolean) {
        focusChanges.add("$fieldName:$hasFocus:${System.currentTimeMillis()}")
    }

    companion object {
        private val INSTANCE = InputTracker()

        @JvmStatic
        fun getInstance(): InputTracker = INSTANCE
    }
}
