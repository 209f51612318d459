/*
 * Robolectric tests drive the sound menu and the Play screen through their views. launch starts
 * MainActivity from the package's launch intent, and view reaches buttons by position. idle
 * advances the paused main looper so posted work runs, including the interstitial's close callback
 * and media playback time. play chains these steps to open Play for one sound, and player reads
 * Play's private mp field so tests can check that MediaPlayer's shadow state and position.
 */
package com.mironor.psturnicidae;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher entry resolves to MainActivity before the activity is built
        // from that intent.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Views in layout order: sound n is n - 1 on the menu; Play, Pause, Stop are 1 to 3 on Play. */
    static TextView view(Activity activity, int i) {
        // Views are found by index among the banner's siblings, so inserting a view before them
        // shifts every index used here.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.adView).getParent()).getChildAt(i);
    }

    static void idle(long millis) {
        // Runs tasks due within millis and moves the clock forward. idle(0) runs only tasks
        // already posted, such as the interstitial close.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Opens Play as sound n does; the media info stands in for the device's decoder. */
    static Play play(int n) {
        // Gives every source a 2000 ms duration with no preparation delay. It must be set before
        // Play's setup creates its player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = launch();
        view(main, n - 1).performClick();
        // Play is started only after the posted close callback runs, so getNextStartedActivity
        // would be null without this.
        idle(0);
        return Robolectric.buildActivity(Play.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static MediaPlayer player(Play play) {
        // Reads the field at call time, so after Stop it returns the replacement player.
        return ReflectionHelpers.getField(play, "mp");
    }

    @Test
    public void menuShowsEightSoundsABannerAndRequestsTheInterstitial() {
        MainActivity main = launch();
        for (int n = 1; n <= 8; n++) {
            assertEquals("Sound " + n, view(main, n - 1).getText());
        }
        // A non-null request shows loadAd was called on the banner.
        assertNotNull(((AdView) main.findViewById(R.id.adView)).request);
        assertEquals(main.getString(R.string.interstitial_full_screen), main.mInterstitialAd.adUnitId);
    }

    @Test
    public void choosingOpensPlayAfterTheInterstitialClosesThenAtOnce() {
        MainActivity main = launch();
        view(main, 2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Play.class.getName(), intent.getComponent().getClassName());
        assertEquals("Play Sound 3", intent.getStringExtra("mSelect"));
        assertEquals("3", intent.getStringExtra("sUrl"));
        // This second choice starts Play at once, without waiting for the looper.
        view(main, 6).performClick();
        assertEquals("7", shadowOf(main).getNextStartedActivity().getStringExtra("sUrl"));
        idle(0);
        // Idling again confirms no extra Play start was queued by the earlier interstitial.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void playShowsTheTitleABannerAndPreparesTheSoundOfEachButtonsCode() {
        int[] sounds = {R.raw.a, R.raw.b, R.raw.c, R.raw.i, R.raw.e, R.raw.f, R.raw.g, R.raw.h};
        for (int n = 1; n <= 8; n++) {
            Play play = play(n);
            assertEquals("Play Sound " + n, view(play, 0).getText());
            assertNotNull(((AdView) play.findViewById(R.id.adView)).request);
            assertEquals(sounds[n - 1], shadowOf(player(play)).getSourceResId());
        }
    }

    @Test
    public void playStartsTheSound() {
        Play play = play(4);
        view(play, 1).performClick();
        assertTrue(player(play).isPlaying());
        // onDestroy is protected, so it is invoked by reflection. The player is expected to be
        // released to END.
        ReflectionHelpers.callInstanceMethod(play, "onDestroy");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(play)).getState());
    }

    @Test
    public void pauseKeepsThePositionAndPlayResumesThere() {
        Play play = play(2);
        view(play, 1).performClick();
        idle(500);
        view(play, 2).performClick();
        idle(500);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player(play)).getState());
        view(play, 1).performClick();
        idle(300);
        // 500 ms played, 500 ms paused and not counted, then 300 ms more gives 800.
        assertEquals(800, player(play).getCurrentPosition());
    }

    @Test
    public void stopLeavesAFreshPlayerOfTheSameSoundAtTheStart() {
        Play play = play(6);
        MediaPlayer first = player(play);
        view(play, 1).performClick();
        idle(500);
        view(play, 3).performClick();
        // Stop releases the first player, and the field now holds a new player for R.raw.f.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.f, shadowOf(player(play)).getSourceResId());
        view(play, 1).performClick();
        idle(300);
        // The new player counts from zero, giving 300 rather than 800.
        assertEquals(300, player(play).getCurrentPosition());
    }
}
