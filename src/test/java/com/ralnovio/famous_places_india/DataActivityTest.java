/*
 * Drives DataActivity and ViewFullImage under Robolectric. The tests check that the screen is
 * filled for a place, that only some descriptions render as HTML, and that empty build fields
 * hide. They also check the header fades as it collapses and the image hands off to the full view.
 * Tests reach the place screen either by clicking a row on the real launcher through
 * MainActivityTest.launch, or through open, which builds the Intent directly. Work posted to the
 * main looper must run before views are read, so the looper is idled before asserting.
 */
package com.ralnovio.famous_places_india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A place's screen, its collapsing header and the full image. */
@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {

    /**
     * Puts the place under the "place_name" extra, the key a list row sends, and runs the activity
     * through setup. It then idles the main looper so posted work has finished before the caller
     * reads views.
     */
    static DataActivity open(String place) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataActivity.class).putExtra("place_name", place);
        DataActivity activity = Robolectric.buildActivity(DataActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The alpha a view's fade animation ends at. */
    static float endAlpha(int id, Activity activity) {
        Animation animation = activity.findViewById(id).getAnimation();
        Transformation transformation = new Transformation();
        // The view must already have an animation, or this call fails. Starting at time 0 and
        // sampling at 10,000 ms passes the end of any shorter fade, so the alpha read back is
        // where the fade finishes.
        animation.setStartTime(0);
        animation.getTransformation(10_000, transformation);
        return transformation.getAlpha();
    }

    @Test
    public void tappingARowOpensThatPlace() throws Exception {
        MainActivity main = MainActivityTest.launch();
        ListView list = main.findViewById(R.id.list);
        // Row 4 is "Red Fort", the fifth entry of MainActivityTest.PLACES.
        list.getChildAt(4).performClick();
        // Robolectric records the started Intent instead of launching it, so the activity below is
        // built from exactly what the click sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Red Fort", started.getStringExtra("place_name"));

        DataActivity activity = Robolectric.buildActivity(DataActivity.class, started).setup().get();
        assertEquals("Red Fort", text(activity, R.id.fort_title).getText().toString());
        assertEquals("Red Fort", text(activity, R.id.fort_name_toolbar).getText().toString());
        assertEquals("Built in 1639-1648", text(activity, R.id.built_in).getText().toString());
        assertEquals("Built by Shah Jahan", text(activity, R.id.built_by).getText().toString());
        assertEquals(View.VISIBLE, text(activity, R.id.built_in).getVisibility());
        assertEquals(View.VISIBLE, text(activity, R.id.built_by).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.fort_image)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.fort_circular_image)).getDrawable());
    }

    @Test
    public void descriptionIsHtmlOnlyForListedIds() {
        // Red Fort must come back as Spanned with no literal <b> left, which shows its text was
        // parsed as HTML, while Taj Mahal must stay plain text.
        CharSequence html = text(open("Red Fort"), R.id.description).getText();
        assertTrue(html instanceof Spanned);
        assertTrue(html.toString().startsWith("Red Fort (Lal Qila) was the main residence"));
        assertFalse(html.toString().contains("<b>"));

        CharSequence plain = text(open("Taj Mahal"), R.id.description).getText();
        assertFalse(plain instanceof Spanned);
        assertTrue(plain.toString().startsWith("A white marble mausoleum"));
    }

    @Test
    public void builtInAndBuiltByHideWhenNullOrEmpty() {
        // Valley of Flowers is used because its year and builder are null or empty, so both rows
        // must be GONE rather than just blank.
        DataActivity activity = open("Valley of Flowers");
        assertEquals(View.GONE, text(activity, R.id.built_in).getVisibility());
        assertEquals(View.GONE, text(activity, R.id.built_by).getVisibility());
    }

    @Test
    public void collapsingFadesTitlesAtThirtyAndNinetyPercent() {
        DataActivity activity = open("Taj Mahal");
        AppBarLayout appBar = activity.findViewById(R.id.main_appbar);
        // The range is how far the header can collapse; if it were 0, every offset below would be
        // 0 and nothing would be tested.
        int range = appBar.getTotalScrollRange();
        assertTrue(range > 0);
        assertEquals(0f, endAlpha(R.id.fort_name_toolbar, activity), 0f);

        // An offset of half the range is 50% collapsed, past the 30% mark, so the large title
        // fades out. It is still below 90%, so the toolbar name stays hidden.
        activity.onOffsetChanged(appBar, -range / 2);
        assertEquals(0f, endAlpha(R.id.main_linearlayout_title, activity), 0f);
        assertEquals(0f, endAlpha(R.id.fort_name_toolbar, activity), 0f);

        // Collapsing fully without animation and idling lets the AppBarLayout report an offset of
        // -range itself, past 90%, so the toolbar name fades in.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, endAlpha(R.id.fort_name_toolbar, activity), 0f);

        // Back at offset 0, both fades reverse: the large title returns and the toolbar name fades
        // out.
        activity.onOffsetChanged(appBar, 0);
        assertEquals(1f, endAlpha(R.id.main_linearlayout_title, activity), 0f);
        assertEquals(0f, endAlpha(R.id.fort_name_toolbar, activity), 0f);
    }

    @Test
    public void tappingTheImageShowsItFull() {
        DataActivity activity = open("Gateway of India");
        activity.findViewById(R.id.fort_image).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFullImage.class.getName(), started.getComponent().getClassName());
        assertEquals("Gateway of India", started.getStringExtra("place"));
        assertEquals("gateway_of_india", started.getStringExtra("img_name"));

        ViewFullImage full = Robolectric.buildActivity(ViewFullImage.class, started).setup().get();
        assertEquals("Gateway of India", full.getTitle().toString());
        ImageView image = full.findViewById(R.id.full_image);
        // The created-from id confirms the image came from the drawable found by name, not from
        // some other image.
        assertEquals(R.drawable.gateway_of_india, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
