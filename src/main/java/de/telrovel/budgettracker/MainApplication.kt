package de.telrovel.budgettracker

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Application()
