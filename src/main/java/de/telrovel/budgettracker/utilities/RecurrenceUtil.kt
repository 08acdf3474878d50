/*
 * Exposes every recurrence value as a list, in declaration order.
 */
package de.telrovel.budgettracker.utilities

val recurrenceList: List<Recurrence> = Recurrence.entries
