/*
 * Base of the app's tests: Robolectric runs the app as Android would (MyApplication from the
 * manifest), against one replacement server per test JVM that the app's host settings point at.
 */
package com.zalvalio.cheers

import android.os.Looper
import cheers.server.Server
import com.zalvalio.cheers.repositories.DataRepository
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.time.Duration

/** Starts the server before the app is created, and shares it across Robolectric's class loaders. */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        if (System.getProperty("cheers.host") == null) {
            val server = Server.start(0)
            System.getProperties()[SERVER] = server
            System.setProperty("cheers.host", server.baseUrl())
            System.setProperty("cheers.socket", server.socketUrl())
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("cheers.server")
            .build()

    companion object {
        const val SERVER = "cheers.server"
    }
}

@RunWith(AppTestRunner::class)
abstract class AppTest {
    val server: Server get() = System.getProperties()[AppTestRunner.SERVER] as Server

    @Before
    fun newRepository() {
        // Each test gets a new application and database; the repository singleton must follow it.
        DataRepository.instance = null
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
