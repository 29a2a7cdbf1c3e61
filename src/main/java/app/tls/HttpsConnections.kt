package app.tls

import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

/** Opens and connects the app's direct HTTPS connections (those made outside OkHttp). */
object HttpsConnections {
    @JvmStatic
    fun openConnection(url: URL): URLConnection = url.openConnection()

    @JvmStatic
    fun connect(connection: HttpsURLConnection) {
        connection.connect()
    }
}
