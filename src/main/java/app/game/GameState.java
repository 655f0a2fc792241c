/*
 * Holds one static flag, titleActive, shared across the game.
 */
package app.game;

public final class GameState {
    public static boolean titleActive;
}
