// Stand-in for the maker's platform settings and its "more games" portal, which can't be had:
// openMoreGames only logs the request.
package yc.platform;

import android.util.Log;

public final class GameConfig {
    public static int channel = 0;

    public static void openMoreGames() {
        Log.i("GameConfig", "more games requested");
    }
}
