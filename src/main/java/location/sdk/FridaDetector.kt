/*
 * Runs a set of checks for instrumentation markers and records what each found in a per-instance
 * results map. runAllChecks ORs together two command-output scans, a /proc/net/unix scan, a ps
 * scan, a netstat scan, a loopback connect to port 27042, a file search under
 * StoragePathsProvider.primaryPaths and the native isFridaDetected check, so any single hit makes
 * it true. Kotlin's Boolean or is an ordinary function that evaluates both sides, so every check
 * runs even after an earlier hit. Exceptions inside a check are swallowed and count as no hit.
 */
package location.sdk

import android.net.TrafficStats
import app.behavior.ai.fieldtracking.security.NativeSecurityChecks
import app.behavior.ai.fieldtracking.security.FridaDetectionResult
import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Scanner

class FridaDetector {

    /**
     * Keys are a mix of literal names and looked-up strings; a positive native result is cached
     * under "pa210".
     */
    private val results: HashMap<String, String> = HashMap<String, String>()

    private val findings: ArrayList<String> = ArrayList<String>()

    @Synchronized
    fun isFridaDetected(): Boolean {
        var detected = false

        // After one native hit, later calls return true from this cache without calling native
        // code again; a miss is not cached, so it is retried on the next call.
        if (results["pa210"] != null) {
            return true
        }

        val Finding = NativeSecurityChecks

        // Without the native library loaded, the check reports false rather than failing.
        if (NativeSecurityChecks.nativeLoaded == false) {
            return false
        }

        try {
            val getter: FridaDetectionResult? = Finding.detectFrida()
            // A hit needs a non-null result with a non-empty filePath; the cached value joins path
            // and wordCount with '|', e.g. path "/x" and count 3 give "/x|3".
            detected = getter != null && getter.filePath.length > 0
            if (detected) {
                results["pa210"] =
                    "${getter!!.filePath}|${getter.wordCount}"
            }
            return detected
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * Runs the command and returns true on the first output line that contains any fridaMarkers
     * entry. Both command scans share one result key, so once either stores the positive value,
     * every later call on this instance returns true without running a command.
     */
    private fun scanCommandOutput(command: Array<String>): Boolean {
        if (results.containsKey(ObfuscatedStrings.getString("q6fNq"))
            && ClassLoaderUtil.safeEquals(
                results[ObfuscatedStrings.getString("q6fNq")],
                ObfuscatedStrings.getString("q6fNV")
            )
        ) {
            return true
        }

        var p: Process? = null
        var r: BufferedReader? = null
        try {
            p = Runtime.getRuntime().exec(command)
            r = BufferedReader(InputStreamReader(p.inputStream))

            while (true) {
                val line = r.readLine() ?: break
                for (word in fridaMarkers) {
                    if (line.contains(word)) {
                        results[ObfuscatedStrings.getString("q6fNq")] =
                            ObfuscatedStrings.getString("q6fNV")
                        results[ObfuscatedStrings.getString("q6fNa")] = line

                        return true
                    }
                }
            }

        } catch (ignore: Throwable) {

        } finally {
            // Runs on every path, including the early return on a hit, so the reader is closed and
            // the process destroyed each time.
            runCatching { r?.close() }
            p?.destroy()
        }

        // A miss or an exception stores the negative value, which does not short-circuit the next
        // call, so that scan runs again.
        results[ObfuscatedStrings.getString("q6fNq")] = ObfuscatedStrings.getString("q6fN6")
        results[ObfuscatedStrings.getString("q6fNa")] = ObfuscatedStrings.getString("q6fNN")
        return false
    }

    private val isFridaProcessFileFound: Boolean
        get() {
            // An unreadable file makes the Scanner constructor throw, which is caught and treated
            // as no hit.
            val f = File("/proc/net/unix")
            var s: Scanner? = null

            try {
                s = Scanner(f)
                while (s.hasNextLine()) {
                    val str = s.nextLine()
                    for (word in fridaMarkers) {
                        if (str.contains(word)) {
                            results["isFridaProcessFileFound"] = "true"
                            // There is no finally here, so the scanner is closed by hand before
                            // the early return.
                            s.close()
                            return true
                        }
                    }
                }
            } catch (ignore: Throwable) {

            }
            s?.close()
            results[ObfuscatedStrings.getString("q6fNj")] = ObfuscatedStrings.getString("q6fN3")
            return false
        }

    private val isFridaProcessRunning: Boolean
        get() {

            var p: Process? = null
            var r: BufferedReader? = null
            try {
                p = Runtime.getRuntime().exec("ps")
                r = BufferedReader(InputStreamReader(p.inputStream))

                while (true) {
                    val line = r.readLine() ?: break
                    for (word in fridaMarkers) {
                        if (line.contains(word)) {
                            results["isFridaProcessRunning"] = "true"
                            return true
                        }
                    }
                }

            } catch (ignore: Throwable) {

            } finally {
                runCatching { r?.close() }
                p?.destroy()
            }
            results[ObfuscatedStrings.getString("q6fNl")] = ObfuscatedStrings.getString("q6fNE")
            return false
        }

    @get:Synchronized
    private val isFridaPortInNetstatList: Boolean
        get() {

            var p: Process? = null
            var r: BufferedReader? = null
            try {
                p = Runtime.getRuntime().exec("netstat -ltp")
                r = BufferedReader(InputStreamReader(p.inputStream))

                while (true) {
                    val line = r.readLine() ?: break
                    for (word in fridaMarkers) {
                        // Plain substring match on each line, so "27042" appearing anywhere in the
                        // line counts, not only in a parsed port column.
                        if (line.contains(word) || line.contains("27042")) {
                            results["isFridaPortInNetstatList"] = "true"
                            return true
                        }
                    }
                }

            } catch (ignore: Throwable) {
            } finally {
                runCatching { r?.close() }
                p?.destroy()
            }
            results["isFridaPortInNetstatList"] = "false"
            return false
        }

    private val isFridaPortActive: Boolean
        get() {

            try {

                // Tags this thread's socket traffic for TrafficStats, so the probe's bytes are
                // counted under tag 115.
                TrafficStats.setThreadStatsTag(115)

                val socket = Socket()
                // Connect with a 30 ms timeout; success means something accepts connections on
                // loopback port 27042, while a refusal or timeout throws and counts as no hit.
                socket.connect(InetSocketAddress("127.0.0.1", 27042), 30)
                socket.close()

                results["isFridaPortActive"] = "true"
                return true

            } catch (ignore: Throwable) {
            }
            results[ObfuscatedStrings.getString("q6fNo")] = ObfuscatedStrings.getString("q6fNg")
            return false
        }

    fun runAllChecks(): Boolean {
        var result = false

        result = result or scanCommandOutput(processMarkers)
        result = result or scanCommandOutput(fileMarkers)
        result = result or isFridaProcessFileFound
        result = result or isFridaProcessRunning
        result = result or isFridaPortInNetstatList
        result = result or isFridaPortActive

        val commonPaths = StoragePathsProvider.primaryPaths
        val suspiciousStrings = fridaMarkers
        var foundPath = mutableListOf<String>()

        // Tries every pairing of base path and marker name as a child file; each match is recorded
        // as a looked-up prefix plus path and marker, closed by a quote.
        for (path in commonPaths) {
            for (fridaPath in suspiciousStrings) {
                if (File(path, fridaPath).exists()) {
                    foundPath.add(ObfuscatedStrings.getString("q6fNY") + path + fridaPath + '"')
                }
            }
        }
        if (foundPath.isNotEmpty()) {
            // findings is replaced only when this run found something, so it keeps the last
            // non-empty set of matches.
            findings.clear()
            findings.addAll(foundPath)
            results[ObfuscatedStrings.getString("q6fNL")] = findings.toString()
            result = result or true
        } else {
            results[ObfuscatedStrings.getString("q6fNC")] = ObfuscatedStrings.getString("q6fNy")
            result = result or false
        }

        // The native check runs last and may answer from its cached hit.
        result = result or isFridaDetected()
        return result
    }

    companion object {

        /**
         * processMarkers and fileMarkers are command arrays passed to exec, the first element
         * being the program to run; fridaMarkers are the substrings every scan looks for.
         */
        private val processMarkers: Array<String> =
            arrayOf(ObfuscatedStrings.getString("q6f6w"), ObfuscatedStrings.getString("q6f6A"))

        private val fileMarkers: Array<String> =
            arrayOf(ObfuscatedStrings.getString("q6f6w"), ObfuscatedStrings.getString("q6fNc"));

        private val fridaMarkers: Array<String> =
            arrayOf(ObfuscatedStrings.getString("q6f6A"), ObfuscatedStrings.getString("q6fNc"));
    }
}
