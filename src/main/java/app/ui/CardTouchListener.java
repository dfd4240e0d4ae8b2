/*
 * Gives a card a press-and-release animation and tints a seek bar while the card is touched. The
 * card and seek bar come in through the constructor. On each event, onTouch reads the shared
 * MusicService player and current index to decide whether to animate and how. It always returns
 * false, so the view's own touch handling still runs after it.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class CardTouchListener implements View.OnTouchListener {
    public final CardView card;
    public final SeekBar seekBar;

    public CardTouchListener(CardView card, SeekBar seekBar) {
        this.card = card;
        this.seekBar = seekBar;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CardView card = this.card;
        SeekBar seekBar = this.seekBar;
        MediaPlayer mediaPlayer = MusicService.mediaPlayer;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The card moves only when a track is selected (index not -1) and a player exists.
                // The red tint below is applied either way.
                if (MusicService.currentIndex != -1 && mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // While playing, the press lifts the card by 30 dp and scales it to 1.1
                        // with an overshoot. Multiplying by density turns dp into pixels, so at
                        // density 3 the lift is -90 px.
                        card.animate()
                                .translationY(-30 * MainActivity.density)
                                .scaleX(1.1f)
                                .scaleY(1.1f)
                                .setDuration(500)
                                .setInterpolator(new OvershootInterpolator())
                                .start();
                    } else {
                        // While paused, the card lifts higher (40 dp) and keeps its normal size,
                        // with a shorter 300 ms deceleration.
                        card.animate()
                                .translationY(-40 * MainActivity.density)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                }

                card.invalidate();
                seekBar.getProgressDrawable().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);
                break;

            // On release, a playing card settles back to its rest position at scale 1.25, which is
            // larger than its pressed size of 1.1. A paused card returns to scale 1.
            case MotionEvent.ACTION_UP:
                if (MusicService.currentIndex != -1 && mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        card.animate()
                                .translationY(0)
                                .scaleY(1.25f)
                                .scaleX(1.25f)
                                .setDuration(500)
                                .setInterpolator(new OvershootInterpolator())
                                .start();
                    } else {
                        card.animate()
                                .translationY(0)
                                .scaleY(1f)
                                .scaleX(1f)
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                }

                card.invalidate();
                seekBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                break;

            // Moves and any other action leave the card and the tint as they are, and skip the
            // seek bar redraw.
            default:
                return false;
        }

        // Redraws the seek bar so the new colour filter shows at once.
        seekBar.invalidate();
        return false;
    }
}
