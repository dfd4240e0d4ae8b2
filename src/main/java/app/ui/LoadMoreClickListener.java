/*
 * Opens a full list from the online music screen. A click records which list is open in the
 * FragCheck preference and replaces the content of frameLayoutLoadMore with a new fragment. It
 * then posts a tab animation to MusicService.handler with a 200 ms delay and animates from the
 * cloud frame to the load-more frame.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Mode 0 opens LoadMoreAlbumsFragment and every other mode opens LoadMoreRecentFragment, in frameLayoutLoadMore
 * on top of the cloud frame.
 */
public final class LoadMoreClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Only used to reach the activity's support fragment manager when a click happens.
     */
    public final OnlineMusicFragment fragment;

    public LoadMoreClickListener(OnlineMusicFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                MainActivity.prefs.edit().putString("FragCheck", "LoadMoreAlbums").apply();
                LoadMoreAlbumsFragment albumsFragment2 = new LoadMoreAlbumsFragment();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // The transaction is committed without addToBackStack, and replace swaps out any
                // fragment already in frameLayoutLoadMore.
                BackStackRecord ft = new BackStackRecord(fragmentManager);
                ft.replace(R.id.frameLayoutLoadMore, albumsFragment2);
                ft.commit();
                // The animator runs on MusicService.handler 200 ms after the click, not right
                // away.
                MusicService.handler.postDelayed(AlbumsTabAnimator.INSTANCE, 200);
                MainActivity.animateFrames(MainActivity.cloudFrame, MainActivity.loadMoreFrame);

                break;
            default:
                MainActivity.prefs.edit().putString("FragCheck", "LoadMoreRecent").apply();
                LoadMoreRecentFragment songsFragment2 = new LoadMoreRecentFragment();
                FragmentManager fragManager = fragment.requireActivity().getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragManager);
                transaction.replace(R.id.frameLayoutLoadMore, songsFragment2);
                transaction.commit();
                MusicService.handler.postDelayed(TabTransitionTask.showTracks, 200);
                MainActivity.animateFrames(MainActivity.cloudFrame, MainActivity.loadMoreFrame);

                break;
        }
    }
}
