/*
 * Robolectric tests that drive Controller_tbl_favourites against the database held by the single
 * SQLiteDBManager. They cover saving, listing, checking and removing favourites, and closing then
 * reopening the database. Each test first empties the favourites table, so results do not depend
 * on test order.
 */
package com.syterio.kn_ahadith.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.syterio.kn_ahadith.AppController;
import com.syterio.kn_ahadith.db.dbfields.FavouritesTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/**
 * The jobs of ../shared/JOBS.md, run through AppController as Robolectric starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    /**
     * JUnit builds a new test object for each test, so this controller is new each time, while the
     * table it writes to is emptied by clearFavourites.
     */
    private final Controller_tbl_favourites favourites = new Controller_tbl_favourites();

    /** The manager is one per process and outlives each test's app, so its rows are cleared. */
    @Before
    public void clearFavourites() {
        // A delete with null where-arguments removes every row of the favourites table.
        SQLiteDBManager.getInstance(AppController.getInstance()).getMyWritableDatabase()
                .delete(FavouritesTable.TABLE_NAME, null, null);
    }

    @Test
    public void startKeepsTheRunningApp() {
        assertTrue(AppController.getInstance() instanceof AppController);
        // Robolectric has already created the app, so onCreate has set the static before any test
        // runs.
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
    }

    @Test
    public void saveReturnsThePositionAndRefusesItTwice() {
        // A successful save returns the position it was given; a second save at 7 returns -1 and
        // keeps the first title.
        assertEquals(7, favourites.saveAsFavourite(7, "Intentions", "Actions are by intentions"));
        assertEquals(-1, favourites.saveAsFavourite(7, "Other", "Other text"));

        List<HashMap<String, String>> rows = favourites.getFavourites();
        assertEquals(1, rows.size());
        assertEquals("Intentions", rows.get(0).get("title"));
    }

    @Test
    public void listGivesTitleHadithAndPosition() {
        assertTrue(favourites.getFavourites().isEmpty());
        favourites.saveAsFavourite(3, "Mercy", "Be merciful");

        HashMap<String, String> row = favourites.getFavourites().get(0);
        assertEquals("Mercy", row.get("title"));
        assertEquals("Be merciful", row.get("hadith"));
        // The position comes back as the string "3", since each row maps column names to strings.
        assertEquals("3", row.get("position"));
    }

    @Test
    public void checkTellsSavedFromUnsaved() {
        favourites.saveAsFavourite(4, "Patience", "Be patient");
        assertTrue(favourites.isFavourite("4"));
        // The position is passed as a string here, not as the int used when saving.
        assertFalse(favourites.isFavourite("5"));
    }

    @Test
    public void removeDeletesOnlyThatRow() {
        favourites.saveAsFavourite(1, "One", "First");
        favourites.saveAsFavourite(2, "Two", "Second");
        // Removing a position with no row (9) changes nothing, so both rows stay.
        favourites.removeFromFavourite("9");
        assertEquals(2, favourites.getFavourites().size());

        favourites.removeFromFavourite("1");
        assertFalse(favourites.isFavourite("1"));
        assertTrue(favourites.isFavourite("2"));
    }

    @Test
    public void closeDropsTheHandleAndTheNextCallReopensWithItsRows() {
        SQLiteDBManager manager = SQLiteDBManager.getInstance(AppController.getInstance());
        // Each call returns the same manager, and the writable handle is reused until close.
        assertSame(manager, SQLiteDBManager.getInstance(AppController.getInstance()));
        SQLiteDatabase db = manager.getMyWritableDatabase();
        assertSame(db, manager.getMyWritableDatabase());
        favourites.saveAsFavourite(8, "Kept", "Still here");

        manager.close();
        assertFalse(db.isOpen());
        // After close, the next save still returns its position 9, and the row saved at 8 is still
        // there, giving two rows.
        assertEquals(9, favourites.saveAsFavourite(9, "After", "Reopened"));
        assertEquals(2, favourites.getFavourites().size());
        assertNotSame(db, manager.getMyWritableDatabase());
    }
}
