/*
 * Builds the search screen with three vertical result lists, for titles, albums and artists. On
 * every text change it fills fresh lists with the MainActivity filters and builds new adapters for
 * them. Each section's label and list are shown only when that section has at least one result.
 * Clearing the text fades the cancel icon out and posts a FollowUpRunnable. Touching any result
 * list or label goes to a HideKeyboardTouchListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

    public EditText searchBox;
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView songsRecycler;
    public RecyclerView albumsRecycler;
    public RecyclerView artistsRecycler;
    /**
     * Each text change replaces all three result lists with new objects, and the adapters get
     * these same references.
     */
    public ArrayList<SongItem> songResults;
    public ArrayList<SongItem> albumResults;
    public ArrayList<SongItem> artistResults;
    public RelativeLayout searchLayout;
    public RelativeLayout searchBoxLayout;
    public ImageView cancelIcon;
    public TextView cancelSearchView;
    public TextView tracksLabel;
    public TextView albumsLabel;
    public TextView artistsLabel;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        @NonNull
        View view = inflater.inflate(R.layout.frag__search, container, false);

        searchBox = view.findViewById(R.id.etSearch);
        songsRecycler = view.findViewById(R.id.recyclerViewSearchSongs);
        albumsRecycler = view.findViewById(R.id.recyclerViewSearchAlbums);
        artistsRecycler = view.findViewById(R.id.recyclerViewSearchArtists);
        tracksLabel = view.findViewById(R.id.tvTracks);
        albumsLabel = view.findViewById(R.id.tvAlbums);
        artistsLabel = view.findViewById(R.id.tvArtists);
        searchLayout = view.findViewById(R.id.relativeSearch);
        searchBoxLayout = view.findViewById(R.id.relativeSearchBox);
        cancelIcon = view.findViewById(R.id.imCancel);
        cancelIcon.setVisibility(View.GONE);
        // Starting state: the box layout and cancel text are fully transparent, and the cancel
        // text is offset 20 px to the right.
        searchBoxLayout.setAlpha(0f);
        cancelSearchView = view.findViewById(R.id.tvCancelSearch);
        cancelSearchView.setTranslationX(20);
        cancelSearchView.setAlpha(0f);
        songsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        albumsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        artistsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Touching the box goes to SearchTouchListener and tapping the cancel text goes to
        // PlayAlbumClickListener, each given this fragment.
        searchBox.setOnTouchListener(new SearchTouchListener(this));

        cancelSearchView.setOnClickListener(new PlayAlbumClickListener(this));

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box text, not s, to decide. Both hold the same content once
                // onTextChanged runs.
                if (!searchBox.getText().toString().isEmpty()) {

                    songResults = new ArrayList<>();
                    albumResults = new ArrayList<>();
                    artistResults = new ArrayList<>();

                    // Each fresh list goes to its MainActivity filter along with the typed text,
                    // and whatever the list holds afterward is shown in that section.
                    MainActivity.filterByTitle(s.toString(), songResults);
                    MainActivity.filterByAlbum(s.toString(), albumResults);
                    MainActivity.filterByArtist(s.toString(), artistResults);

                    // The icon is made visible before its alpha animation so the 100 ms fade-in
                    // can be seen.
                    cancelIcon.setVisibility(View.VISIBLE);
                    cancelIcon.animate().alpha(1).setDuration(100).start();


                } else {
                    songResults = new ArrayList<>();
                    albumResults = new ArrayList<>();
                    artistResults = new ArrayList<>();
                    // Only alpha changes here, and the icon keeps its visibility. The
                    // FollowUpRunnable is posted at 100 ms, the same as this fade.
                    cancelIcon.animate().alpha(0).setDuration(100).start();
                    // With empty text, fixed query strings go to the filters instead, and whatever
                    // they match becomes the results.
                    MainActivity.filterByTitle("ZooZooZooZooZooZooZooZoo", songResults);
                    MainActivity.filterByAlbum("ZooZooZooZooZooZoo", albumResults);
                    MainActivity.filterByArtist("ZooZooZooZooZooZoo", artistResults);
                    MusicService.handler.postDelayed(new FollowUpRunnable(SearchFragment.this), 100L);
                }

                // New adapters are built on every keystroke. notifyDataSetChanged runs before
                // setAdapter, and setAdapter binds the new list anyway.
                SearchSongAdapter songsAdapter = new SearchSongAdapter(getContext());
                songsAdapter.songs = songResults;
                songsAdapter.notifyDataSetChanged();
                songsRecycler.setAdapter(songsAdapter);

                SearchAlbumAdapter albumsAdapter = new SearchAlbumAdapter(getContext());
                albumsAdapter.songs = albumResults;
                albumsAdapter.notifyDataSetChanged();
                albumsRecycler.setAdapter(albumsAdapter);

                SearchArtistAdapter artistAdapter = new SearchArtistAdapter(getContext());
                artistAdapter.artists = artistResults;
                artistAdapter.notifyDataSetChanged();
                artistsRecycler.setAdapter(artistAdapter);

                // A label and its list are hidden or shown together. For example, 3 matching songs
                // and 0 albums show the tracks section and remove the albums section from layout.
                if (songResults.size() < 1) {
                    tracksLabel.setVisibility(View.GONE);
                    songsRecycler.setVisibility(View.GONE);
                } else {
                    tracksLabel.setVisibility(View.VISIBLE);
                    songsRecycler.setVisibility(View.VISIBLE);
                }
                if (albumResults.size() < 1) {
                    albumsLabel.setVisibility(View.GONE);
                    albumsRecycler.setVisibility(View.GONE);
                } else {
                    albumsLabel.setVisibility(View.VISIBLE);
                    albumsRecycler.setVisibility(View.VISIBLE);
                }
                if (artistResults.size() < 1) {
                    artistsLabel.setVisibility(View.GONE);
                    artistsRecycler.setVisibility(View.GONE);
                } else {
                    artistsLabel.setVisibility(View.VISIBLE);
                    artistsRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // ActionClickListener handles taps on the cancel icon.
        cancelIcon.setOnClickListener(new ActionClickListener(this));
        // Gives the three lists and their three labels the same touch handling.
        attachTouchListener(artistsRecycler);
        attachTouchListener(songsRecycler);
        attachTouchListener(albumsRecycler);
        attachTouchListener(albumsLabel);
        attachTouchListener(artistsLabel);
        attachTouchListener(tracksLabel);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchListener(View view) {
        view.setOnTouchListener(new HideKeyboardTouchListener(this));
    }
}
