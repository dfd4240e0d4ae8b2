/*
 * Handles a dialog button click in one of two ways, picked by the constructor. From the
 * online-music fragment it opens the device's Wi-Fi settings. From the main activity it opens the
 * app's store listing and records that a rating was given. The owner field is cast back to the
 * matching type inside onClick.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentHostCallback;

import com.zenratix.iosmusicapp.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object owner;

  public DialogClickListener(OnlineMusicFragment onlineMusicFragment) {
    this.kind = 0;
    this.owner = onlineMusicFragment;
  }

  public DialogClickListener(MainActivity mainActivity) {
    this.kind = 1;
    this.owner = mainActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.kind) {
      case 0:
        OnlineMusicFragment onlineMusicFragment = (OnlineMusicFragment) this.owner;
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // mHost is null when the fragment is detached. In that case there is no context to start
        // the settings screen from, so an IllegalStateException is thrown instead.
        FragmentHostCallback host = onlineMusicFragment.mHost;
        if (host != null) {
          Object staticField = ContextCompat.a;
          ContextCompat.Api16Impl.startActivity(host.mContext, intent, null);
          // Stops the pull-to-refresh spinner once the settings screen has been launched.
          onlineMusicFragment.swipeRefresh.setRefreshing(false);
          return;
        }
        throw new IllegalStateException("Fragment " + onlineMusicFragment + " not attached to Activity");
      default:
        MainActivity mainActivity = (MainActivity) this.owner;
        try {
          mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.musicplayer")));
        } catch (ActivityNotFoundException unused) {
          mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.musicplayer")));
        }
        // Stores Rated = 1 after either launch path.
        MainActivity.prefs.edit().putInt("Rated", 1).apply();
        return;
    }
  }
}
