/*
 * Keeps the pressed keys in one static int; isPressed is true when any bit of the mask is set.
 */
package app.game;

/**
 * The keys pressed since the last clear, as bits: 1 up, 2 down, 4 left, 8 right, 16 centre,
 * 0x10000 left soft, 0x20000 back, 0x40000 fire. GameEngine sets them and clears them each frame.
 */
public final class KeyInput {
    static int keys;

    public static boolean isPressed(int mask) {
        return (keys & mask) != 0;
    }

    public static void clear() {
        keys = 0;
    }
}
