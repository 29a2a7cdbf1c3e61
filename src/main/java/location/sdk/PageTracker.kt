/*
 * Keeps an ordered log of visited pages, each entry "name,startMillis,durationMillis", where a
 * page's duration is added only when the next page is recorded, so the newest entry always ends in
 * a bare comma. buildReport joins the entries with a looked-up separator. Both methods synchronize
 * on the instance, so recording and reporting don't interleave.
 */
package location.sdk

import app.text.ObfuscatedStrings

class PageTracker {

    private val pageLog = ArrayList<String>()

    private var currentPage: String = ObfuscatedStrings.getString("q6fjS")

    private var pageStartTime: Long = 0

    @Synchronized
    fun recordPage(`pageName`: String?) {
        if (pageName == null || pageName.length == 0) {
            Logger.debug("pageName should not be null or empty")
            return
        }

        currentPage = pageName
        // Time spent on the previous page, appended to its open entry: page A at 1000 then B at
        // 4000 turns "A,1000," into "A,1000,3000". On the very first call the log is empty, so the
        // difference from 0 is discarded.
        val duration = System.currentTimeMillis() - pageStartTime
        if (!pageLog.isEmpty()) {
            pageLog[pageLog.size - 1] = pageLog.get((pageLog.size - 1)) + duration
        }
        pageStartTime = System.currentTimeMillis()
        pageLog.add("$currentPage,$pageStartTime,")
    }

    @Synchronized
    fun buildReport(): String {
        val log = StringBuilder()
        for (entry in pageLog) {
            log.append(entry).append(ObfuscatedStrings.getString("q6fjt"))
        }
        if (log.length > 0) {
            // Removes the single character that follows the last entry, where the last separator
            // was appended.
            log.deleteCharAt(log.length - 1)
        }

        return log.toString()
    }

    companion object {

        @JvmField
        var instance: PageTracker? = null
    }
}
