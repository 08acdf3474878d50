/*
 * Lists the repeat intervals an entry can have, each paired with a string resource that supplies
 * its display title.
 */
package de.telrovel.budgettracker.utilities

import androidx.annotation.StringRes
import de.telrovel.budgettracker.R

/**
 * Constants are declared from the shortest interval to the longest.
 */
enum class Recurrence (@StringRes val titleResId: Int) {
    DAILY(titleResId = R.string.recurrence_daily),
    WEEKLY(titleResId = R.string.recurrence_weekly),
    MONTHLY(titleResId = R.string.recurrence_monthly),
    QUARTERLY(titleResId = R.string.recurrence_quarterly),
    HALFYEARLY(titleResId = R.string.recurrence_half_yearly),
    ANNUALLY(titleResId = R.string.recurrence_annually)
}
