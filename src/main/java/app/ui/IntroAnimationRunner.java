package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Every step runs for 200 ms, so the title and subtitle animations finish together.
 */
public final class IntroAnimationRunner implements Runnable {
    public static final IntroAnimationRunner INSTANCE = new IntroAnimationRunner();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.back2ndText, 0.0F, 0.0F, 1.0F, 1.0F);
        androidx.emoji2.text.o_2.a(MainActivity.back2ndText, -200.0F, 0.0F, 200L);

        MainActivity.collapsedFourthTitle.setText(MusicService.onlineArtistAlbumName);
        // Slides the old title left by a third of the screen width. A width of 1080 gives -360.
        AnimationHelper2.animateTranslationAndAlpha(MainActivity.collapsedThirdTitle.animate(), -MainActivity.screenWidth / 3,
                0f, 200L);
        androidx.emoji2.text.n_2.a(MainActivity.collapsedFourthTitle.animate()
                .translationX(0f), MainActivity.fadeAlpha, 200L);

        MainActivity.back3rdText.setText(OnlineArtistFragment.artistName);
        MainActivity.back3rdText.setVisibility(View.VISIBLE);
        androidx.emoji2.text.n_2.a(TextAnimationBuilder.buildAnimator(MainActivity.back3rdText,
                0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);

        // Moves the title up by a fourteenth of the screen height. A height of 2000 gives about
        // -143.
        androidx.emoji2.text.l_2.a(MainActivity.thirdTitle.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22,
                0.57F, 0.57F, 0.0F).setDuration(200L).start();

        MainActivity.fourthTitle.setText(MusicService.onlineArtistAlbumName);
        androidx.emoji2.text.p_2.a(MainActivity.fourthTitle, 0.0F, 200L);

    }
}
