package app.start

import app.standin.StandInServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command (README): starts the stand-in server and points the app at it, lets
 * Robolectric create the manifest's application, launches the manifest's launcher Activity, prints
 * what the screen shows and writes target/start-screen.png. Not a test: run it by name,
 * `mvn -B -o test -Dtest=StartProgram`.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    companion object {
        private var server: StandInServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
            println("stand-in server: ${server!!.baseUrl()}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
            StandInServer.unpointApp()
        }
    }

    @Test
    fun start() {
        val app = HostDriver.application()
        println("application: ${app.javaClass.name}")
        val controller = HostDriver.launch()
        val activity = controller.get()
        println("launcher activity: ${activity.javaClass.name}")
        println("---- screen ----")
        HostDriver.texts(activity).forEach { println(it) }
        println("----------------")
        val png = HostDriver.screenshot(activity, File("target/start-screen.png"))
        println("screenshot: ${png.absolutePath}")
        server?.let { s ->
            println("stand-in server requests:")
            s.requestLog().forEach { println("  $it") }
        }
    }
}
