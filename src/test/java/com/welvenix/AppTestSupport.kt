package com.welvenix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.welvenix.room.db.MyRoomDatabase
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server, started once per test JVM; the app's URL settings point at it before the
 * app's Retrofit client is first built.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("welvenix.api.url", it.baseUrl())
            System.setProperty("welvenix.instagram.api.url", it.rootUrl())
            System.setProperty("welvenix.instagram.graph.url", it.rootUrl())
        }
    }
}

/**
 * Base of the app's Robolectric tests: each test gets a new Application (and Koin), so the
 * process-wide singletons that would keep the previous test's state are reset after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server: BackendServer get() = TestBackend.server

    init {
        TestBackend.server
    }

    @After
    fun resetApp() {
        stopKoin()
        clearStatic(MyRoomDatabase::class.java, "noteRoomInstance")?.let { (it as MyRoomDatabase).close() }
        clearStatic(SharedPrefrencesWriter::class.java, "sharePref")
    }

    private fun clearStatic(owner: Class<*>, name: String): Any? {
        val field = owner.getDeclaredField(name).apply { isAccessible = true }
        return field.get(null).also { field.set(null, null) }
    }

    /** Runs the main looper until [done] holds, letting the app's IO coroutines and HTTP calls finish. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Every text shown on screen, in view order. */
    fun Activity.shownTexts(): List<String> = texts(window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
