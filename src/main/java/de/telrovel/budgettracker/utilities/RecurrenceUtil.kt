package de.telrovel.budgettracker.utilities

fun getRecurrenceList(): List<Recurrence> = Recurrence.entries
