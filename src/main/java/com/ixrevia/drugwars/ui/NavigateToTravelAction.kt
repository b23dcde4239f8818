/*
 * A no-argument callback that navigates to the navigation route named travel.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class NavigateToTravelAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("travel")
    }
}
