package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Stateless singleton that switches the header to a playlist's detail view, titled with
 * PlaylistViewFragment.playlistName and with the back label "Playlists".
 */
public final class ShowPlaylistsRunnable implements Runnable {
    public static final ShowPlaylistsRunnable INSTANCE = new ShowPlaylistsRunnable();

    @Override
    public final void run() {
        RecyclerView recyclerView = PlaylistsFragment.playlistsList;
        AnimationUtils.fadeOut(MainActivity.headerView, 0.0F, 0.0F, 1.0F, 1.0F);
        androidx.emoji2.text.o_2.a(MainActivity.headerView, -200.0F, 0.0F, 200L);
        MainActivity.navTitle.setText(PlaylistViewFragment.playlistName);
        // The previous title slides left by a third of the screen width and fades to 0 over 200
        // ms.
        AnimationHelper2.animateTranslationAndAlpha(MainActivity.previousTitle.animate(), -MainActivity.screenWidth / 3, 0.0F, 200L);
        androidx.emoji2.text.o_2.a(MainActivity.navTitle, 0.0F, 1.0F, 200L);
        androidx.emoji2.text.p_2.a(MainActivity.editText, 0.0F, 200L);
        MainActivity.pageTitle.setText(PlaylistViewFragment.playlistName);
        MainActivity.backLabel.setText("Playlists");
        MainActivity.backLabel.setVisibility(View.VISIBLE);
        androidx.emoji2.text.n_2.a(AnimatorFactory.create(MainActivity.backLabel, 0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);
        // The large title moves up 122 px and left 43 px at half scale. These are fixed pixel
        // offsets, not scaled by density.
        androidx.emoji2.text.n_2.a(MainActivity.largeTitle.animate().translationY(-122.0F).translationX(-43.0F).scaleX(0.5F)
                .scaleY(0.5F), 0.0F, 200L);
        FadeAnimatorFactory.create(MainActivity.pageTitle, 0.0F, 0.0F, 1.0F).setDuration(200L).start();
    }
}
