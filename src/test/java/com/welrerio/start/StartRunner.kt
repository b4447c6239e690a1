package com.welrerio.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts the program the way the launcher does: the manifest's MAIN/LAUNCHER activity (or the
 * screen named by -Dwelrerio.screen: an activity class name, or a URI routed through the app's
 * VIEW filters), then follows every activity it starts until one stays. Prints the route and the
 * visible text of the screen reached and writes a PNG of it to target/.
 */
object StartRunner {

    private const val MAX_HOPS = 8
    private const val WAIT_MS = 5000L

    /** A signed-in user, as a sign-in leaves the app: the access token [token] and the last sign-in time stored. */
    fun signedIn(token: String) {
        val app = ApplicationProvider.getApplicationContext<com.welrerio.WelrerioApplication>()
        data.local.AccessTokenPreferences(android.preference.PreferenceManager.getDefaultSharedPreferences(app))
            .saveAccessToken(com.welrerio.domain.entity.AccessToken(token))
        (app.generatedComponent() as app.di4.AppComponent).accountRepositoryProvider.get()
            .saveLastLoginTime(com.welrerio.domain.entity.ApiDate(java.util.Date(), com.welrerio.domain.constant.DateType.DateTimeWithZone))
    }

    /** The intent the program starts from: the named screen, or the launcher. */
    fun startIntent(screen: String? = System.getProperty("welrerio.screen")?.takeIf { it.isNotBlank() }): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return when {
            screen == null -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            screen.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(screen)).setPackage(context.packageName)
            else -> Intent().setClassName(context, screen)
        }
    }

    /**
     * What the manifest's startup provider does as the process starts (Robolectric runs no provider): WorkManager
     * initialized for this application, with its in-memory test database (a WorkManager of an earlier test's
     * application is replaced). [executor] runs the workers. Work of an earlier test's application may still run
     * when its process is gone here (on a device it ends with the process): what it throws then is printed, not
     * handed to Android's handler, which would end the test JVM.
     */
    fun startWorkManager(executor: java.util.concurrent.Executor = workThreads()) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (androidx.work.impl.WorkManagerImpl.getInstance()?.applicationContext === app) return
        val configuration = androidx.work.Configuration.Builder().setExecutor(executor).setTaskExecutor(workThreads())
            .setInitializationExceptionHandler { it.printStackTrace() }.build()
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.TestWorkManagerImpl(app, configuration,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    private fun workThreads() = java.util.concurrent.Executors.newFixedThreadPool(2) { task ->
        Thread(task).apply { isDaemon = true; setUncaughtExceptionHandler { _, e -> e.printStackTrace() } }
    }

    /**
     * Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`) lives as long as the JVM, while Robolectric
     * empties the main looper and the Choreographer's callback queues after each test. A handler message or frame
     * callback that the dispatcher had posted then is gone, but its flag that one is posted stays set, so it posts
     * none again: its coroutines (the snapshot apply notifications, each Recomposer's frames) would not run in this
     * test. Clears both flags and posts both again, once for each test's application; what was queued runs.
     */
    fun restartComposeDispatch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (composeDispatchApp === app) return
        composeDispatchApp = app
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    private var composeDispatchApp: android.app.Application? = null

    /** Launches [intent] and follows the activities it starts; returns the route, last one last. */
    fun follow(intent: Intent): List<Activity> {
        startWorkManager()
        restartComposeDispatch()
        val route = mutableListOf<Activity>()
        val beneath = mutableListOf<Intent>()
        var next: Intent? = resolve(intent)
        while (next != null && route.size < MAX_HOPS) {
            val name = next.component!!.className
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("route: $name is declared in the manifest but not in the build yet (pending/)")
                break
            }
            val activity = try {
                Robolectric.buildActivity(cls, next).setup().get()
            } catch (e: UninitializedPropertyAccessException) {
                // A screen whose injector is not in the object graph yet stops the route too.
                println("route: ${cls.name} is in the build but can't start yet (${e.message})")
                break
            } catch (e: RuntimeException) {
                // So does a Hilt screen that its Hilt component (app.di4.ActivityCImpl, FragmentCImpl)
                // doesn't inject yet, and a screen whose pages can't be created yet (its first layout
                // pass attaches them; a page's layout binding may not be in the build).
                if (generateSequence(e as Throwable) { it.cause }.none { t -> (t is ClassCastException && "app.di4." in t.message.orEmpty()) || t.stackTrace.any { it.className.startsWith("dagger.hilt.") || (it.className == "androidx.fragment.app.Fragment" && it.methodName == "performCreateView") } }) throw e
                println("route: ${cls.name} is in the build but can't be injected or laid out whole yet (${e.message})")
                break
            }
            val started = awaitStarted(activity, beneath)
            route += activity
            println("route: ${cls.name}${if (activity.isFinishing) " (finished)" else ""}")
            next = started?.let { if (handled(it)) resolve(it) else null.also { _ -> println("route: leaves the app with $it") } }
        }
        return route
    }

    /**
     * Runs the main looper until [activity] starts another screen, or for [WAIT_MS] (a screen's
     * route may wait on the backend, answered on other threads). Returns the intent started, if any.
     * Given [beneath], the screens a rebuilt task (startActivities) holds beneath the one started go
     * there; one of them is returned, top first, only once [activity] has finished or started nothing new.
     */
    fun awaitStarted(activity: Activity, beneath: MutableList<Intent>? = null): Intent? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val end = System.currentTimeMillis() + WAIT_MS
        while (true) {
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (started != null) {
                beneath?.addAll(0, generateSequence { shadowOf(app).nextStartedActivity }.toList())
                return started
            }
            val timedOut = System.currentTimeMillis() > end
            if (!beneath.isNullOrEmpty() && (activity.isFinishing || timedOut)) return beneath.removeAt(0)
            if (timedOut) return null
            Thread.sleep(20)
        }
    }

    private fun handled(intent: Intent): Boolean {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return intent.component?.packageName == context.packageName ||
            (intent.component == null && context.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
    }

    private fun resolve(intent: Intent): Intent {
        if (intent.component != null) return intent
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()
            ?: error("no activity of the manifest handles $intent")
        return Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
    }

    /**
     * The text a user sees on [activity]: every shown TextView and toolbar title, and the text of
     * Compose content, in order.
     */
    fun visibleText(activity: Activity): List<String> {
        measureCompose(activity.window.decorView)
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { text -> text.text.takeIf { it.isNotBlank() }?.let { out += it } }
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }?.let { out += it }
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is Toolbar) view.title?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            if (view is TextView) view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.distinct()
    }

    /**
     * Measures and lays out the Compose views under [view], as Compose's test rule does before it reads them. A
     * Compose view measures its content in its draw, and under Robolectric no frame draws the window: a lazy list
     * would not compose the rows of a new state (nor drop those of the old), and the text read would be the first
     * composition's.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun measureCompose(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measureCompose(view.getChildAt(i))
    }

    /** Every Compose semantics node of [activity]'s window, depth first, in order. */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        measureCompose(activity.window.decorView)
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws [activity]'s window into target/<name>.png. */
    fun writePng(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val file = File("target", "$name.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Starts the backend stand-in (stubs/backend, backend.BackendServer) when it is on the class
     * path; it points the app's API base URL setting at itself. Returns it, or null without it.
     * Started once: the object graph builds its API client with the URL it finds first.
     */
    private var backend: Any? = null

    fun startBackend(): Any? = backend ?: try {
        Class.forName("backend.BackendServer").getMethod("start").invoke(null)
            .also { backend = it; println("backend: " + System.getProperty("welrerio.api.baseUrl")) }
    } catch (e: ClassNotFoundException) {
        println("backend: the stand-in is not in this build")
        null
    }

    /** The whole start: backend up, launch, follow, print the text, write the PNG. Returns the screen reached. */
    fun run(intent: Intent = startIntent()): Activity {
        startBackend()
        val route = follow(intent)
        check(route.isNotEmpty()) { "the start screen of $intent is not in the build yet" }
        val last = route.lastOrNull { !it.isFinishing } ?: route.last()
        println("screen: ${last.javaClass.name}")
        visibleText(last).forEach { println("text: $it") }
        println("png: ${writePng(last, "start-" + last.javaClass.simpleName).path}")
        return last
    }
}
