package com.zenroro.shapes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.theflash.TImage;

public class PopWindows {
    /** A full-screen dimming image with a "waiting" image in the middle. */
    public static Group getWaiting() {
        Group group = new Group();
        new TImage(Assets.getTexture("mask")).add(group);
        center(new TImage(Assets.getTexture("waiting")).add(group));
        return group;
    }

    static TImage center(TImage image) {
        return image.pos((Settings.WIDTH - image.getWidth()) / 2, (Settings.HEIGHT - image.getHeight()) / 2);
    }
}
