/*
 * Shows a splash screen at launch. It counts launches in private preferences, applies the saved
 * day or night mode, and hides the action bar and controls, then posts the system-bar hiding a few
 * milliseconds later. The card slides down with an overshoot, and a follow-up runnable holding
 * this activity is posted on the same handler to run after 1000 ms. The handler and both runnables
 * are fields, so the postDelayed and removeCallbacks calls in onCreate refer to the same objects.
 */
package com.zenratix.iosmusicapp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.arslan.musicappios.R;

import app.ui.FollowUpRunnable;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Bound to the looper of the thread that constructs the activity; every delayed runnable here
     * goes through it.
     */
    public final Handler handler = new Handler();
    public View contentView;
    public View controlsView;
    public CardView splashCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        //counting app launch
        SharedPreferences myPrefs = getSharedPreferences("MusicPrefs", MODE_PRIVATE);
        // A missing key reads as 0, so the first launch stores 1, and a stored 4 becomes 5.
        int counter = myPrefs.getInt("LaunchCountMusic", 0);
        int newCounter = counter + 1;
        myPrefs.edit().putInt("LaunchCountMusic", newCounter).apply();
        // The check flag is reset to 0 on every launch, in its own edit separate from the counter.
        myPrefs.edit().putInt("LaunchCheckMusic", 0).apply();

        splashCard = findViewById(R.id.cardSplash);

        //Changing application mode (Day/Night Mode): 2 = night, 1 = day
        String mode = myPrefs.getString("Mode", "Light");
        // Any value other than exactly "Night", including the "Light" default, selects day mode.
        if (mode.equals("Night"))
            AppCompatDelegate.setDefaultNightMode(2);
        else AppCompatDelegate.setDefaultNightMode(1);

        controlsView = findViewById(R.id.fullscreen_content_controls);

        contentView = findViewById(R.id.fullscreen_content);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        // The runnable fields are already set here because field initializers run before onCreate.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 3);

        // The later setDuration(1000) replaces the earlier 100, so the 100-pixel slide lasts 1000
        // ms.
        splashCard.animate().translationY(100).setDuration(100).setInterpolator(new OvershootInterpolator())
                .setDuration(1000).start();

        // Uses the same 1000 ms as the card animation, so the follow-up runs about when the slide
        // ends.
        handler.postDelayed(new FollowUpRunnable(this), 1000);

    }


    /**
     * A runnable that hides the system UI.
     **/
    public final Runnable hideSystemUiRunnable = new Runnable() {
        // Sticky immersive mode lets a swipe show the bars briefly, after which they hide again;
        // contentView must already be found in onCreate before this runs.
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
    };


    /**
     * A runnable that shows the action bar and the controls.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Reverses the hiding done in onCreate: the action bar returns if present and the
            // controls become visible.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };

}
