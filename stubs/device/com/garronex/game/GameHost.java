/*
 * Starts MainActivity under Robolectric and creates and sizes the libgdx surface by hand. It lets
 * tests draw frames, list the visible pictures by texture name and send taps and keys to the game
 * view.
 */
package com.garronex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zenroro.shapes.MyGame;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in (tests only): starts the app as Android does, plays the GL surface with a GL
 * that draws nothing, draws frames, and turns taps and keys into real events on the game view.
 */
public class GameHost {
    static int names;
    static final GL10 gl10 = proxy(GL10.class, (method, args) ->
            method.equals("glGetString") && (int) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : null);
    /**
     * Unlike a real GL, this proxy draws nothing. It hands out increasing names, reports every
     * shader compiled and linked and every framebuffer complete, and gives 4096 as the largest
     * texture size.
     */
    static final GL20 gl20 = proxy(GL20.class, (method, args) -> {
        if (method.startsWith("glGen") && args.length == 0 || method.equals("glCreateShader") || method.equals("glCreateProgram")) {
            return ++names;
        }
        switch (method) {
            case "glGetShaderiv":
            case "glGetProgramiv":
                int status = (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0;
                ((IntBuffer) args[2]).put(0, status);
                return null;
            case "glGetIntegerv":
                if ((int) args[0] == GL20.GL_MAX_TEXTURE_SIZE) ((IntBuffer) args[1]).put(0, 4096);
                return null;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
        }
        return null;
    });

    public final MainActivity activity;
    final AndroidGraphics graphics;

    public GameHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(gl20);
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, 2272, 1280);
        frames(2);
    }

    /** A proxy of type that answers what answer gives, else 0, false, "" or null. */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            Object value = answer.apply(method.getName(), args == null ? new Object[0] : args);
            Class<?> returns = method.getReturnType();
            if (value != null || returns == void.class) return value;
            if (returns == String.class) return "";
            if (!returns.isPrimitive()) return null;
            return returns == boolean.class ? (Object) false : (Object) 0;
        });
    }

    /** Draws n frames, each 1/30 s apart, and runs what the UI thread was handed meanwhile. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34));
            graphics.onDrawFrame(gl10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the SDK stand-in logged: its ads and the game's events. */
    public List<String> sdkLog() {
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDK")) log.add(item.msg);
        return log;
    }

    public Object screen() {
        return MyGame.mGame.getScreen();
    }

    public Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** Every visible picture on the stage, as "name x y". */
    public List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Actor actor : actors(null)) {
            Vector2 at = actor.localToStageCoordinates(new Vector2());
            shown.add(name(actor) + " " + Math.round(at.x) + " " + Math.round(at.y));
        }
        return shown;
    }

    /** The visible pictures of that name, or all of them for null, in drawing order. */
    public List<Actor> actors(String name) {
        List<Actor> found = new ArrayList<>();
        collect(stage().getRoot(), name, found);
        return found;
    }

    void collect(Group group, String name, List<Actor> found) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            if (actor instanceof Group) collect((Group) actor, name, found);
            else if (name == null || name.equals(name(actor))) found.add(actor);
        }
    }

    static String name(Actor actor) {
        TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
        if (region instanceof TextureAtlas.AtlasRegion) return ((TextureAtlas.AtlasRegion) region).name;
        return ((FileTextureData) region.getTexture().getTextureData()).getFileHandle().nameWithoutExtension();
    }

    public void tap(String name) {
        tap(actors(name).get(0));
    }

    public void tap(Actor actor) {
        touch(MotionEvent.ACTION_DOWN, actor);
        touch(MotionEvent.ACTION_UP, actor);
        frames(1);
    }

    /** A finger going down on or up from the middle of actor. */
    public void touch(int action, Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        stage().stageToScreenCoordinates(at);
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at.x, at.y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void key(int keyCode) {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }
}
