package app.core.remote

/**
 * An analytics event an experiment reports on, and the outcome (test id) it is reported under;
 * the outcome is null when the experiment names none.
 */
class CjaEventName(name: String, testId: String?) {
    val cjaEventName: String = name
    val experimentOutcome: String? = testId

    override fun equals(other: Any?): Boolean =
        other is CjaEventName && other.cjaEventName == cjaEventName && other.experimentOutcome == experimentOutcome

    override fun hashCode(): Int = 31 * cjaEventName.hashCode() + (experimentOutcome?.hashCode() ?: 0)

    override fun toString(): String = "CjaEventName(cjaEventName=$cjaEventName, experimentOutcome=$experimentOutcome)"
}
