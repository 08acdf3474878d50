package de.telrovel.budgettracker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric, its Android host here, the way a launcher does (`mvn test -Pstart`):
 * the launcher intent of the app's manifest, then the texts on the screen and target/screen.png.
 * Not a test: it checks nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * The activity is started by ActivityScenario rather than by this rule. The rule only gives
     * access to the composition.
     */
    val compose = createEmptyComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(AppProcess()).around(compose)

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The !! fails if the manifest declares no launcher activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launchIntent).use { scenario ->
            // let the seed workers fill the database
            repeat(30) {
                Thread.sleep(100)
                compose.waitForIdle()
            }
            // The unmerged tree lists each text separately, including texts merged into buttons.
            val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            println("Screen texts:\n  " + texts.joinToString("\n  "))
            scenario.onActivity { activity ->
                val root = activity.window.decorView.rootView
                // createBitmap throws if the root view has not been laid out yet and its width or
                // height is zero.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory.
                val png = File("target/screen.png")
                // PNG is lossless, so the quality of 100 has no effect.
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen saved to ${png.absolutePath}")
            }
        }
    }
}
