/*
 * Runs the fight against one enemy at a time, whose health grows with each cleared stage. init
 * loads the saved gameVars when continuing and sets up the hero and the enemy. update and
 * handlePointer both lead to strike, which writes gameVars to the "save" preferences whenever a
 * stage is cleared. All state is static, and the stage count lives in GameEngine.gameVars at index
 * 0.
 */
package app.game;

import android.content.SharedPreferences;

import com.yc.space.core.YCActivity;

import javax.microedition.lcdui.Graphics;

import app.audio.MusicManager;

/**
 * The fight the title hands over to: the hero against one enemy a stage. Confirm or a tap on the
 * enemy strikes it; every 30 frames the enemy strikes back. A cleared stage is saved.
 */
public final class BattleScene {
    private static final int STAGE = 0; // gameVars index of the cleared stages
    private static final int HERO_HEALTH = 5;
    private static final short[] ENEMY = {420, 200, 80, 120};
    /** 0 a new game, 1 continue from the saved gameVars. */
    public static int startMode;
    static int heroHealth;
    static int enemyHealth;
    private static int timer;

    public static void init() {
        // Without a save, a continue keeps whatever gameVars already hold; saved values fill
        // gameVars in order from index 0.
        if (startMode == 1) {
            String saved = prefs().getString("gameVars", null);
            if (saved != null) {
                String[] values = saved.split(",");
                for (int i = 0; i < values.length; i++) {
                    GameEngine.gameVars[i] = Integer.parseInt(values[i]);
                }
            }
        }
        heroHealth = HERO_HEALTH;
        timer = 0;
        // This runs after loading so that a saved stage sets the enemy's health: stage 1 gives 4.
        nextEnemy();
        MusicManager.playTrack(3);
    }

    /** Starts a fresh fight (even after a continue) behind the story. */
    public static void startNewGame() {
        startMode = 0;
        // gameVars are zeroed before nextEnemy, so the fresh enemy gets 3 health; startMode 0
        // keeps a later init from reloading the save.
        GameEngine.resetGame();
        nextEnemy();
        TitleScreen.menuState = 1;
        TitleScreen.resetStory();
        GameEngine.nextState = 0;
        GameEngine.setState(1);
    }

    public static void update() {
        // The back bit (0x20000) leaves the fight just as a defeat does.
        if (heroHealth <= 0 || KeyInput.isPressed(0x20000)) {
            TitleScreen.returnToMenu();
            MusicManager.playMainMenuMusic();
            return;
        }
        // 0x50000 combines the fire and left-soft bits, which the centre and left-soft keys set.
        if (KeyInput.isPressed(0x50000)) {
            strike();
        }
        // One hit every 30 frames means 5 health last 150 frames, and the update after the fifth
        // hit returns to the menu.
        if (++timer % 30 == 0) {
            heroHealth--;
            MusicManager.soundBank.play(9);
        }
    }

    public static void handlePointer(GameEngine engine, int x, int y) {
        if (DrawUtil.hitRect(x, y, ENEMY)) {
            strike();
        }
    }

    public static void paint(Graphics g) {
        g.setColor(0x3060ff);
        g.fillRect(100, ENEMY[1], ENEMY[2], ENEMY[3]);
        g.setColor(0xe02020);
        g.fillRect(ENEMY[0], ENEMY[1], ENEMY[2], ENEMY[3]);
        paintHealth(g, 100, heroHealth, HERO_HEALTH);
        paintHealth(g, ENEMY[0], enemyHealth, enemyMaxHealth());
        g.setColor(0xffffff);
        // The stage is shown one-based, so a gameVars[STAGE] of 0 reads as 1.
        g.drawString("第 " + (GameEngine.gameVars[STAGE] + 1) + " 关", 300, 20, Graphics.HCENTER);
    }

    private static void paintHealth(Graphics g, int x, int health, int max) {
        g.setColor(0x400000);
        g.fillRect(x, ENEMY[1] - 16, ENEMY[2], 8);
        g.setColor(0x00e000);
        // The bar is 80 pixels scaled by health over max, so 2 of 3 gives 53.
        g.fillRect(x, ENEMY[1] - 16, ENEMY[2] * health / max, 8);
    }

    private static void strike() {
        MusicManager.soundBank.play(7);
        // Because of the pre-decrement, an enemy with 3 health falls on the third strike.
        if (--enemyHealth > 0) {
            return;
        }
        GameEngine.gameVars[STAGE]++;
        // Each value is written followed by a comma, as in "1,0,…,0,", and split drops the
        // trailing empty part when loading.
        StringBuilder saved = new StringBuilder();
        for (int value : GameEngine.gameVars) {
            saved.append(value).append(',');
        }
        prefs().edit().putString("gameVars", saved.toString()).apply();
        MusicManager.soundBank.play(10);
        nextEnemy();
    }

    private static void nextEnemy() {
        enemyHealth = enemyMaxHealth();
    }

    /** The first enemy has 3 health, each next one 1 more. */
    private static int enemyMaxHealth() {
        return 3 + GameEngine.gameVars[STAGE];
    }

    private static SharedPreferences prefs() {
        return YCActivity.instance.getSharedPreferences("save", 0);
    }
}
