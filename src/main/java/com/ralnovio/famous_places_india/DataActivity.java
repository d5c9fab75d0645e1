/*
 * Shows the details of one place, chosen by the "place_name" extra, under a collapsing app bar.
 * onCreate loads the matching rows through DatabaseAccess, binds the views, fills them from the
 * first row, and registers itself as the bar's offset listener. As the bar scrolls, the offset
 * becomes a fraction of the scroll range, and two handlers fade the title block out and the
 * toolbar title in. Tapping the header image opens ViewFullImage.
 */
package com.ralnovio.famous_places_india;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DataActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * These record what the last fade left showing, so a fade starts only when a threshold is
     * crossed and not on every offset callback.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;

    private TextView txtPlaceName;
    private TextView txtDescription;
    private TextView txtBuiltIn;
    private TextView txtBuiltBy;

    private CircleImageView circularImgPlace;
    private ImageView placeimage;

    String place_name;
    String image;

    ArrayList<Places> info;
    private TextView mTitle;
    private LinearLayout mTitleContainer;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Fractions of the total scroll range: the toolbar title fades in at 90% collapsed, and the
     * title block fades out at 30%.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data);
        place_name = getIntent().getExtras().getString("place_name");

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(DataActivity.this);
        databaseAccess.open();
        info = databaseAccess.getInfo(place_name);
        // Views are looked up here, so this call has to come before any use of them below.
        bindActivity();

        mToolbar.setTitle("");
        mAppBarLayout.addOnOffsetChangedListener(this);

        // Only the first matching row is shown; an empty result makes get(0) throw.
        txtPlaceName.setText(info.get(0).place_name);
        mTitle.setText(info.get(0).place_name);

        //This is for desc formating for few places only
        if (info.get(0).id == 20 || info.get(0).id == 22 || info.get(0).id == 31 || info.get(0).id == 37 || info.get(0).id == 40) {

            // For these ids the description is parsed as HTML into styled text, while every other
            // place shows its raw text.
            txtDescription.setText(fromHtml(info.get(0).description));
        } else {
            txtDescription.setText(info.get(0).description);
        }

        //This is for hiding built in and built by if there is no data.
        if (info.get(0).built_in.equals("null") || info.get(0).built_in.equals("")) {
            txtBuiltIn.setVisibility(View.GONE);
        } else {
            txtBuiltIn.setText(info.get(0).built_in);
        }
        if (info.get(0).built_by.equals("null") || info.get(0).built_by.equals("")) {
            txtBuiltBy.setVisibility(View.GONE);
        } else {
            txtBuiltBy.setText(info.get(0).built_by);
        }
        image = info.get(0).image;
        // The same drawable, found by the image name, fills both the header image and the circular
        // thumbnail.
        int res = getResources().getIdentifier(image, "drawable", getPackageName());
        placeimage.setImageResource(res);
        circularImgPlace.setImageResource(res);
        setSupportActionBar(mToolbar);


        // A duration of 0 hides the toolbar title at once, and fill-after keeps it at zero alpha
        // until the bar collapses far enough.
        startAlphaAnimation(mTitle, 0, View.INVISIBLE);
        //used for opening the image in full view.
        placeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DataActivity.this, ViewFullImage.class);
                i.putExtra("place", info.get(0).place_name);
                i.putExtra("img_name", image);
                startActivity(i);
            }
        });

    }

    private void bindActivity() {

        txtPlaceName = findViewById(R.id.fort_title);
        txtDescription = findViewById(R.id.description);
        txtBuiltBy = findViewById(R.id.built_by);
        txtBuiltIn = findViewById(R.id.built_in);

        placeimage = findViewById(R.id.fort_image);
        circularImgPlace = findViewById(R.id.fort_circular_image);

        mToolbar = findViewById(R.id.main_toolbar);
        mTitle = findViewById(R.id.fort_name_toolbar);
        mTitleContainer = findViewById(R.id.main_linearlayout_title);
        mAppBarLayout = findViewById(R.id.main_appbar);

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
        // For example, a range of 400 and an offset of -360 give 0.9, so the block is hidden and
        // the toolbar title fades in.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
    }


    /**
     * Fades mTitle in once percentage reaches 0.9 and out again below it. The flag flips each
     * time, so repeated callbacks on the same side do nothing.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }


    /**
     * Same pattern for the title block, with the threshold at 0.3 and the opposite direction: it
     * hides as the bar collapses.
     */
    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(mTitleContainer, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }


    /**
     * Fades v fully in or out by alpha, and setFillAfter keeps the end alpha. The view's own
     * visibility property is never changed.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    //To support for html tags
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
}
