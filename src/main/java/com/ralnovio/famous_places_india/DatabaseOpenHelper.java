/*
 * Opens the database file named below through SQLiteAssetHelper, which supplies it from the app's
 * bundled assets, at schema version 1.
 */
package com.ralnovio.famous_places_india;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME="most_visited_place_India.db";
    private static final int DATABASE_VERSION=1;

    public DatabaseOpenHelper(Context context){
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }
}
