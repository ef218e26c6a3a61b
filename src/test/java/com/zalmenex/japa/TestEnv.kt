package com.zalmenex.japa

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.Signature
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.localprice
import com.zalmenex.japa.utils.prefs
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubserver.BackendServer
import java.io.FileInputStream
import java.lang.reflect.Method
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The shared test setup: the backend replacement of stubs/server on 127.0.0.1:443, where the hosts the app names
 * resolve (build/hosts, given to the JVM by surefire's argLine with the trust store of its key).
 */
object TestEnv {
    val backend: BackendServer by lazy {
        val password = System.getProperty("stub.keystorePassword").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stub.keystore")).use { keys.load(it, password) }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        factory.init(keys, password)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(factory.keyManagers, null, null)
        BackendServer.start(443, ssl)
    }
}

/** Starts the app as a device does: the manifest's content providers are created before App.onCreate. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

@RunWith(AppTestRunner::class)
abstract class AppTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun installedPackage() {
        // an installed package carries its signing certificate
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123456789abcdef"))
        // one process runs every test: the app's process-wide preference holders are pointed at this test's files
        for ((holder, file) in listOf(prefs to "Japa108", localprice to "LocalPrice")) {
            holder.javaClass.getDeclaredField("prefs").apply { isAccessible = true }.set(holder, app.getSharedPreferences(file, Context.MODE_PRIVATE))
        }
        (Pricing.javaClass.getDeclaredField("preferences").apply { isAccessible = true }.get(null) as SharedPreferences).edit().clear().commit()
        TestEnv.backend
    }

    /** A user the backend knows, signed in as the app keeps a session (its token in the preferences). */
    fun signedIn(email: String, name: String = "Tester"): String {
        val token = TestEnv.backend.store().register(email, "secret1", name) ?: TestEnv.backend.store().tokenOf(email)
        prefs.userToken = token
        return token
    }

    /** Runs the main looper until the condition holds: answers from the backend arrive on other threads. */
    fun waitUntil(seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("not reached within $seconds s")
            Thread.sleep(50)
        }
    }

    /** The words a screen shows: every visible TextView's text below the view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Waits until the screen shows all these words. */
    fun shows(a: Activity, vararg want: String) = try {
        waitUntil { texts(a.window.decorView).containsAll(want.toList()) }
    } catch (e: AssertionError) {
        throw AssertionError("${want.toList()} not all in ${texts(a.window.decorView)}")
    }
}
