/*
 * Builds the rows of a menu list from a list of label strings. Each row is drawn a little wider
 * than the screen and carries a check image that reflects a saved preference for its label.
 * onCreateViewHolder inflates a row and caches its views in a MenuViewHolder. onBindViewHolder
 * fills in the label, highlights the row that matches selectedItem and posts ColorizeViewsTask on
 * MusicService.handler 300 ms later, picks the check image, and attaches an ItemClickHandler for
 * that position. getItemViewType returns the position, so every position is its own view type and
 * the recycler reuses a holder only for the same position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter {
    /**
     * The labels double as the keys for the selected-row match and for the check-image switch in
     * onBindViewHolder.
     */
    public final ArrayList<String> items;

    public MainMenuAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    public final Context context;
    /**
     * barText is shared by all rows: each MenuViewHolder constructor overwrites it, so it refers
     * to the label of the most recently created row (ActionClickListener4 slides it). Each row's
     * own views are the fields of its MenuViewHolder, which onBindViewHolder writes into.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView barText;
    /**
     * Matched against each row's label by text, so any row whose label equals this value is
     * highlighted, including duplicates.
     */
    public String selectedItem ="";

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView barText;
        public LinearLayout barLayout;
        public ImageView checkBox;
        public ImageView barImage;

        public MenuViewHolder(View itemView) {
            super(itemView);

            // Initialize views for each menu item here
            barLayout = itemView.findViewById(R.id.linearLayoutBarMain);
            TextView bLine= itemView.findViewById(R.id.tvBarLine);
            LinearLayout barLayout2= itemView.findViewById(R.id.linearLayoutBarMain2);
            // The minimum width is the screen width plus 25 dp. For example, a width of 1080 at
            // density 2.75 gives 1148.75, which the cast truncates to 1148 px.
            barLayout.setMinimumWidth((int) (MainActivity.screenWidth +25*MainActivity.density));
            barLayout2.setMinimumWidth((int) (MainActivity.screenWidth +25*MainActivity.density));
            bLine.setWidth((int) (MainActivity.screenWidth +25*MainActivity.density));
            barText = itemView.findViewById(R.id.tvBarMain);
            MainMenuAdapter.barText = barText;
            barImage = itemView.findViewById(R.id.imBarMain);
            checkBox =itemView.findViewById(R.id.checkBoxBarMain);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position stops the recycler from handing one row's holder to another
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflateItem(parent, R.layout.main_item, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        menuHolder.barText.setText(items.get(position));
        // The selection is found by comparing label text, not by position.
        if (selectedItem.equals(items.get(position)))
        {
            // Highlight the selected item; the delayed task runs afterwards
            LinearLayout barLayoutRef = menuHolder.barLayout;
            TextView barTextRef = menuHolder.barText;
            ImageView bImage = menuHolder.barImage;
            barLayoutRef.setBackgroundColor(context.getResources().getColor(R.color.red));
            barTextRef.setTextColor(Color.WHITE);
            bImage.setColorFilter(Color.WHITE);
            // The task receives this row's own views rather than the static barText, so it acts on
            // the highlighted row.
            MusicService.handler.postDelayed(new ColorizeViewsTask(this, barLayoutRef, barTextRef, bImage), 300L);
    }
        ImageView checkBox = menuHolder.checkBox;
        // Labels other than these six keep whatever check image the layout or an earlier bind left
        // on the view.
        switch (items.get(position)){
            case "Cloud":
                // Each label reads its own int preference, "checkBox" + label + "Checked". Any
                // nonzero value shows the red check, and zero or a missing key shows the empty
                // circle.
                if (MainActivity.prefs.getInt("checkBoxCloudChecked", 0) != 0) //This sets the correct image for check box
            {
                checkBox.setBackgroundResource(R.drawable.checkred);
            } else {
                checkBox.setBackgroundResource(R.drawable.empty_circle);
            }
            break;
            case "Songs":
                if (MainActivity.prefs.getInt("checkBoxSongsChecked", 0) != 0) //This sets the correct image for check box
                {
                    checkBox.setBackgroundResource(R.drawable.checkred);
                } else {
                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                }
                break;
                case "Playlists":
                    if (MainActivity.prefs.getInt("checkBoxPlaylistsChecked", 0) != 0) //This sets the correct image for check box
                    {
                        checkBox.setBackgroundResource(R.drawable.checkred);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.empty_circle);
                    }
                    break;
                    case "Composers":
                if (MainActivity.prefs.getInt("checkBoxComposersChecked", 0) != 0) //This sets the correct image for check box
                        {
                            checkBox.setBackgroundResource(R.drawable.checkred);
                        } else {
                            checkBox.setBackgroundResource(R.drawable.empty_circle);
                        }
                           break;
                            case "Artists":
                if (MainActivity.prefs.getInt("checkBoxArtistsChecked", 0) != 0) //This sets the correct image for check box
            {
                checkBox.setBackgroundResource(R.drawable.checkred);
            } else {
                checkBox.setBackgroundResource(R.drawable.empty_circle);
            }
            break;
                                case "Albums":
                if (MainActivity.prefs.getInt("checkBoxAlbumsChecked", 0) != 0) //This sets the correct image for check box
            {
                checkBox.setBackgroundResource(R.drawable.checkred);
            } else {
                checkBox.setBackgroundResource(R.drawable.empty_circle);
            }
            break;
        }

            // A new listener is attached on every bind, carrying the position the row had at bind
            // time.
            menuHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        }

    /**
     * Passes the message to a SlideFollowUpRunnable that runs 200 ms later on the shared service
     * handler.
     */
    public void scheduleMessage(String message) {
        MusicService.handler.postDelayed(new SlideFollowUpRunnable(message), 200);
    }

}
