package com.game.theflash;

import com.badlogic.gdx.audio.Music;

public class MyUtils {
    static Music bgMusic;

    /** Loops the given music and stops the one played before. */
    public static void playBgMusic(Music music) {
        if (music == bgMusic && music.isPlaying()) return;
        if (bgMusic != null) bgMusic.stop();
        bgMusic = music;
        music.setLooping(true);
        music.play();
    }
}
