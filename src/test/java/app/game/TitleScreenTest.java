package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

public class TitleScreenTest extends Player {
    private static void assertColor(Bitmap screen, int x, int y, Integer... colors) {
        assertTrue(x + "," + y, java.util.Arrays.asList(colors).contains(screen.getPixel(x, y)));
    }

    @Test
    public void startShowsTheTitleIntro() {
        frames(40);
        Bitmap screen = screen();
        assertColor(screen, 300, 350, 0xff1a3a5a); // cover
        assertColor(screen, 180, 250, 0xff40aaa0); // hero, slid in to x 120
        assertColor(screen, 30, 100, 0xffe6961e, 0xfff0b43c); // logo animation
        assertColor(screen, 440, 200, 0xff252437, 0xff35345a); // settings button in its slot
        assertColor(screen, 440, 100, 0xffffd040); // start, selected
    }
}
