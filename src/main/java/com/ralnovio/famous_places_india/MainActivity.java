/*
 * Launch screen listing every place. It sets the toolbar text to the app name, reads all names and
 * images through DatabaseAccess, closes the database, and hands the list to CustomAdapter for the
 * ListView.
 */
package com.ralnovio.famous_places_india;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    ListView list;
    ArrayList<Places> place_list;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_text);
        mTitle.setText(getResources().getString(R.string.app_name));

        list = findViewById(R.id.list);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(MainActivity.this);
        databaseAccess.open();

        place_list = databaseAccess.getPlaceName();
        // Printing the list calls Places.toString on each element.
        System.out.println("placelist" + place_list);
        // The rows are already copied into place_list, so the adapter needs no open database.
        databaseAccess.close();
        CustomAdapter customAdapter = new CustomAdapter(MainActivity.this, R.layout.list_item, place_list);
        list.setAdapter(customAdapter);

    }
}
