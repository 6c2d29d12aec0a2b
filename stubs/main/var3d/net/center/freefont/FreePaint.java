/*
 * Holds a text size and colour given to the constructor; the other style values keep their
 * defaults, since nothing in this class sets them.
 */
package var3d.net.center.freefont;

import com.badlogic.gdx.graphics.Color;

/**
 * Replacement for the FreeFont library's text style: the values MainActivity.getFontPixmap reads.
 */
public class FreePaint {
    String ttfName = "";
    int textSize;
    Color color;
    Color strokeColor;
    float strokeWidth;
    boolean underlineText, strikeThruText, fakeBoldText;

    public FreePaint(int textSize, Color color) {
        this.textSize = textSize;
        this.color = color;
    }

    public String getTTFName() {
        return ttfName;
    }

    public int getTextSize() {
        return textSize;
    }

    public Color getColor() {
        return color;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean getUnderlineText() {
        return underlineText;
    }

    public boolean getStrikeThruText() {
        return strikeThruText;
    }

    public boolean getFakeBoldText() {
        return fakeBoldText;
    }
}
