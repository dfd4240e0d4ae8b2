/*
 * Click handler for two controls on the online music screen, chosen by mode. Mode 0 clears the
 * search field. Any other mode records "LoadMoreArtists" under the FragCheck preference, swaps a
 * new LoadMoreArtistsFragment into the load-more frame, schedules the header animation and
 * animates from the cloud frame to the load-more frame.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class FragmentClickListener implements android.view.View.OnClickListener {
   public final int mode;
   public final OnlineMusicFragment owner;

   @Override
   public final void onClick(View p1) {
      switch (mode) {
         // Only mode 0 clears the text; every other mode value takes the artists path below.
         case 0:
            owner.searchEdit.setText("");
            break;
         default:
            // Open the online artists list in the load-more frame
            MainActivity.prefs.edit().putString("FragCheck", "LoadMoreArtists").apply();
            LoadMoreArtistsFragment artistsFragment = new LoadMoreArtistsFragment();
            FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
            // The transaction is built directly on the activity's support FragmentManager and
            // committed without adding to the back stack.
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.replace(R.id.frameLayoutLoadMore, artistsFragment);
            transaction.commit();
            // The header animation runs 200 ms later on the MusicService handler, after the
            // transaction is queued.
            MusicService.handler.postDelayed(TabSwitchAnimation.OPEN_ARTISTS, 200L);
            // The frames are animated right away, while the fragment replacement and the delayed
            // header animation complete later.
            MainActivity.animateFrames(MainActivity.cloudFrame, MainActivity.loadMoreFrame);
            break;
      }
   }

   public FragmentClickListener(OnlineMusicFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }
}
