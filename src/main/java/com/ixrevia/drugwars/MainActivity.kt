/*
 * Opens the game screen. The database is created lazily, only when the view model factory first
 * asks for its save-slot DAO, and the whole Compose tree is drawn from that one GameViewModel.
 */
package com.ixrevia.drugwars

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.data.local.DrugWarsDatabase
import com.ixrevia.drugwars.ui.DrugWarsApp

class MainActivity : ComponentActivity() {
    private val database by lazy { DrugWarsDatabase.create(applicationContext) }

    private val viewModel: GameViewModel by viewModels { GameViewModel.factory(database.saveSlotDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DrugWarsApp(viewModel) }
    }
}
