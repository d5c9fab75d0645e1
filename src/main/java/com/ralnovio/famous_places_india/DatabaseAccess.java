/*
 * Gives the app one shared access point to the bundled places database. getInstance builds a
 * single instance around a DatabaseOpenHelper. open must run before either query, because both use
 * the handle it sets, and close releases that handle. getPlaceName reads the name and image of
 * every row, and getInfo reads all columns of the rows whose place_name matches.
 */
package com.ralnovio.famous_places_india;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAccess {

    public String TABLE_NAME = "Places_In_India";
    private static DatabaseAccess instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    /**
     * getInfo overwrites these for each row, so after a query they hold the last row read.
     */
    int id;
    String place_name;
    String description;
    String state;
    String built_in;
    String built_by;
    String image;


    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }


    /**
     * The first context passed in builds the helper; every later call returns that same instance
     * and ignores its argument.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    //Get name and image of all places
    public ArrayList<Places> getPlaceName() {

        ArrayList<Places> place_name_list = new ArrayList<>();
        String query = "SELECT place_name,place_image from " + TABLE_NAME;
        Cursor cursor = database.rawQuery(query, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String place_name = cursor.getString(cursor.getColumnIndex("place_name"));
            String image_name = cursor.getString(cursor.getColumnIndex("place_image"));
            place_name_list.add(new Places(place_name, image_name));
            cursor.moveToNext();
        }
        cursor.close();
        return place_name_list;
    }

    //Get other information of particular places whose name is stored in placename.
    public ArrayList<Places> getInfo(String placename) {

        ArrayList<Places> places_info = new ArrayList<>();

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE place_name=?";
        // The name is bound as a parameter rather than joined into the SQL, so quotes in a name do
        // not alter the query.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(placename)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position, so the table order has to be id, name, description,
            // state, built_in, built_by, image.
            id = cursor.getInt(0);
            place_name = cursor.getString(1);
            description = cursor.getString(2);
            state = cursor.getString(3);
            built_in = cursor.getString(4);
            built_by = cursor.getString(5);
            image = cursor.getString(6);

            places_info.add(new Places(id, place_name, description, state, built_in, built_by, image));
            cursor.moveToNext();
        }
        cursor.close();
        return places_info;
    }
}
