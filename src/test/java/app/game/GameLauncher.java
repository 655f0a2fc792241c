/*
 * Drives the game inside Robolectric from the input words on the command line and saves the screen
 * as PNG files, so a session can be replayed and inspected without a device.
 */
package app.game;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The game's start here, where there is no device: mvn test -Dtest=GameLauncher -Dinput="..."
 * Input words: up, down, left, right, center, menu, back (keys), x,y (a tap), or a number of frames
 * to wait. The screen after the start and after each word is saved as target/screens/NN.png.
 */
public class GameLauncher extends Player {
    @Test
    public void play() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // The first picture shows the title after 40 frames of intro.
        frames(40);
        save(dir, 0);
        int step = 1;
        // Empty input splits into one empty word, which saves nothing, so only 00.png is written.
        for (String word : System.getProperty("input", "").trim().split("\\s+")) {
            if (word.matches("\\d+")) {
                frames(Integer.parseInt(word));
            } else if (word.contains(",")) {
                String[] xy = word.split(",");
                tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                // Four frames let the result show before the screen is saved.
                frames(4);
            } else if (!word.isEmpty()) {
                // "center" maps to KEYCODE_DPAD_CENTER, "menu" and "back" to KEYCODE_MENU and
                // KEYCODE_BACK, and every other word to KEYCODE_DPAD_ plus the word, all
                // upper-cased.
                press(KeyEvent.keyCodeFromString("KEYCODE_" + (word.equals("center") ? "DPAD_CENTER"
                        : word.equals("menu") || word.equals("back") ? word : "DPAD_" + word).toUpperCase()));
                frames(4);
            } else {
                continue;
            }
            save(dir, step++);
        }
    }

    private void save(File dir, int step) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", step)))) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
