/*
 * Displays one drawable filling the screen. It reads the place name and the drawable name from the
 * launching Intent's extras, uses the place as the title, and finds the drawable by its name at
 * runtime.
 */
package com.ralnovio.famous_places_india;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows a place's drawable filling the screen, with the place's name as the title.
 */
public class ViewFullImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_image);

        // Expects the "place" and "img_name" extras that DataActivity puts in the Intent.
        String place = getIntent().getExtras().getString("place");
        String img_name = getIntent().getExtras().getString("img_name");

        setTitle(place);
        // The name is resolved at runtime, so "gateway_of_india" becomes
        // R.drawable.gateway_of_india; getIdentifier yields 0 when no drawable has that name.
        int res = getResources().getIdentifier(img_name, "drawable", getPackageName());
        ImageView fullImage = findViewById(R.id.full_image);
        fullImage.setImageResource(res);
    }
}
