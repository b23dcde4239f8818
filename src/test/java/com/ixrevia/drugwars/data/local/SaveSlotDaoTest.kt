/*
 * Checks the save slot DAO against an in-memory Room database. Writing the same key replaces the
 * row, load and observe return the same latest row, and deleting one key leaves the others
 * untouched.
 */
package com.ixrevia.drugwars.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SaveSlotDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        DrugWarsDatabase::class.java,
    ).build()
    private val dao = database.saveSlotDao()

    @After
    fun close() = database.close()

    @Test
    fun upsertReplacesTheSlotUntilDeleted() = runBlocking {
        dao.upsert(SaveSlotEntity("current", """{"day":1}""", 1L))
        val latest = SaveSlotEntity("current", """{"day":2}""", 2L)
        dao.upsert(latest)
        // A second key written afterwards shows that rows are kept apart by key.
        dao.upsert(SaveSlotEntity("other", """{"day":9}""", 3L))

        assertEquals(latest, dao.load("current"))
        assertEquals(latest, dao.observe("current").first())

        dao.delete("current")
        assertNull(dao.load("current"))
        assertNull(dao.observe("current").first())
        // The other slot keeps its own timestamp of 3 after the delete.
        assertEquals(3L, dao.load("other")?.updatedAtMillis)
    }
}
