/*
 * Builds the online music screen. onCreateView binds views and prepares a hidden search sheet.
 * When wifi or mobile data is connected, it starts a shimmer and calls loadSongsFromFirebase,
 * which registers a value listener on the "Songs" node. Each snapshot runs showCatalogue, which
 * rebuilds the static MusicService online lists, fills three grids and swaps the shimmer for the
 * content. A cancelled read shows the connection message instead. Typing rebuilds searchResults
 * through filterSongs for the shared searchAdapter, and these listeners rely on views bound in
 * onCreateView.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arslan.musicappios.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.h_2;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicListAdapter;
import com.zenratix.iosmusicapp.MusicService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Fragment for the online music screen: album, artist and recently added sections, plus a search
 * sheet that filters MusicService.onlineSongs. Content loads only if the network check passes when
 * the view is created.
 */
public class OnlineMusicFragment extends Fragment{
    public static final int ZERO = 0;
    /**
     * The shimmer runs while the catalogue loads, and showCatalogue, onCancelled and the offline
     * branch each stop and hide it.
     */
    public ShimmerFrameLayout shimmer;
    public RecyclerView recentRecycler,albumsRecycler,artistsRecycler;
    public TextView connectionText,albumsMoreText,artistsMoreText,recentMoreText,cancelSearchText;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEdit;
    public RelativeLayout searchRelative,bottomSheet,searchBox;
    public ImageView cancelImage;
    public LinearLayout onlineLayout;

    public RecyclerView searchSongsRecycler;
    public MusicListAdapter searchAdapter;
    /**
     * A new list is made on every text change because filterSongs only appends, and
     * searchAdapter.items then points at the newest one.
     */
    public ArrayList<SongItem> searchResults = new ArrayList<>();
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_online_music, container, false);

        shimmer = view.findViewById(R.id.shimmer);
        searchEdit = view.findViewById(R.id.etSearchOnline);
        searchRelative = view.findViewById(R.id.relativeSearchOnline);
        searchBox = view.findViewById(R.id.relativeSearchOnlineBox);
        cancelImage = view.findViewById(R.id.imCancel);
        // The cancel icon, search box and cancel label start invisible, and the label also sits 20
        // pixels to the right since setTranslationX takes pixels.
        cancelImage.setVisibility(View.GONE);
        searchBox.setAlpha(0f);
        cancelSearchText = view.findViewById(R.id.tvCancelSearchOnline);
        cancelSearchText.setTranslationX(20);
        cancelSearchText.setAlpha(0f);
        albumsRecycler = view.findViewById(R.id.recyclerViewAlbumsOnline);
        artistsRecycler = view.findViewById(R.id.recyclerViewArtistsOnline);
        recentRecycler = view.findViewById(R.id.recyclerViewRecentOnline);

        albumsMoreText = view.findViewById(R.id.tvAlbumsMore);
        artistsMoreText = view.findViewById(R.id.tvArtistsMore);
        recentMoreText = view.findViewById(R.id.tvRecentlyAddedMore);

        connectionText = view.findViewById(R.id.tvConnection);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        searchEdit = view.findViewById(R.id.etSearchOnline);

        onlineLayout = view.findViewById(R.id.linearLayoutOnlineMusic);
        searchBox.setAlpha(0f);

        cancelSearchText.setTranslationX(20);
        cancelSearchText.setAlpha(0f);

        searchRelative = view.findViewById(R.id.relativeSearchOnline);

        // region Search Songs on Listeners
        bottomSheet = view.findViewById(R.id.relativeLayoutBottomSheet);
        searchSongsRecycler = view.findViewById(R.id.recyclerViewSearchSongs);
        // BottomSheetBehavior.from requires bottomSheet to be a direct child of a
        // CoordinatorLayout using this behaviour, and throws otherwise.
        BottomSheetBehavior<RelativeLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The peek height is the screen height less 300 dp in pixels: with screenHeight 2000 and
        // density 3.0 it is 2000 - 900 = 1100, and the cast drops any fraction.
        int peekHeight = (int) (MainActivity.screenHeight - 300 * MainActivity.density);
        sheetBehavior.setPeekHeight(peekHeight, true);
        // The sheet starts hidden, and the touch listener on the search field and the click
        // listener on the cancel label both receive this same behaviour object.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        searchAdapter = new MusicListAdapter(getContext());
        getContext();
        searchSongsRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));

        searchEdit.setOnTouchListener(new SheetTouchListener(this,sheetBehavior));
        cancelSearchText.setOnClickListener(new SheetClickListener(this,sheetBehavior));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchResults = new ArrayList<>();
                // This reads the field itself rather than s, but both hold the same text during
                // this callback.
                if(!searchEdit.getText().toString().isEmpty())
                {
                    filterSongs(searchEdit.getText().toString(),searchResults);
                    // The icon is made visible first, so its fade to alpha 1 over 100 ms can be
                    // seen.
                    cancelImage.setVisibility(View.VISIBLE);
                    cancelImage.animate().alpha(1f).setDuration(100).start();
                }
                else
                {
                    // For empty text the icon only fades to alpha 0 over 100 ms, and its
                    // visibility is not changed here.
                    cancelImage.animate().alpha(0f).setDuration(100).start();

                    // A fixed string is searched here, so results hold only songs whose lowercased
                    // title contains it, not every song as empty text would give.
                    filterSongs("ZooZooZooZooZooZooZoo",searchResults);
                    MusicService.handler.postDelayed(new ViewUpdateRunnable(OnlineMusicFragment.this, 0),100);
                }
                Log.i("CheckCalling", ""+searchResults.size());
                // On each keystroke the adapter takes the new list, is notified, and is set on the
                // recycler again.
                searchAdapter.items = searchResults;
                searchAdapter.notifyDataSetChanged();
                searchSongsRecycler.setAdapter(searchAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancelImage.setOnClickListener(new FragmentClickListener(this, 0));
        //endregion

        if (isNetworkAvailable()) {
            connectionText.setVisibility(View.GONE);
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
            // If the shimmer's show flag is off, it is switched on and the shimmer started again,
            // so the shimmer is both flagged shown and running.
            if(!shimmer.mShowShimmer)
            {
                shimmer.mShowShimmer=true;
                shimmer.startShimmer();
            }
            // This call returns after registering, and the catalogue arrives later through
            // showCatalogue while the shimmer runs.
            loadSongsFromFirebase();
        } else {
            // When offline, the content and shimmer are hidden and only the connection message is
            // shown.
            onlineLayout.setVisibility(View.GONE);
            shimmer.stopShimmer();
            shimmer.hideShimmer();
            shimmer.setVisibility(View.GONE);
            connectionText.setVisibility(View.VISIBLE);
        }

        // The albums and recent rows use LoadMoreClickListener modes 0 and 1, while the artists
        // row uses FragmentClickListener mode 1, whose mode 0 serves the cancel icon.
        albumsMoreText.setOnClickListener(new LoadMoreClickListener(this, 0));
        artistsMoreText.setOnClickListener(new FragmentClickListener(this, 1));

        recentMoreText.setOnClickListener(new LoadMoreClickListener(this,1));

        // Pull-to-refresh is handled by a ValueSetterCallback that receives this fragment.
        swipeRefresh.setOnRefreshListener(new ValueSetterCallback(this));

        return view;
    }

    /**
     * Appends every online song whose title contains the text, ignoring case under the default
     * locale. Order follows MusicService.onlineSongs. The list is not cleared first, so callers
     * pass a fresh one. A null title throws.
     */
    public void filterSongs(String text, ArrayList<SongItem> filteredList) {
        // Empty text would add every song, since any string contains the empty string, and the
        // text is lowercased again for each song. For example, "love" matches "Lovely Day" but not
        // "Hello".
        for (SongItem item : MusicService.onlineSongs) {
            if (item.title.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
    }

    // Registers a value listener on the "Songs" node of the realtime database
    public void loadSongsFromFirebase() {
        // getInstance returns the default app and throws IllegalStateException if it was never
        // initialised, and checkNotDeleted throws once the app has been deleted.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        // Without a configured URL the project ID is required, and if it is also absent a
        // DatabaseException is thrown.
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.checkNotDeleted();
            databaseUrl = s.b_2.a(builder, firebaseApp.options.projectId, "-default-rtdb.firebaseio.com");
        }
        FirebaseDatabase database;
        // The lookup runs under the FirebaseDatabase class lock, so concurrent callers obtain the
        // instance one at a time.
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
            // The URL must name the database root: any path after the host, such as /Songs, throws
            // a DatabaseException that quotes that path.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = databaseComponent.get(parsedUrl.repoInfo);
        }
        // The repo is created once under the database's own lock and is reused by later calls.
        synchronized (database) {
            if (database.repo == null) {
                Objects.requireNonNull(database.repoInfo);
                database.repo = RepoManager.createRepo(database.config, database.repoInfo, database);
            }
        }
        // "Songs" is checked as a valid root path string before the path and reference are built.
        Validation.validateRootPathString("Songs");
        Path songsPath = new Path("Songs");
        Repo repo;
        Query songsRef = new DatabaseReference(repo = database.repo, songsPath);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every snapshot of the node, the first one and each later change, rebuilds the
                // whole catalogue.
                showCatalogue(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The catalogue can't be read: the same message as offline.
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                onlineLayout.setVisibility(View.GONE);
                connectionText.setVisibility(View.VISIBLE);
            }
        };
        // The registration binds the repo, the listener and a query spec made from the Songs path
        // and the reference's params.
        ValueEventRegistration registration = new ValueEventRegistration(repo, listener, new QuerySpec(songsPath, songsRef.params));
        ZombieEventManager registrationManager = ZombieEventManager.defaultInstance;
        // Bookkeeping runs under the lock on the global registrations map, where each registration
        // is filed under itself and a list is created on first use.
        synchronized (registrationManager.globalEventRegistrations) {
            List<EventRegistration> registrations = registrationManager.globalEventRegistrations.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registrationManager.globalEventRegistrations.put(registration, registrations);
            }
            registrations.add(registration);
            // A non-default query is also filed under the default query at the same path, so both
            // keys lead to it.
            if (!registration.getQuerySpec().isDefault()) {
                EventRegistration defaultRegistration = registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().path));
                List<EventRegistration> defaultRegistrations = registrationManager.globalEventRegistrations.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registrationManager.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.isUserInitiated = true;
            // These asserts require that the new registration is neither zombied nor already has a
            // listener, after which the manager becomes its listener.
            Utilities.hardAssert(!registration.isZombied(), "");
            Utilities.hardAssert(registration.listener == null, "");
            registration.listener = registrationManager;
        }
        // The h_2 task holding the reference and registration is queued through scheduleNow, so
        // this method returns before any data arrives.
        repo.scheduleNow(new h_2(songsRef, registration));
    }
    /**
     * Fills the online lists from the "Songs" node, whose children each hold a song's songDetails
     * fields and its cover URL ("artUrl") as text: every song (onlineSongs), the first song of each
     * album (onlineAlbums) and of each artist (onlineArtists), and all songs newest first
     * (latestOnlineSongs, the node's last children being the latest added). Then the three rows are
     * shown.
     */
    public void showCatalogue(DataSnapshot songsNode) {
        // The static lists are replaced rather than cleared, so earlier holders of the old lists
        // keep the previous catalogue.
        MusicService.onlineSongs = new ArrayList<>();
        MusicService.onlineAlbums = new ArrayList<>();
        MusicService.onlineArtists = new ArrayList<>();
        // These hold names already seen, checked with List.contains, so each album and artist
        // keeps only its first song. For example, songs A and B on album X and C on album Y give
        // onlineAlbums [A, C].
        ArrayList<String> albums = new ArrayList<>();
        ArrayList<String> artists = new ArrayList<>();
        for (DataSnapshot song : songsNode.getChildren()) {
            // FirebaseValueReader throws when a child is missing, which ends this loop with the
            // lists only partly filled and the grids not updated.
            SongItem item = new SongItem(FirebaseValueReader.getStringValue(song, "track"),
                    FirebaseValueReader.getStringValue(song, "path"), FirebaseValueReader.getStringValue(song, "title"),
                    FirebaseValueReader.getStringValue(song, "artist"), FirebaseValueReader.getStringValue(song, "album"),
                    FirebaseValueReader.getStringValue(song, "duration"), FirebaseValueReader.getStringValue(song, "dateAdded"),
                    FirebaseValueReader.getStringValue(song, "id"), FirebaseValueReader.getStringValue(song, "year"),
                    FirebaseValueReader.getStringValue(song, "composer"), FirebaseValueReader.getStringValue(song, "isMusic"),
                    FirebaseValueReader.getStringValue(song, "artUrl"));
            MusicService.onlineSongs.add(item);
            if (!albums.contains(item.album)) {
                albums.add(item.album);
                MusicService.onlineAlbums.add(item);
            }
            if (!artists.contains(item.artist)) {
                artists.add(item.artist);
                MusicService.onlineArtists.add(item);
            }
        }
        // The list is copied before reversing so onlineSongs keeps node order: children s1, s2, s3
        // give latestOnlineSongs s3, s2, s1.
        MusicService.latestOnlineSongs = new ArrayList<>(MusicService.onlineSongs);
        Collections.reverse(MusicService.latestOnlineSongs);
        // Each row gets a vertical three-column grid and a new adapter over the matching static
        // list.
        albumsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        albumsRecycler.setAdapter(new AlbumsGridAdapter(getContext(), MusicService.onlineAlbums));
        artistsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        artistsRecycler.setAdapter(new ArtistGridAdapter(getContext(), MusicService.onlineArtists));
        recentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recentRecycler.setAdapter(new RecentGridAdapter(getContext(), MusicService.latestOnlineSongs));
        // Only once the grids are set is the shimmer stopped and the content shown.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        onlineLayout.setVisibility(View.VISIBLE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device lacks, so each result is
        // null-checked.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The result is true when either wifi or mobile is connected, and other network types are
        // not checked.
        return (wifiInfo != null && wifiInfo.isConnected()) | (mobileInfo != null && mobileInfo.isConnected());
    }
}
