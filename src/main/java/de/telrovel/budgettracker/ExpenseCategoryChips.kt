/*
 * Lists the fixed set of expense categories, each pairing a string resource for its label with a
 * drawable resource for its icon, both checked by the resource annotations.
 */
package de.telrovel.budgettracker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Both constructor values are resource IDs, not text or images, so they must be resolved against
 * the Android resources before display.
 */
enum class ExpenseCategoryChips(@StringRes val titleResId: Int, @DrawableRes val drawableResId: Int) {
    LIVING(R.string.expense_category_living, R.drawable.outline_house_24),
    CREDIT(R.string.expense_category_credit, R.drawable.outline_euro_24),
    INSURANCE(R.string.expense_category_insurance_taxe, R.drawable.outline_health_and_safety_24),
    TRANSPORT(R.string.expense_category_transport, R.drawable.outline_directions_car_24),
    WORK(R.string.expense_category_work, R.drawable.outline_business_center_24),
    SAVINGS(R.string.expense_category_savings, R.drawable.outline_savings_24),
    KIDS(R.string.expense_category_kids, R.drawable.outline_family_restroom_24),
    FOOD(R.string.expense_category_food, R.drawable.outline_restaurant_24),
    HEALTH(R.string.expense_category_health, R.drawable.outline_monitor_heart_24),
    EDUCATION(R.string.expense_category_education, R.drawable.outline_school_24),
    ENTERTAINMENT(R.string.expense_category_entertainment, R.drawable.outline_sports_esports_24),
    PETS(R.string.expense_category_pets, R.drawable.outline_pets_24),
    /**
     * Declaration order sets each ordinal and the order of values(), so OTHER comes last.
     */
    OTHER(R.string.expense_category_other, R.drawable.outline_bug_report_24)
}
