package app.behavior.ai.fieldtracking.security

/**
 * JNI bridge to native security checks.
 */
object NativeSecurityChecks {
  /** Whether the native library has been loaded. */
  @JvmField
  val nativeLoaded: Boolean = try {
    // Loading runs once, when the object is first used. A failure leaves nativeLoaded false
    // instead of throwing, so callers should check it before calling any external function.
    System.loadLibrary("sardine-native-methods")
    true
  } catch (e: UnsatisfiedLinkError) {
    // Native library not available — calling any external fun
    // will throw UnsatisfiedLinkError at runtime.
    false
  }

  /**
   * Check for root in native code.
   * @param pathArray Array of paths to check.
   */
  external fun checkForRoot(pathArray: Array<String?>?): Int

  /**
   * Get a system property in native code.
   */
  external fun getSystemProperty(propertyName: String?): String?

  /**
   * Detect Frida in native code.
   */
  external fun detectFrida(): FridaDetectionResult?

  /**
   * Set whether native methods log debug messages.
   */
  external fun setLogDebugMessages(logDebugMessages: Boolean)
}
