/*
 * Holds shared UI sizes: fixed dp values, plus padding getters that read dimension resources and
 * so can only be called from composable code.
 */
package de.telrovel.budgettracker.utilities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import de.telrovel.budgettracker.R

/**
 * Dimension values used throughout the UI.
 */
object Dimens {
    val RoundedCornerShape = 8.dp

    /**
     * These getters are composable, so the resource is resolved on each access rather than stored
     * once.
     */
    val paddingExtraSmall @Composable get() = dimensionResource(R.dimen.margin_extra_small)
    val paddingSmall @Composable get() = dimensionResource(R.dimen.margin_small)
    val paddingNormal @Composable get() = dimensionResource(R.dimen.margin_normal)
    val paddingLarge = 24.dp

    val ToolbarIconPadding = 12.dp
    val ToolbarIconSize = 32.dp
}
