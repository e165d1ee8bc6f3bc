package com.welvenix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger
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
const val PASSWORD = "Password1"
private val numbers = AtomicInteger()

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

    /**
     * A verified account with a created profile and one photo, made through the app's own API
     * client; its mobile number is new to the shared server.
     */
    fun newUser(name: String, gender: String = "Male", interest: String = "Women",
                lat: String = "28.6139", lng: String = "77.2090"): UserEntity = runBlocking {
        val mobile = (9_000_000_000L + numbers.incrementAndGet()).toString()
        val signUp = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile,
            password = PASSWORD, device_type = "0", device_token = "test", latitude = lat, longitude = lng))
        val token = signUp.data!!.response.access_token!!
        ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
        val photo = MultipartBody.Part.createFormData("profile_image", "$name.png",
            ByteArray(16).toRequestBody("image/png".toMediaType()))
        val created = ApiRepositoryUtil.createProfile(token, interest, name, gender, "15-04-1995", "Delhi University",
            arrayListOf(photo))
        created.data!!.response.apply { access_token = token }
    }

    /** Stores [user] as the signed-in user, as the login screen does, with the device's location. */
    fun signIn(user: UserEntity) {
        val app = RuntimeEnvironment.getApplication()
        UserViewModel(app).insertUserData(user)
        SharedPrefrencesWriter.getInstance(app).writeStringValue("LATITUDE", user.latitude)
        SharedPrefrencesWriter.getInstance(app).writeStringValue("LONGITUDE", user.longitude)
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
