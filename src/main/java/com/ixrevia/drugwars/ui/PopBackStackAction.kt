/*
 * A no-argument callback that pops the top entry off the navigation back stack.
 */
package com.ixrevia.drugwars.ui

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
