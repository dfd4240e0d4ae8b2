/*
 * Runs one of two deferred UI actions, picked by the constructor used. Mode 0 slides a pair of
 * frame layouts and then posts a follow-up, while mode 1 hands a stored string to a listener. The
 * target and payload fields hold the objects for whichever mode was set, and run() casts them
 * back.
 */
package app.ui;

import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class AnimationTask implements Runnable {
    public final Object payload;
    public final Object target;
    public final int mode;

    public AnimationTask(u6.b_2.a_2 listener, String title) {
        this.mode = 1;
        this.target = listener;
        this.payload = title;
    }

    public AnimationTask(FrameLayout currentLayout, FrameLayout newLayout) {
        this.mode = 0;
        this.target = currentLayout;
        this.payload = newLayout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FrameLayout currentLayout = (FrameLayout) this.target;
                FrameLayout newLayout = (FrameLayout) this.payload;
                // Moves the outgoing layout left by a quarter of the screen width, so a width of
                // 1080 gives -270. At the same time the incoming layout slides to translation 0.
                currentLayout.animate().translationX(-(MainActivity.screenWidth / 4)).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
                newLayout.animate().translationX(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
                // Posted at 400 ms so it runs after both 200 ms slides have ended.
                MusicService.handler.postDelayed(new SlideFollowUpRunnable(currentLayout), 400);
                return;
            default:
                ((u6.b_2.a_2) this.target).a((String) this.payload);
                return;
        }
    }
}
