package app.start

import org.junit.runner.notification.RunListener

/**
 * Plays the part of the device runtime's default uncaught-exception handler, which the app's crash
 * reporter hands on to: without one it ends the whole test JVM. An exception on a background thread
 * (for example OkHttp's dispatcher when the network check meets a hidden service name) is printed.
 * Registered for every test run in pom.xml (surefire `listener`).
 */
class DeviceRuntime : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught on ${thread.name}: $error")
        }
    }
}
