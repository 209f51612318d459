/*
 * Plays one of eight bundled raw sounds, chosen by the "sUrl" extra, under the title passed as
 * "mSelect". onCreate builds a MediaPlayer for that sound, and the play and pause buttons drive
 * it. Stop releases that player and builds a fresh one for the same sound, so play works again
 * afterwards. onDestroy releases whichever player is current.
 */
package com.mironor.psturnicidae;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Play extends AppCompatActivity {

    /**
     * Holds the current player. It stays null when sUrl is not one of "1" to "8", and every
     * handler below calls it without a null check.
     */
    private MediaPlayer mp;
    String sUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("mSelect"));

        // Banner Google AdView
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The launcher must supply this extra; a missing one makes the equals calls below throw.
        sUrl = getIntent().getStringExtra("sUrl");

        // Maps each code to a raw resource; "4" goes to R.raw.i. The mapping must be kept the same
        // as the one in stopsound.
        if(sUrl.equals("1")) {
            mp = MediaPlayer.create(this, R.raw.a);
        } else if(sUrl.equals("2")) {
            mp = MediaPlayer.create(this, R.raw.b);
        } else if(sUrl.equals("3")) {
            mp = MediaPlayer.create(this, R.raw.c);
        } else if(sUrl.equals("4")) {
            mp = MediaPlayer.create(this, R.raw.i);
        } else if(sUrl.equals("5")) {
            mp = MediaPlayer.create(this, R.raw.e);
        } else if(sUrl.equals("6")) {
            mp = MediaPlayer.create(this, R.raw.f);
        } else if(sUrl.equals("7")) {
            mp = MediaPlayer.create(this, R.raw.g);
        } else if(sUrl.equals("8")) {
            mp = MediaPlayer.create(this, R.raw.h);
        }
    }

    /**
     * start() resumes from the paused position after pausesound, or plays from the beginning on a
     * new player.
     */
    public void playsound(View v) {
        mp.start();
    }

    public void pausesound(View v) {
        mp.pause();
    }

    public void stopsound(View v) {
        // A stopped MediaPlayer cannot start again until it is prepared. Releasing it and calling
        // MediaPlayer.create, which returns a prepared player, lets the next playsound start from
        // the beginning.
        mp.stop();
        mp.release();

        if(sUrl.equals("1")) {
            mp = MediaPlayer.create(this, R.raw.a);
        } else if(sUrl.equals("2")) {
            mp = MediaPlayer.create(this, R.raw.b);
        } else if(sUrl.equals("3")) {
            mp = MediaPlayer.create(this, R.raw.c);
        } else if(sUrl.equals("4")) {
            mp = MediaPlayer.create(this, R.raw.i);
        } else if(sUrl.equals("5")) {
            mp = MediaPlayer.create(this, R.raw.e);
        } else if(sUrl.equals("6")) {
            mp = MediaPlayer.create(this, R.raw.f);
        } else if(sUrl.equals("7")) {
            mp = MediaPlayer.create(this, R.raw.g);
        } else if(sUrl.equals("8")) {
            mp = MediaPlayer.create(this, R.raw.h);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player. After stopsound this is the newer player, since the old one is
        // already released.
        mp.release();
    }
}
