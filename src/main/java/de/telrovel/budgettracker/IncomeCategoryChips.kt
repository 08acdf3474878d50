/*
 * Lists the income categories, pairing each with a string resource for its label and a drawable
 * resource for its icon.
 */
package de.telrovel.budgettracker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Both properties hold Android resource IDs that callers resolve themselves; the annotations let
 * lint flag an ID of the wrong resource type.
 */
enum class IncomeCategoryChips(@StringRes val titleResId: Int, @DrawableRes val drawableResId: Int) {
    JOB(R.string.income_category_job, R.drawable.baseline_work_outline_24),
    FREELANCING(R.string.income_category_self_employed, R.drawable.outline_maps_home_work_24),
    DIVIDENDS(R.string.income_category_dividends, R.drawable.outline_money_24),
    REAL_ESTATE(R.string.income_category_real_estate, R.drawable.outline_house_24),
    PENSION(R.string.income_category_pension, R.drawable.outline_elderly_woman_24),
    OTHER(R.string.income_category_other, R.drawable.outline_diamond_24)
}
