package com.zenroro.shapes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

public class Assets {
    public static TextureAtlas menuAtlas;
    public static Music music_bgmain;
    static HashMap<String, Texture> textures = new HashMap<>();

    public static void load() {
        // A new start has a new GL context: the textures of the one before are no longer valid.
        textures.clear();
        menuAtlas = new TextureAtlas("menu.atlas");
        music_bgmain = Gdx.audio.newMusic(Gdx.files.internal("bgmain.ogg"));
    }

    /** Loads name + ".png" once and hands back the same texture after. */
    public static Texture getTexture(String name) {
        Texture texture = textures.get(name);
        if (texture == null) {
            texture = new Texture(name + ".png");
            textures.put(name, texture);
        }
        return texture;
    }
}
