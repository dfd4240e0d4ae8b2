/*
 * Builds the library screen. It records "Library" under FragCheck, adds a bottom-aligned banner
 * ad, and binds the views into static fields for other classes. On the first run it seeds six
 * section names and their checkbox flags, then fills the section bar from the bar list database.
 * It also loads the recently played songs into MusicService.previousPlaylist and shows their label
 * when there are any.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Collections;

public class LibraryFragment extends Fragment {
    /**
     * These statics point at the views of the most recently created view, and loadBarItems and
     * other code reach them through the class.
     */
    public static RecyclerView libraryRecycler;
    public static RecyclerView barRecycler;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout songsLayout;
    @SuppressLint("StaticFieldLeak")
    public static TextView recentlyPlayedLabel;

    /**
     * Reads column 0 of every row in barListDetails, sorts the names with StringComparator and
     * sets a new MainMenuAdapter on barRecycler. barRecycler must already be assigned, which
     * onCreateView does before calling this.
     */
    public static void loadBarItems(Context context) {
        ArrayList<String> barList = new ArrayList<>();
        BarListDatabase barListDatabase = new BarListDatabase(context);
        SQLiteDatabase db = barListDatabase.getWritableDatabase();
        Cursor res = db.rawQuery("select * from barListDetails", null);
        while (res.moveToNext()) {
            barList.add(res.getString(0));
        }
        res.close();
        db.close();
        // Sorting here means the row order in the table has no effect on the order shown.
        Collections.sort(barList, StringComparator.INSTANCE);
        // The list is vertical, not reversed.
        LayoutUtils.setupLayoutManager(RecyclerView.VERTICAL, false, barRecycler);
        MainMenuAdapter barAdapter = new MainMenuAdapter(context, barList);
        barRecycler.setAdapter(barAdapter);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        @NonNull
        View view = inflater.inflate(R.layout.frag__library, container, false);
        // Records that the library screen was the last one created.
        MainActivity.prefs.edit().putString("FragCheck", "Library").apply();
        LinearLayout bannerLayout = view.findViewById(R.id.bannerContainerLibrary);
        MaxAdView adView = new MaxAdView( "YOUR_AD_UNIT_ID", requireActivity());
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

        // Stretch to the width of the screen
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height );

        // Banner positioning
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams( params );
        bannerLayout.addView(adView);
        adView.loadAd();

        libraryRecycler = view.findViewById(R.id.recyclerViewLibrary);
        barRecycler = view.findViewById(R.id.recyclerViewBar);
        recentlyPlayedLabel = view.findViewById(R.id.tvRecentlyPlayed);
        // Widens the bar by 25 dp and shifts it left by the same amount. For example, at density 2
        // the minimum width is screenWidth + 50 px and translationX is -50, so the extra 50 px sit
        // off the left edge.
        barRecycler.setMinimumWidth((int) (MainActivity.screenWidth + 25 * MainActivity.density));
        barRecycler.setTranslationX(-25 * MainActivity.density);

        songsLayout = view.findViewById(R.id.linLibrarySongs);

        NestedScrollView scrollView = view.findViewById(R.id.scLibrary);
        // The seeding runs only while 1stRunNot is still false, which is its default. The flag is
        // written only after all six inserts and checkbox values, so later views skip this block.
        if (!MainActivity.prefs.getBoolean("1stRunNot", false)) {
            BarListDatabase barListDatabase = new BarListDatabase(getContext());
            barListDatabase.insertName("Albums");
            barListDatabase.insertName("Artists");
            barListDatabase.insertName("Cloud");
            barListDatabase.insertName("Composers");
            barListDatabase.insertName("Playlists");
            barListDatabase.insertName("Songs");
            barListDatabase.close();

            // Each of the six sections starts with its checkbox value set to 1.
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxAlbumsChecked", 1);
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxArtistsChecked", 1);
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxCloudChecked", 1);
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxComposersChecked", 1);
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxPlaylistsChecked", 1);
            IntPrefs.saveInt(MainActivity.prefs, "checkBoxSongsChecked", 1);

            MainActivity.prefs.edit().putBoolean("1stRunNot", true).apply();
        }
        // Runs after the seeding, so even the first run shows all six names.
        loadBarItems(getContext());

        // A fresh list replaces the old one each time the view is created, so entries do not pile
        // up across recreations.
        MusicService.previousPlaylist = new ArrayList<>();
        SongDatabase recentlyPlayedLibraryDB = new SongDatabase(getContext(), "RecentlyPlayedLibrary");
        Cursor res = recentlyPlayedLibraryDB.getSongs();
        while (res.moveToNext()) {
            // Columns 0 to 10 are passed to SongItem in order, and the twelfth argument is null.
            SongItem songItem = new SongItem(res.getString(0), res.getString(1),
                    res.getString(2), res.getString(3), res.getString(4),
                    res.getString(5), res.getString(6), res.getString(7),
                    res.getString(8), res.getString(9), res.getString(10), null);

            MusicService.previousPlaylist.add(songItem);
        }
        res.close();
        recentlyPlayedLibraryDB.close();
        // The label is only ever made visible here, never hidden. With no rows it keeps the
        // visibility set in the layout.
        if (MusicService.previousPlaylist.size() > 0)
            recentlyPlayedLabel.setVisibility(View.VISIBLE);

        // Hands this fragment to a FollowUpRunnable that runs 10 ms later on MusicService.handler.
        MusicService.handler.postDelayed(new FollowUpRunnable(this), 10L);
        return view;
    }
}
