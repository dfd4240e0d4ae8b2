/*
 * Touch listener for the add-songs search area. On each touch it fades one layout out, passes the
 * other layout's animator to FadeAnimator with a target of 1, and schedules SlideFollowUpRunnable
 * for the hint on the service's shared handler. It also reveals the clear button when the field
 * already holds text. The five views come in through the constructor and are kept in final fields,
 * so one listener always drives the same set.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.iosmusicapp.MusicService;

/**
 * Reacts to every touch event, not only the first press, so the animations restart as a finger
 * moves.
 */
public final class AddSongsSearchTouchListener implements View.OnTouchListener {
    public final RelativeLayout fadingView;
    public final RelativeLayout baseView;
    public final TextView hintView;
    public final EditText searchField;
    public final ImageView clearButton;

    public AddSongsSearchTouchListener(RelativeLayout fadingView, RelativeLayout baseView, TextView hintView,
                         EditText searchField, ImageView clearButton) {
        this.fadingView = fadingView;
        this.baseView = baseView;
        this.hintView = hintView;
        this.searchField = searchField;
        this.clearButton = clearButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The fade and the delay are both 300 ms, so SlideFollowUpRunnable runs once the fade has
        // ended.
        this.fadingView.animate().alpha(0.0F).setDuration(300).start();
        FadeAnimator.fadeAndStart(this.baseView.animate(), 1.0F, 300L);
        MusicService.handler.postDelayed(new SlideFollowUpRunnable(this.hintView), 300);

        // The clear button appears only when the field has text.
        if (!this.searchField.getText().toString().isEmpty()) {
            // VISIBLE is set first so that the 100 ms fade to alpha 1 can be seen. An empty field
            // leaves the button exactly as it was.
            this.clearButton.setVisibility(View.VISIBLE);
            this.clearButton.animate().alpha(1.0F).setDuration(100).start();
        }
        // Returning false lets the touch continue to the view's own handling.
        return false;
    }
}
