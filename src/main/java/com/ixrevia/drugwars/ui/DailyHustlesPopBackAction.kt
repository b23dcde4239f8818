/*
 * A no-argument callback that pops the navigation back stack once.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class DailyHustlesPopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
