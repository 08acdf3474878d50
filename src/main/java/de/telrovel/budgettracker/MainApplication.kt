/*
 * Marks the app's Application class as the root of Hilt dependency injection.
 */
package de.telrovel.budgettracker

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication()
