/*
 * Extends Image with setters that return the image itself, so a screen can add, place, size and
 * colour a picture and make it a button in one chained expression. isButton adds a ClickListener
 * that hands this image to the given action and, for type 1, scales the image to 0.9 about its
 * centre while it is pressed.
 */
package com.game.theflash;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * An image whose setters chain, so a picture or a button is built in one line.
 */
public class TImage extends Image {
    public interface ClickAction {
        void clicked(TImage image);
    }

    public TImage(Texture texture) {
        super(texture);
    }

    public TImage(TextureRegion region) {
        super(region);
    }

    public TImage add(Stage stage) {
        stage.addActor(this);
        return this;
    }

    public TImage add(Group group) {
        group.addActor(this);
        return this;
    }

    public TImage pos(float x, float y) {
        setPosition(x, y);
        return this;
    }

    /**
     * Changes the size, not the scale: a 200x100 image with scale 0.5 becomes 100x50.
     */
    public TImage sizeScale(float scale) {
        setSize(getWidth() * scale, getHeight() * scale);
        return this;
    }

    public TImage color(Color color) {
        setColor(color);
        return this;
    }

    public TImage visiable(boolean visible) {
        setVisible(visible);
        return this;
    }

    /** Runs action on a click; type 1 also shrinks the image a little while it is pressed. */
    public TImage isButton(ClickAction action, int type) {
        // The origin is taken from the size at the time of this call, so the press shrink is
        // centred only if sizeScale ran before isButton.
        setOrigin(getWidth() / 2, getHeight() / 2);
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only type 1 shrinks the image. ParentMode passes 0 for its full-screen mask,
                // which then only reacts to clicks.
                if (type == 1) setScale(0.9f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The scale is reset to 1 on every touch up, whatever the type, so a press that
                // slides off the image still restores it.
                setScale(1);
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener calls this only when the finger lifts while still over the image,
                // so a press dragged away runs no action.
                action.clicked(TImage.this);
            }
        });
        return this;
    }
}
