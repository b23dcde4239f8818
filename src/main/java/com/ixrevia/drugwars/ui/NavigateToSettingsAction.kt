/*
 * A no-argument callback that navigates to the navigation route named settings.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class NavigateToSettingsAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("settings")
    }
}
