/*
 * A no-argument callback that navigates to the route named daily.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class NavigateToDailyAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("daily")
    }
}
