/*
 * Robolectric test that runs every list adapter in app.ui through one binding check. It collects
 * the simple names of the adapters that fail, so the final assertEquals lists all of them at once
 * rather than stopping at the first. Each adapter is built from a themed context over the shared
 * two-item lists.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.arslan.musicappios.R;

import app.ui.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Each list adapter binds into the holder it is given: two holders are made, then the first is
   bound at position 0 and must show item 0 (a real RecyclerView rebinds holders made earlier). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdapterBindTest {
    static final ArrayList<SongItem> SONGS = new ArrayList<>(Arrays.asList(song("first"), song("second")));
    /**
     * Adapters built over plain names, such as MainMenuAdapter, PlaylistAdapter and
     * AddToPlaylistAdapter, take this list instead of songs.
     */
    static final ArrayList<String> NAMES = new ArrayList<>(Arrays.asList("first", "second"));

    /**
     * Passes the name for all eleven string arguments and null for the last, so whichever field an
     * adapter shows, item 0 reads "first".
     */
    static SongItem song(String s) {
        return new SongItem(s, s, s, s, s, s, s, s, s, s, s, null);
    }

    @Test
    public void aRebindFillsTheBoundHolder() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // MainActivity.prefs is a static field, assigned from the "MusicPrefs" file before any
        // adapter is created.
        MainActivity.prefs = c.getSharedPreferences("MusicPrefs", Context.MODE_PRIVATE);
        List<Function<Context, RecyclerView.Adapter>> adapters = Arrays.asList(
                x -> new AlbumSheetAdapter(x, SONGS), x -> new AlbumTrackAdapter(x, SONGS), x -> new OnlineArtistAlbumSongAdapter(x, SONGS),
                x -> new OnlineAlbumSongAdapter(x, SONGS), x -> new LibraryAlbumTrackAdapter(x, SONGS),
                x -> new AlbumsGridAdapter(x, SONGS), x -> new ArtistGridAdapter(x, SONGS), x -> new ComposersAdapter(SONGS),
                x -> new LibraryArtistsAdapter(SONGS), x -> new LoadMoreArtistsAdapter(x, SONGS), x -> new LoadMoreAlbumsAdapter(x, SONGS),
                x -> new LibraryAlbumsAdapter(x, SONGS), x -> new MainMenuAdapter(x, NAMES), x -> new PlaylistSheetAdapter(x, SONGS),
                x -> new QueueAdapter(x, SONGS), x -> new MusicItemAdapter(x, SONGS),
                x -> new OnlineArtistAlbumsAdapter(x, SONGS), x -> new LoadMoreRecentAdapter(x, SONGS),
                x -> new PlaylistAdapter(x, NAMES), x -> new PlaylistItemAdapter(x, SONGS),
                x -> new LoadMoreArtistAlbumsAdapter(SONGS), x -> new RecentGridAdapter(x, SONGS),
                x -> new AddToPlaylistAdapter(x, NAMES), x -> new ArtistAlbumsAdapter(x, SONGS),
                x -> new ComposerAlbumsAdapter(x, SONGS), x -> new RecentlyPlayedAdapter(x, SONGS),
                x -> { SearchArtistAdapter a = new SearchArtistAdapter(x); a.artists = SONGS; return a; },
                x -> { SearchAlbumAdapter a = new SearchAlbumAdapter(x); a.songs = SONGS; return a; },
                x -> { MusicListAdapter a = new MusicListAdapter(x); a.items = SONGS; return a; },
                x -> { SelectablePlaylistAdapter a = new SelectablePlaylistAdapter(x); a.items = SONGS; return a; },
                x -> { SearchSongAdapter a = new SearchSongAdapter(x); a.songs = SONGS; return a; });
        List<String> wrong = new ArrayList<>();
        for (Function<Context, RecyclerView.Adapter> make : adapters) {
            RecyclerView.Adapter adapter = make.apply(c);
            FrameLayout parent = new FrameLayout(c);
            // Holders are made for the view types of positions 0 and 1, so adapters with a
            // different type per position get matching layouts.
            RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
            // The second holder is created and then ignored. An adapter that fills the most
            // recently created holder instead of the one passed leaves first without "first".
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
            adapter.onBindViewHolder(first, 0);
            // An adapter counts as wrong when no TextView anywhere under the holder's view reads
            // "first".
            if (!texts(first.itemView).contains("first")) wrong.add(adapter.getClass().getSimpleName());
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    /**
     * Walks the tree depth first. A TextView adds its text, a ViewGroup adds its children's texts
     * in child order, and other views add nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
