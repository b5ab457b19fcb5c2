/*
 * Opens the app_kn_ahadith.db SQLite database at version 1 and hands out one shared helper,
 * caching a writable handle in a static field. When the database is first created, it delegates
 * table setup to Controller_tbl_favourites. close releases both the helper's own databases and the
 * cached handle.
 */
package com.syterio.kn_ahadith.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDBManager  extends SQLiteOpenHelper{
	private static final String DATABASE_NAME = "app_kn_ahadith.db";
    private static final int DATABASE_VERSION = 1;
    private final Context myContext;
    private static SQLiteDatabase myWritableDb;
    private static SQLiteDBManager mInstance;
	

    public SQLiteDBManager(Context context) {
    	
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }
    

   /**
    * get instance of DB
    */
    public static SQLiteDBManager getInstance(Context context) {

        // The first caller's context is kept for the life of the singleton, and contexts passed
        // later are ignored.
        if (mInstance == null)
        {
        	mInstance = new SQLiteDBManager(context);
        }
        return mInstance;
    }
    

    /**
     * get writable database
     */
    public SQLiteDatabase getMyWritableDatabase(){

        // Reopens only when there is no handle yet or it has been closed, so repeated calls share
        // one connection.
        if ((myWritableDb == null) || (!myWritableDb.isOpen())) {
        	myWritableDb = this.getWritableDatabase();
        }

        return myWritableDb;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the field makes the next getMyWritableDatabase call open a fresh handle.
        if (myWritableDb != null) {
        	myWritableDb.close();
        	myWritableDb= null;
        }
    }

       @Override
    public void onCreate(SQLiteDatabase db) {

        Controller_tbl_favourites.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      
    }

	   
   
}
