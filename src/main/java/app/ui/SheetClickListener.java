/*
 * Click handler with two uses chosen by the constructor. Kind 0 closes the search overlay of
 * OnlineMusicFragment and hides its bottom sheet. Kind 1 shuffle-plays the song list given along
 * with a SearchAlbumAdapter. target and extra hold the objects for the chosen kind and are cast
 * back in onClick.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Objects;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SheetClickListener(OnlineMusicFragment fragment, BottomSheetBehavior behavior) { this.kind = 0; this.target = fragment; this.extra = behavior; }
    public SheetClickListener(SearchAlbumAdapter adapter, ArrayList data) { this.kind = 1; this.target = adapter; this.extra = data; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OnlineMusicFragment fragment = (OnlineMusicFragment) target;
                BottomSheetBehavior sheet = (BottomSheetBehavior) extra;
                fragment.searchRelative.animate().alpha(1.0f).setDuration(300L).start();
                fragment.searchBox.animate().alpha(0.0f).setDuration(300L).start();
                fragment.cancelSearchText.animate().translationX(20.0f).alpha(0.0f).setDuration(100L).start();
                MainActivity.hideKeyboard(fragment.requireContext(), fragment.searchEdit);
                fragment.cancelImage.animate().alpha(0.0f).setDuration(100L).start();
                // The sheet hides while the fades run. ViewUpdateRunnable with mode 0 is posted
                // 100 ms later, when the cancel label and icon fades end.
                sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                MusicService.handler.postDelayed(new ViewUpdateRunnable(fragment, 0), 100L);
                return;
            }
            default: {
                SearchAlbumAdapter adapter = (SearchAlbumAdapter) target;
                ArrayList songs = (ArrayList) extra;
                Objects.requireNonNull(adapter);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                // Clears indexHistory and turns shuffle on, then hands the whole list to
                // shuffleQueue and plays from currentIndex 0. An empty list changes only the flags
                // and the button.
                MusicService.indexHistory = new ArrayList<>();
                if (songs.size() > 0) {
                    // The service is started from the adapter's context only while currentIndex is
                    // -1.
                    if (MusicService.currentIndex == -1) adapter.context.startService(new Intent(adapter.context, MusicService.class));
                    MainActivity.shuffleQueue(songs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(adapter.context);
                    MainActivity.playCurrentTrack(adapter.context);
                }
                return;
            }
        }
    }
}
