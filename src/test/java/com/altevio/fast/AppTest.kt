package com.altevio.fast

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import app.ads.AdSlot
import app.core.ContextProvider
import com.airbnb.lottie.LottieTask
import control.ProxyController
import database.ProfileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Runs the app as Android does: the Application (Robolectric creates it from the manifest), the
 * process lifecycle, the launcher activity, then each activity that the app starts, from its intent.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    val app get() = ContextProvider.context as SpaceApplication
    lateinit var startAd: SpaceActivity

    @Before
    fun freshDay() {
        // Animations load at once instead of on a background thread.
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        AdSlot.prefs.edit().clear().commit()
        ProxyListActivity.selectedItemLiveData.value = null
    }

    @After
    fun closeActivities() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        ProxyController.stopService()
        idle()
    }

    fun addProfile(country: String, city: String, address: String) {
        ProfileManager.getAllProfiles() // creates the table
        app.openOrCreateDatabase("profiles.db", 0, null).use {
            it.execSQL("INSERT INTO profile (country, city, address) VALUES (?, ?, ?)", arrayOf(country, city, address))
        }
    }

    /** Answers Android's VPN permission request, which the app made last. */
    fun answerVpnPermission(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(request.intent, shadowOf(activity).nextStartedActivity)
        shadowOf(activity).receiveResult(request.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /** Presses the connect button, answers the VPN permission and waits for the connection's end. */
    fun pressConnect(main: MainActivity, granted: Boolean = true) {
        main.findViewById<View>(R.id.button_proxy).performClick()
        answerVpnPermission(main, granted)
        idle(10)
    }

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun startApp(): MainActivity {
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val main = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        startAd = next() // StartSpace opens it on ON_START
        idle(3)
        return main
    }

    /** Starts the activity that the app asked for last, which must be a T. */
    inline fun <reified T : Activity> next(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return start(intent) as T
    }

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        // As a device's window manager does, so that the animations in the window play.
        ReflectionHelpers.callInstanceMethod<Unit>(controller.get().window.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
        controllers.add(controller)
        return controller.get()
    }
}
