package app.behavior.ai.fieldtracking.security

/**
 * Result from Frida detection checks.
 */
data class FridaDetectionResult(val filePath: String, val wordCount: Int)
