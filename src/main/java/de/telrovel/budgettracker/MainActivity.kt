/*
 * Starts the app as a Hilt-enabled activity whose Compose content is the app theme wrapping a
 * full-screen Surface that hosts BudgetTrackerApp.
 */
package de.telrovel.budgettracker

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier

import dagger.hilt.android.AndroidEntryPoint

import de.telrovel.budgettracker.ui.theme.BudgetTrackerTheme

/**
 * With an explicit base class, Hilt generates Hilt_MainActivity extending ComponentActivity, which
 * this class extends.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // This call runs the generated Hilt base, which performs injection before the content is set.
    super.onCreate(savedInstanceState);
    setContent (content = {
      BudgetTrackerTheme {
        // fillMaxSize lets the Surface and its theme background cover the whole window.
        Surface (
          modifier = Modifier.fillMaxSize(),
          content = {
            BudgetTrackerApp()
          }
        )
      }
    })
  }

}
