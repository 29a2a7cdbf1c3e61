package co.ixbenia.captcha

import app.di.component.DaggerAppComponent
import app.network.interceptor.NetworkCheckInterceptor
import app.start.HostDriver
import app.start.StandInServerRule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job: the auth calls' OkHttp interceptors, from the app's start: the component's auth client
 * runs the network check, then the captcha interceptor (gwi6i7), then the auth headers. The
 * network check looks up a hidden system-service name, finds none here and so stops every call
 * before the captcha interceptor and the server see it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthClientInterceptorsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @Test
    fun anAuthCallRunsTheNetworkCheckFirstWhichStopsItBeforeTheCaptcha() {
        val controller = HostDriver.launch()
        try {
            val component = (HostDriver.application() as GeneratedComponentManagerHolder).generatedComponent()
                as DaggerAppComponent.SingletonCImpl
            val client = component.authOkHttpClient()
            val captcha = component.ixbeNiaInterceptor()
            assertEquals(listOf(NetworkCheckInterceptor::class.java, gwi6i7::class.java,
                app.network.di.AuthHeaderInterceptor::class.java), client.interceptors.map { it.javaClass })
            assertTrue(client.interceptors[1] === captcha)

            val before = standIn.server.requestLog().size
            val url = component.authRetrofit().baseUrl().resolve("auth/validate-token")!!
            val stop = assertThrows(NullPointerException::class.java) {
                client.newCall(Request.Builder().url(url).build()).execute()
            }
            assertTrue(stop.stackTrace.any { it.className == NetworkCheckInterceptor::class.java.name })
            assertEquals(0, captcha.callCount())
            assertEquals(before, standIn.server.requestLog().size)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
