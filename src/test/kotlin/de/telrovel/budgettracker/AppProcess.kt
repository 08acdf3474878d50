package de.telrovel.budgettracker

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import de.telrovel.budgettracker.data.AppDatabase
import de.telrovel.budgettracker.data.DatabaseHelper
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays the part of Android's process start, which Robolectric leaves out: each run gets a fresh process
 * (the singletons of an earlier test in this JVM are dropped) whose manifest's androidx.startup provider
 * initializes WorkManager before the first activity starts.
 */
class AppProcess : ExternalResource() {
    /**
     * The order matters. The old database is closed before its reference is dropped, the
     * singletons are cleared, and only then does the startup provider run again.
     */
    override fun before() {
        // This reads a private field through reflection. Renaming INSTANCE in AppDatabase makes
        // this throw NoSuchFieldException.
        val database = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (database.get(null) as AppDatabase?)?.close()
        database.set(null, null)
        // These are library-internal field names, and reflection throws if a library renames them.
        val singletons = listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")
        for ((owner, name) in singletons) {
            owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // The authority must equal the one the manifest gives InitializationProvider: the package
        // name plus ".androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.telrovel.budgettracker.androidx-startup")
    }
}

/** Waits until [text] shows, or, with [present] false, until it is gone. */
fun ComposeTestRule.waitForText(text: String, present: Boolean = true, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() == present }

/** The totals (income, expenses) once the seed workers have filled both tables, which the first query starts. */
fun awaitSeededTotals(context: Context): Pair<Double, Double> {
    var totals = DatabaseHelper.getOverviewWidgetData(context)
    // This polls for at most about 10 s. If seeding has not finished, the last totals are
    // returned, possibly zero, and callers must check them.
    for (i in 0 until 100) {
        // Both totals must be positive because each table is seeded separately.
        if (totals.first > 0 && totals.second > 0) break
        shadowOf(Looper.getMainLooper()).idle() // WorkManager starts its workers on the main thread
        Thread.sleep(100)
        totals = DatabaseHelper.getOverviewWidgetData(context)
    }
    return totals
}
