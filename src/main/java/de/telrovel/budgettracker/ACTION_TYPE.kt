package de.telrovel.budgettracker

/**
 * Whether a detail screen creates a new entry or updates an existing one
 */
enum class ACTION_TYPE {
    CREATE, UPDATE
}
