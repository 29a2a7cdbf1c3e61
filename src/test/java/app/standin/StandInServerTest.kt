package app.standin

import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in server answers its REST routes and GraphQL operations, and points the app at itself. */
class StandInServerTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.close()
        StandInServer.unpointApp()
    }

    private fun post(path: String, body: String): Pair<Int, String> {
        val c = URL(server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        return code to text
    }

    @Test
    fun answersRoutesAndOperations() {
        server.rest("POST", "echo/name") { r -> StandInServer.Response.json(200, r.json()) }
        server.graphql("SomeQuery") { op -> "{\"data\":{\"got\":${op.variables}}}" }

        assertEquals(200 to "{\"a\":1}", post("echo/name", "{\"a\":1}"))
        assertEquals(200 to "{\"data\":{\"got\":{\"x\":2}}}",
            post("graphql", "{\"operationName\":\"SomeQuery\",\"variables\":{\"x\":2},\"query\":\"q\"}"))
        assertEquals(404, post("nothing/here", "{}").first)
        assertTrue(server.unanswered().contains("POST /nothing/here"))
        assertEquals(3, server.requestLog().size)
    }

    @Test
    fun pointsTheAppsServerAddressesAtItself() {
        server.pointAppAt()
        for (key in StandInServer.REST_BASE_URL_KEYS) assertEquals(server.baseUrl(), System.getProperty("obfuscated.$key"))
        for (key in StandInServer.GRAPHQL_URL_KEYS) assertEquals(server.graphqlUrl(), System.getProperty("obfuscated.$key"))
        assertTrue(server.baseUrl().startsWith("http://127.0.0.1:") && server.baseUrl().endsWith("/"))
    }
}
