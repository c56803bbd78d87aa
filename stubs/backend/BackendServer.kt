// Stand-in for the app's servers: the shop directory (http://device.example/) and the shop backend
// (https://<id>.tenant.example, https://backend.example). Test-only; state comes from seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object BackendServer {
    private val dir = File(System.getProperty("backend.dir", "stubs/backend"))
    private val gson = Gson()
    lateinit var db: JsonObject

    // The servers live in system properties: a second Robolectric sandbox (another class loader)
    // takes them over instead of binding the ports again.
    @Synchronized
    fun start() {
        if (!::db.isInitialized) reset()
        val props = System.getProperties()
        val http = props["backend.http"] as HttpServer?
            ?: HttpServer.create(InetSocketAddress(InetAddress.getByName("device.example"), 80), 0).also { it.start(); props["backend.http"] = it }
        val https = props["backend.https"] as HttpsServer?
            ?: HttpsServer.create(InetSocketAddress(InetAddress.getByName("backend.example"), 443), 0).also {
                it.httpsConfigurator = HttpsConfigurator(sslContext())
                it.start(); props["backend.https"] = it
            }
        for (server in listOf(http, https)) {
            runCatching { server.removeContext("/") }
            server.createContext("/") { handle(it) }
        }
    }

    @Synchronized
    fun reset() {
        db = gson.fromJson(File(dir, "seed.json").readText(), JsonObject::class.java)
    }

    @Synchronized
    fun stop() {
        for (key in listOf("backend.http", "backend.https")) (System.getProperties().remove(key) as HttpServer?)?.stop(0)
    }

    private fun sslContext(): SSLContext {
        val keys = KeyStore.getInstance("PKCS12")
        File(dir, "server.p12").inputStream().use { keys.load(it, "changeit".toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keys, "changeit".toCharArray())
        // the first provider: Conscrypt under Robolectric (the JDK's own TLS fails beside it)
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun handle(ex: HttpExchange) {
        val params = HashMap<String, String>()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        for (part in listOfNotNull(ex.requestURI.rawQuery, body).flatMap { it.split("&") }) {
            if (part.isEmpty()) continue
            val kv = part.split("=", limit = 2)
            params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        val host = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(":")
        val (code, type, bytes) = try {
            synchronized(this) { Api(db, host, params).answer(ex.requestURI.path) }
        } catch (e: Exception) {
            Triple(500, "text/plain", e.toString().toByteArray())
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
