/*
 * Table and column names that Controller_tbl_favourites uses to build its queries and content
 * values.
 */
package com.syterio.kn_ahadith.db.dbfields;

public interface FavouritesTable {

    public static final String TABLE_NAME = "tbl_favourites";
    public static final String PRI_ID = "rec_id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
}
