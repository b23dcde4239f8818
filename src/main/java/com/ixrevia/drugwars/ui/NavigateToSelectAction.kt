/*
 * A no-argument callback that navigates to the navigation route named select.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class NavigateToSelectAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("select")
    }
}
