package de.telrovel.budgettracker

import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import de.telrovel.budgettracker.data.AppDatabase
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * Plays the part of Android's process start, which Robolectric leaves out: each run gets a fresh process
 * (the singletons of an earlier test in this JVM are dropped) whose manifest's androidx.startup provider
 * initializes WorkManager before the first activity starts.
 */
class AppProcess : ExternalResource() {
    override fun before() {
        val database = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (database.get(null) as AppDatabase?)?.close()
        database.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.telrovel.budgettracker.androidx-startup")
    }
}
