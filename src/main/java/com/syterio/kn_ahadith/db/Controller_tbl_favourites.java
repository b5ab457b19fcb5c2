/*
 * Saves, lists, checks and deletes favourite entries in the tbl_favourites SQLite table, keyed by
 * a numeric position stored in rec_id. SQLiteDBManager calls the static onCreate when the database
 * is first created, so the table exists before any instance method runs. Each instance method gets
 * the shared SQLiteDBManager singleton through the AppController application context and opens its
 * own database handle, so the controller holds no state of its own. Column names come from
 * FavouritesTable.
 */
package com.syterio.kn_ahadith.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syterio.kn_ahadith.AppController;
import com.syterio.kn_ahadith.db.dbfields.FavouritesTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @info controller for table :  tbl_favourites
 */

public class Controller_tbl_favourites{
    /**
     * IF NOT EXISTS lets the statement run again without failing when the table already exists,
     * and INTEGER PRIMARY KEY makes each rec_id position unique.
     */
    private static final String create = "CREATE TABLE IF NOT EXISTS tbl_favourites(rec_id INTEGER PRIMARY KEY, title text, description text );";
    

    public static void onCreate(SQLiteDatabase db){
        db.execSQL(create);
    }


    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }

    /**
     * Returns the new row ID, or -1 when the insert fails, such as when the same position is saved
     * twice and collides with the primary key.
     */
    public  long saveAsFavourite( int position , String title, String hadith_description) {

        ContentValues cv = new ContentValues();
        cv.put(FavouritesTable.PRI_ID, position);
        cv.put(FavouritesTable.DESCRIPTION, hadith_description);
        cv.put(FavouritesTable.TITLE, title);
        return SQLiteDBManager.getInstance(AppController.getInstance()).
                getMyWritableDatabase().insert(FavouritesTable.TABLE_NAME, null, cv);
    }

    /**
     * Each row becomes a map with the keys title, hadith and position, where position is rec_id
     * read back as text; if an error occurs, the rows read up to that point are returned.
     */
    public  List<HashMap<String, String>> getFavourites() {
        Cursor cursor = null;
        List<HashMap<String, String>> favourites = new ArrayList< >();
        String selection = "Select * from "+ FavouritesTable.TABLE_NAME;
        try {
            cursor = SQLiteDBManager.getInstance(AppController.getInstance()).
                    getReadableDatabase().rawQuery(selection, null);

            while (cursor.moveToNext()) {
                HashMap<String, String> hashmap = new HashMap<>();
                hashmap.put("title", cursor.getString(cursor.getColumnIndex(FavouritesTable.TITLE)));
                hashmap.put("hadith", cursor.getString(cursor.getColumnIndex(FavouritesTable.DESCRIPTION)));
                hashmap.put("position", cursor.getString(cursor.getColumnIndex(FavouritesTable.PRI_ID)));
                favourites.add(hashmap);
            }
        } catch (Exception e) {
            Log.i("SelectionError", "DB table selection error");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return favourites;
    }

    /**
     * Returns true only when a row with this rec_id exists; a query error also gives false.
     */
    public boolean isFavourite(String PriKey)

    {	boolean favourite = false;
        String selection = "Select * FROM " + FavouritesTable.TABLE_NAME + " where " + FavouritesTable.PRI_ID + "=?";
        Cursor mCursor = null;

        try {
            mCursor = SQLiteDBManager.getInstance(AppController.getInstance()).
                    getReadableDatabase().rawQuery(selection, new String[]{PriKey});
            if (mCursor.getCount() > 0) {
                favourite = true;
            }
        } catch (Exception e) {

        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return favourite;
    }

    /**
     * Any error from the delete is swallowed, and an id with no matching row deletes nothing.
     */
    public void removeFromFavourite(String id )
    {
        try
        {
            SQLiteDBManager.getInstance(AppController.getInstance()).
                    getWritableDatabase().delete(FavouritesTable.TABLE_NAME, FavouritesTable.PRI_ID+"=?", new String[]{id});
        }
        catch(Exception e)
        {

        }
    }
}
