package app.start

import app.standin.StandInServer
import org.junit.rules.ExternalResource

/**
 * The stand-in server for one test class (a JUnit class rule): started, with the app's server
 * addresses pointed at it, before the class's first test and before its application is created;
 * stopped after its last test.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
        private set

    override fun before() {
        server = StandInServer.start().pointAppAt()
    }

    override fun after() {
        server.close()
        StandInServer.unpointApp()
    }
}
