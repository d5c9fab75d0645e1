/*
 * Starts the app the way the home screen would and checks the main list against PLACES. launch
 * asks the package manager for the launcher Intent, so the test follows the manifest instead of
 * naming MainActivity. DataActivityTest reuses launch to reach a place screen by clicking a row.
 */
package com.ralnovio.famous_places_india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity from the manifest shows the title and every bundled place. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The expected rows, in adapter order; DataActivityTest relies on index 4 being "Red Fort".
     */
    static final String[] PLACES = {"Taj Mahal", "Qutub Minar", "Gateway of India", "Valley of Flowers", "Red Fort"};

    @SuppressWarnings("unchecked")
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launcher entry, and the cast below fails if
        // that entry is not MainActivity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsTitleAndEveryPlace() throws Exception {
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());

        ListView list = activity.findViewById(R.id.list);
        assertEquals(PLACES.length, list.getAdapter().getCount());
        for (int i = 0; i < PLACES.length; i++) {
            // Passing a null convertView inflates every row fresh, so all entries are checked, not
            // only the rows the ListView has laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(PLACES[i], ((TextView) row.findViewById(R.id.txt_place_name)).getText().toString());
            assertNotNull(PLACES[i], ((ImageView) row.findViewById(R.id.place_img)).getDrawable());
        }
    }
}
