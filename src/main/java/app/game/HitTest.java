/*
 * Tests a point against a RectTable control's rectangle, looked up by group and item.
 */
package app.game;

public final class HitTest {
    public static boolean contains(int group, int item, int x, int y) {
        return DrawUtil.hitRect(x, y, RectTable.getRect(group, item));
    }
}
