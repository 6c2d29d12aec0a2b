package com.zenroro.shapes;

public class Settings {
    /** Virtual screen size that the stages are laid out in. */
    public static int WIDTH, HEIGHT;
}
