/*
 * Drives the real MainActivity through its Compose UI. The tests cover the select screen, starting
 * a run with a picked character and difficulty, buying, selling, travel, settings, daily hustles,
 * and the game route entered without a run. Nodes are found by their visible text, so changing a
 * label or the cash format breaks these tests. Each screen change is awaited with waitFor, which
 * polls up to five seconds for a text to appear.
 */
package com.ixrevia.drugwars.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrevia.drugwars.MainActivity
import com.ixrevia.drugwars.app.GameViewModel
import com.ixrevia.drugwars.audio.GameAudio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DrugWarsAppTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensOnSelectWithContinueDisabled() {
        composeRule.onNodeWithText("Marlowe").assertExists()
        // Scrolling first is needed because the select screen can place these buttons below the
        // visible area.
        composeRule.onNodeWithText("New Run").performScrollTo().assertIsEnabled()
        composeRule.onNodeWithText("Continue").performScrollTo().assertIsNotEnabled()
    }

    @Test
    fun newRunStartsThePickedCharacterAndDifficultyAndContinueReturnsToIt() {
        composeRule.onNodeWithText("Brass").performScrollTo().performClick()
        // The chips' row scrolls sideways inside the column: bring the row on screen first.
        composeRule.onNodeWithText("New Run").performScrollTo()
        composeRule.onNodeWithText("Hard").performScrollTo().performClick()
        startRun()
        // The values match a Brass run on Hard: 1000 cash, 250 debt and an empty pack of 44.
        composeRule.onNodeWithText("Neon Harbor").assertExists()
        composeRule.onNodeWithText("Cash $1000").assertExists()
        composeRule.onNodeWithText("Debt $250").assertExists()
        composeRule.onNodeWithText("Pack 0/44").assertExists()
        composeRule.onNodeWithText("Weed").assertExists()
        // System Back from the game returns to the select screen, where Continue is now enabled.
        composeRule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        composeRule.onNodeWithText("Continue").performScrollTo().assertIsEnabled().performClick()
        waitFor("Daily Hustles")
    }

    @Test
    fun aBuySpendsCashAndARefusedBuySaysWhy() {
        startRun()
        val before = cash()
        trade("Buy", "1")
        assertTrue(cash() < before)
        val after = cash()
        // The huge quantity is refused with a message containing "for sale here", and cash must
        // not change.
        trade("Buy", "999999")
        composeRule.onNodeWithText("for sale here", substring = true).assertExists()
        assertEquals(after, cash())
    }

    @Test
    fun aSellEarnsCashAndEmptiesTheHolding() {
        startRun()
        trade("Buy", "1")
        val before = cash()
        trade("Sell", "1")
        assertTrue(cash() > before)
        // Only one unit was held, so after selling it no Sell control remains enabled.
        assertEquals(0, composeRule.onAllNodesWithText("Sell").filter(isEnabled()).fetchSemanticsNodes().size)
    }

    @Test
    fun travelMovesToAnotherCityOnTheNextDay() {
        startRun()
        composeRule.onNodeWithText("Travel").performScrollTo().performClick()
        // The button text joins the city name and fare with two spaces, matching TravelScreen's
        // label.
        composeRule.onNodeWithText("Dustline  $15").performScrollTo().performClick()
        waitFor("Dustline")
        composeRule.onNodeWithText("Day 2").assertExists()
    }

    @Test
    fun settingsToggleAudioAndQuitTheRun() {
        startRun()
        composeRule.onNodeWithText("Settings").performScrollTo().performClick()
        composeRule.onNodeWithText("Audio: On").performClick()
        composeRule.onNodeWithText("Audio: Off").assertExists()
        composeRule.onNodeWithText("Quit run").performClick()
        waitFor("New Run")
        composeRule.onNodeWithText("Continue").performScrollTo().assertIsNotEnabled()
        // Nothing is left below the fresh select screen: Back leaves the app.
        composeRule.activityRule.scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun dailyStreakAndRollShowTheirReceipts() {
        startRun()
        composeRule.onNodeWithText("Daily Hustles").performScrollTo().performClick()
        // Each daily action shows a receipt that is dismissed with OK, and after that the same
        // action is disabled.
        composeRule.onNodeWithText("Claim streak").performClick()
        waitFor("OK")
        composeRule.onNodeWithText("OK").performClick()
        composeRule.onNodeWithText("OK").assertDoesNotExist()
        composeRule.onNodeWithText("Claim streak").assertIsNotEnabled()
        composeRule.onNodeWithText("Roll").performScrollTo().performClick()
        waitFor("OK")
        composeRule.onNodeWithText("Roll").assertIsNotEnabled()
    }

    @Test
    fun theGameRouteWithoutARunLeadsToSelect() {
        // The app's graph, entered at "game" with the activity's view model and no run.
        composeRule.runOnUiThread {
            // setContent swaps out what the activity had drawn, and the graph gets the same pieces
            // the app passes it, built here in composition.
            composeRule.activity.setContent {
                val viewModel = viewModel<GameViewModel>()
                val navController = rememberNavController()
                val graph = DrugWarsAppNavGraph(
                    viewModel, viewModel.uiState.collectAsState(), GameAudio(LocalContext.current), navController,
                    rememberCoroutineScope(),
                )
                NavHost(navController, startDestination = "game", builder = graph)
            }
        }
        composeRule.onNodeWithText("No run in progress.").assertExists()
        composeRule.onNodeWithText("Choose a character").performClick()
        composeRule.onNodeWithText("New Run").assertExists()
    }

    /** Starts a new run with what the select screen has picked. */
    private fun startRun() {
        composeRule.onNodeWithText("New Run").performScrollTo().performClick()
        waitFor("Daily Hustles")
    }

    /** Opens the first enabled Buy or Sell tile control, types a quantity and confirms. */
    private fun trade(control: String, quantity: String) {
        // Takes the first enabled control in tree order, so which tile gets traded depends on the
        // market.
        composeRule.onAllNodesWithText(control).filter(isEnabled()).onFirst().performScrollTo().performClick()
        // Assumes the trade dialog holds the only text field on screen.
        composeRule.onNode(hasSetTextAction()).performTextReplacement(quantity)
        composeRule.onNodeWithText("Confirm").performClick()
        // Waiting for idle lets the trade reach the state before cash is read again.
        composeRule.waitForIdle()
    }

    /**
     * Reads the first node whose text contains the cash prefix and parses the rest, so Cash $1000
     * gives 1000. A non-number there throws.
     */
    private fun cash(): Int = composeRule.onNodeWithText("Cash $", substring = true).fetchSemanticsNode()
        .config[SemanticsProperties.Text].first().text.removePrefix("Cash $").toInt()

    /**
     * Fails with a timeout if the text has not appeared within five seconds.
     */
    private fun waitFor(text: String) = composeRule.waitUntil(timeoutMillis = 5_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
}
