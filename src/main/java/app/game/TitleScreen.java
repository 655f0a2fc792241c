/*
 * Runs the title screen as a small state machine that is driven each frame by update for key
 * input, paint for drawing and handlePointer for touch. menuState selects the screen: 0 is the
 * main menu over an intro animation, 1 and 2 hand off to BattleScene, 3 is the sound setting, 4 is
 * the help image and 5 is the about panel. enterScreen must load the images, animation set 19, the
 * music and the button rectangles before paint uses them, and exitScreen drops them again. A
 * separate story sequence, paintStory with updateStory, uses its own timers and fades. A tap on a
 * back button sets a short highlight that paint counts down before sending key 7 to the display.
 */
package app.game;

import android.graphics.Bitmap;

import com.yc.space.plugin.graphics.image.BitmapImage;
import yc.assets.loader.ResourceLoader;
import app.audio.MusicManager;
import yc.platform.GameConfig;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleScreen {
    /**
     * update skips null or empty entries when moving the cursor, and the order matches the confirm
     * cases 0 to 4 in update.
     */
    public static String menuItems[] = {
            "开始游戏", "继续游戏", "设置", "帮助", "关于"
    };
    static final String[] soundLabels = {
            "声音开启", "声音关闭"
    };
    private static int menuCount;
    /**
     * Alpha byte of the overlay drawn over the story image, kept between 0 and 255.
     */
    private static short dialogAlpha = 255;

    /**
     * In menuState 0 this is the main menu item (0 to 4); in menuState 3 it is 0 for sound on and
     * 1 for sound off.
     */
    public static int selectedIndex;
    /**
     * Records which main menu item opened the current sub screen so that returning restores that
     * selection.
     */
    public static int subState;
    /**
     * Selects which button highlight paint draws: 1 is the settings back button, 2 is the help
     * screen and 3 is the about button; 0 draws none.
     */
    public static int flashType;
    /**
     * Number of frames left for the highlight; paint decrements it once per frame.
     */
    public static int flashTimer;
    public static byte menuState;
    private static final int CONFIRM_KEY = 6;
    public static boolean pendingReset = false;
    public static boolean inSubMenu = false;
    private static short coverAlpha = 255; // alpha of dark cover
    private static byte alphaStep = 0; // alpha decrement step
    static byte transition;
    public static int mapOffset = 0;

    // 参数
    static int reservedM = 0;
    static int reservedN = 0;
    static int reservedO = 0;
    static int reservedJ = 0;
    static int reservedK = 0;
    static int reservedL = 0;
    static int reservedQ = 0;
    public static int panelHeight = 150;
    /**
     * Grows by 8 per frame in paintSlideIn and paintSlideOut until it reaches half of the layout's
     * last value.
     */
    public static int barWidth = 8;

    // 状态
    static boolean vibrationOn = true;

    public static Image helpImage = null;
    public static short scrollX;
    static boolean introPlaying = true;
    static int menuTimer = 0;
    // 动画参数
    static short[] logoFrame = new short[2];
    static short[] positionsB = new short[2];
    static short[] positionsC = new short[2];
    static short[] startFrame = new short[2];
    static short[] settingsFrame = new short[2];

    static short[] helpFrame = new short[2];
    static short[] aboutFrame = new short[2];
    // 背景资源
    public static Image backgroundImage = null;
    public static Image titleImage = null;
    public static Image jianImage = null;
    public static Image jian2Image = null;
    public static Image manImage = null;
    public static Animator animator = null;
    /**
     * The four button rectangles (x, y, width, height), filled in enterScreen from RectTable group
     * 10, items 3, 5, 6 and 7.
     */
    public static short slotRects[][] = new short[4][4];

    /**
     * slideX moves the character image in from 400 and slideY moves the buttons in from 200; both
     * count down to 0.
     */
    public static int slideX = 0;
    public static int slideY = 0;
    /**
     * Counts frames after the character has arrived, from 1 up to a cap of 5; 5 means the intro is
     * finished.
     */
    public static int introStep = 0;

    /* cache */
    public static Hashtable textCache;
    public static Hashtable spriteCache;

    public static boolean pendingFocus = false;
    public static boolean animationDone;
    public static Image moreGameImage;

    public static int reservedR = 0;
    public static byte reservedByte = 0;
    public static int bgColor = 0xaf0d002c;
    public static int textColor = 0x00ffffff;
    public static int shadowColor = 0x00252437;
    public static byte mode = 0;
    public static byte alpha = 100;

    /**
     * Reached through getLayout; the paint helpers read only index 4 of the first row, halving it
     * as the barWidth target (90 gives 45).
     */
    private static final int[][][] menuLayouts = {
            {{-1, 8, 240, 584, 90}, {-1, 2, 267, 103, 15}},
            {{-1, 8, 240, 584, 90}, {-1, 483, 267, 103, 15}},
            {{-1, 0, 302, 600, 58}, {-1, 0, 286, 16, 16}},
            {{-1, 8, 116, 584, 78}}
    };

    /**
     * Set to 1 while the story's dark cover fades out and to -1 once it is fully gone.
     */
    private static byte fadeState;

    private static byte storyState;

    /**
     * Counts story frames; it drives the text scroll and the events at frames 4, 155 and 255.
     */
    private static int storyTimer;

    /**
     * Frame count returned by drawScrollText, capped at 255; the story ends when storyTimer
     * reaches it.
     */
    private static int storyScrollLimit;

    static {
        textCache = new Hashtable();
        spriteCache = new Hashtable();
    }

    public static void enterScreen() {
        selectedIndex = 0;
        GameState.titleActive = true;
        menuTimer = 0;

        // Loads animation set 19, which paintIntro later draws for the logo and the four buttons.
        GameEngine.loadAnimations(Sprite.titleData, new int[]{19},
                GameEngine.animations, GameEngine.animationData);

        scrollX = 0;
        GameEngine.gameVars[44] = 0;
        // Only channel 1 loads an extra image here; channels 0 and 2 need nothing more.
        if (GameConfig.channel == 2) {
        } else if (GameConfig.channel == 0) {
        } else if (GameConfig.channel == 1) {
            moreGameImage = DrawUtil.reloadImage("moregame_sms", moreGameImage);
        }

        MusicManager.playMainMenuMusic();

        Bitmap bitmap = ResourceLoader.loadBitmap("fm/fengmian");
        if (bitmap != null) {
            backgroundImage = new BitmapImage(bitmap);
        }
        // 加载题目
        titleImage = DrawUtil.reloadImage("fm/gamename", titleImage);
        jianImage = DrawUtil.reloadImage("fm/jian", jianImage);
        jian2Image = DrawUtil.reloadImage("fm/jian2", jian2Image);
        manImage = DrawUtil.reloadImage("fm/man", manImage);
        // 创建动画参数
        slideX = 400;
        slideY = 200;
        animator = new Animator();
        introStep = 0;

        slotRects[0] = RectTable.getRect(10, 3);
        slotRects[1] = RectTable.getRect(10, 5);
        slotRects[2] = RectTable.getRect(10, 6);
        slotRects[3] = RectTable.getRect(10, 7);
    }

    /**
     * All states except 1 and 2 first redraw the intro layer, so the menu animation stays behind
     * the sub screens.
     */
    public static void paint(Graphics graphics) {
        switch (menuState) {
            case 0:
                paintIntro(graphics);
                break;

            case 1:
            case 2:
                GameEngine.drawBackground(graphics, 0);
                paintIntro(graphics);
                BattleScene.paint(graphics);
                break;

            case 3:
                paintIntro(graphics);
                EffectRenderer.drawPanel(graphics, 12);
                RectTable.drawItem(graphics, 12, selectedIndex + 7);
                break;

            case 4:
            case 5:
                paintIntro(graphics);

                // The help screen leaves the switch here, so the about panel below is drawn only
                // for state 5.
                if (menuState == 4) {
                    if (helpImage != null)
                        graphics.drawImage(helpImage, 0, 0, 0);
                    break;
                }
                EffectRenderer.drawPanel(graphics, 13);
                TextRenderer.drawText(graphics, "游戏名称：幻剑传说&游戏类型：动作横版&版本号：1.0",
                        0,
                        180, 100, 280, 260,
                        20, 65280, 0);
                break;
            default:
                break;
        }

        // Drawn after the screen so that the highlight sits on top.
        switch (flashType) {
            case 1:
                RectTable.drawItem(graphics, 12, 6);
                break;

            case 2:
                RectTable.drawItem(graphics, 11, 3);
                break;

            case 3:
                RectTable.drawItem(graphics, 13, 5);
                break;
        }
        // Starting from 3, the highlight is drawn on three frames; the third decrement reaches 0,
        // clears it and injects key 7.
        if (flashType != 0) {
            if (--flashTimer <= 0) {
                flashType = 0;
                flashTimer = 0;
                CMIDlet.display.keyPressed(7);
            }
        }
    }

    /**
     * id must be one of 327680 to 327683, because getLayout returns null for anything else.
     */
    public static final void paintAnimation(Graphics graphics, int animationId) {
        int[] config = getLayout(animationId)[0];
        paintSlideIn(graphics, config);
    }

    /**
     * Example for config[4] = 90 (target 45), starting at 8: the value steps 16, 24, 32, 40, 48,
     * then the next call sets it to 45 and marks animationDone. Neither value is reset here.
     */
    public static final void paintSlideIn(Graphics graphics, int config[]) {
        if (barWidth < (config[4] >> 1)) {
            barWidth += 8;
        } else {
            barWidth = config[4] >> 1;
            animationDone = true;
        }
        EffectRenderer.drawPanel(graphics, 21);
    }

    public static void handlePointer(GameEngine engine, int x, int y) {
        switch (menuState) {
            case 0:
                // The five main buttons are RectTable group 10, items 3 to 7. A hit selects the
                // item and confirms it through the engine in a single tap.
                for (int i = 0; i < 5; ++i) {
                    if (HitTest.contains(10, i + 3, x, y)) {
                        selectedIndex = i;
                        engine.keyPressed(CONFIRM_KEY);
                        MusicManager.soundBank.play(12);
                        return;
                    }
                }
                // Only the size is set, so the test covers a 94 by 41 area at the screen origin.
                short rect[] = new short[4];
                rect[2] = 94;
                rect[3] = 41;
                if (DrawUtil.hitRect(x, y, rect)) {
                    GameConfig.openMoreGames();
                }
                break;
            case 1:
            case 2:
                BattleScene.handlePointer(engine, x, y);
                break;
            case 3:
                // The back button of the settings panel is checked first, so a hit there never
                // also changes the on/off row.
                if (HitTest.contains(12, 6, x, y)) {
                    flashType = 1;
                    flashTimer = 3;
                    MusicManager.soundBank.play(11);
                    break;
                }
                for (int i = 0; i < 2; ++i) {
                    if (HitTest.contains(12, i + 7, x, y)) {
                        // A tap on the row that is already selected confirms it with key 5; a tap
                        // on the other row only moves the selection.
                        if (selectedIndex == i) {
                            engine.keyPressed(5);
                            MusicManager.soundBank.play(12);
                        } else {
                            selectedIndex = i;
                            MusicManager.soundBank.play(11);
                        }
                        break;
                    }
                }
                break;

            case 4:
                // Any tap on the help screen starts the highlight, whatever the position.
                flashType = 2;
                flashTimer = 3;
                MusicManager.soundBank.play(11);
                break;

            case 5:
                if (HitTest.contains(13, 5, x, y)) {
                    flashType = 3;
                    flashTimer = 3;
                    MusicManager.soundBank.play(11);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the key codes 327680 + n to menuLayouts[n].
     */
    public static final int[][] getLayout(int id) {
        switch (id) {
            case 327680:
                return menuLayouts[0];

            case 327681:
                return menuLayouts[1];

            case 327682:
                return menuLayouts[2];

            case 327683:
                return menuLayouts[3];
        }
        return null;
    }

    public static void exitScreen() {
        selectedIndex = 0;
        GameEngine.titleLoaded = false;
        menuTimer = 0;
        DrawUtil.buffer = null;
        // Animation set 19 is released only when both engine arrays exist.
        if (GameEngine.animations != null && GameEngine.animationData != null) {
            GameEngine.releaseAnimations(new int[]{19}, GameEngine.animations, GameEngine.animationData);
        }

        backgroundImage = null;
        titleImage = null;
        jianImage = null;
        jian2Image = null;
        manImage = null;
        animator = null;
    }

    public static final void paintSlideOut(Graphics graphics) {
        // Uses layout 3, whose value 78 makes the target 39.
        int[] config = getLayout(327683)[0];
        if (barWidth < config[4] >> 1) {
            barWidth += 8;
        } else {
            barWidth = config[4] >> 1;
            animationDone = true;
        }
        EffectRenderer.drawPanel(graphics, 22);
    }

    public static void update() {
        switch (menuState) {
            case 0:
                if (!inSubMenu) {
                    int index = selectedIndex;
                    // 取得菜单项字符串数组
                    String[] items = menuItems;
                    // Key 10 moves down and key 5 moves up, wrapping at the ends: with five items,
                    // down from 4 gives 5 % 5 = 0, and up from 0 gives 4.
                    if (KeyInput.isPressed(10)) {
                        // 数字键盘下，向下移动光标 保证不越界
                        index++;
                        index %= items.length;

                        while (items[index] == null
                                || items[index].equals("")) {
                            index++;
                            index %= items.length;
                        }
                    } else if (KeyInput.isPressed(5)) {
                        // 数字键盘上，向上移动光标 保证不越界
                        index--;
                        if (index < 0) {
                            index = items.length - 1;
                        }
                        while (items[index] == null
                                || items[index].equals("")) {
                            index--;
                            if (index > items.length - 1) {
                                index = 0;
                            }
                        }
                    }

                    selectedIndex = index;

                    // KeyInput.clear stops the same confirm press from being handled again by the
                    // screen it opens.
                    if (KeyInput.isPressed(327680)) {
                        KeyInput.clear();
                        switch (selectedIndex) {
                            case 0:// 新游戏
                                GameEngine.resetGame();
                                BattleScene.init();
                                BattleScene.startNewGame();
                                break;

                            // Continue opens BattleScene in state 2 with startMode 1 instead of
                            // starting a new game.
                            case 1:
                                BattleScene.startMode = 1;
                                subState = 1;
                                menuState = 2;
                                GameEngine.resetGame();
                                BattleScene.init();
                                break;

                            case 2:// 设置
                                subState = 2;
                                menuState = 3;
                                // Preselects the row that matches the current sound setting.
                                selectedIndex = MusicManager.enabled ? 0 : 1;
                                break;

                            case 3:// 帮助
                                subState = 3;
                                menuState = 4;
                                // The help image is loaded each time the screen opens, and
                                // checkBack drops it again.
                                Bitmap bitmap = ResourceLoader.loadBitmap("help");
                                if (bitmap != null) {
                                    helpImage = new BitmapImage(bitmap);
                                }
                                break;

                            case 4:// 关于游戏
                                subState = 4;
                                menuState = 5;
                                break;
                        }
                    }
                    break;
                }

                // Reached only while inSubMenu is set; the confirm waits 100 ms before running
                // ConfirmAction, and any exception is ignored.
                if (KeyInput.isPressed(327680)) {
                    KeyInput.clear();
                    try {
                        Thread.sleep(100);
                        ConfirmAction.run();
                    } catch (Exception ex) {
                    }
                }

                if (KeyInput.isPressed(131072)) {
                    KeyInput.clear();
                    inSubMenu = false;
                }
                break;

            case 1:
            case 2:
                BattleScene.update();
                break;

            case 3:// 设置
                if (KeyInput.isPressed(131072)) {
                    KeyInput.clear();
                    closeSubMenu();
                }

                if (KeyInput.isPressed(327680)) {
                    // Row 0 enables sound and creates the main menu music again from the start;
                    // row 1 disables sound and pauses the player. Both then return to the main
                    // menu.
                    if (selectedIndex == 0) {
                        MusicManager.setEnabled(true);
                        MusicManager.playMainMenuMusic();
                    } else {
                        MusicManager.setEnabled(false);
                        MusicManager.pause();
                    }
                    closeSubMenu();
                }
                break;

            case 4:
            case 5:
                checkBack();
                break;
        }
    }

    public static void paintStory(Graphics graphics) {
        GameEngine.drawBackground(graphics, 0);
        switch (storyState) {
            case 0:
                String storyText =
                        "女神玛娜用自己的梦创造了玛尔特娜大陆所在的世界，但是她的孪生姐妹维斯提内对此非常嫉妒，喂她喝下了毒药。让她陷入了沉睡。玛娜陷入沉睡之后，开始做恶梦，恶梦给玛尔特娜大陆所在的世界造成了影响。&一部分古代人的支配欲和对力量的欲望开始膨胀，称自身为圣裁者，古代人之间发生了战争。圣裁者为了对抗自己的敌人，创造了混沌龙。混沌龙几乎摧毁了古代人的所有抵抗力量，神秘少年杰兰特带领的巨龙讨伐队则成为了人们唯一的希望！";

                // storyTimer is incremented before use, so the first frame scrolls the text to 119
                // and each later frame moves it up by one pixel.
                storyScrollLimit = DrawUtil.drawScrollText(graphics, storyText, 120 - (++storyTimer),
                        new short[]{-1, 120, 210, 360, 130}, 0xffce78);

                // Anchor 17 is HCENTER | TOP, which centres the cover horizontally at x 300.
                graphics.drawImage(GameEngine.dialogCover, 300, 210, 17);
                // The cover is drawn top-anchored at y 210 and, turned 180 degrees, bottom-anchored
                // at y 350.
                graphics.drawRegion(GameEngine.dialogCover, 0, 0, GameEngine.dialogCover.getWidth(),
                        GameEngine.dialogCover.getHeight(), Graphics.TRANS_ROT180, 300, 350, 33);

                // At frame 4 the image loads and the overlay starts fading out by 2 per frame. It
                // reaches 0 at about frame 131, starts fading back in at frame 155, and the image
                // is dropped at frame 255.
                switch (storyTimer) {
                    case 4:
                        if (GameEngine.storyImage == null) {
                            dialogAlpha = 255; // Set alpha for dialog transition
                            Bitmap bitmap = ResourceLoader.loadBitmap("gushi1");
                            if (bitmap != null) {
                                GameEngine.storyImage = new BitmapImage(bitmap);
                            }
                            alphaStep = 2; // Alpha animation step
                        }
                        break;

                    case 155:
                        alphaStep = -2; // Reverse alpha animation
                        break;

                    case 255:
                        GameEngine.storyImage = null;
                        break;
                }

                // Draw dialog image and handle opacity animation
                if (GameEngine.storyImage != null) {
                    graphics.drawImage(GameEngine.storyImage, 300, 4, 17);

                    // Update alpha value for fading effect
                    dialogAlpha -= alphaStep;
                    // The clamps keep the value within one byte before it is shifted into the
                    // alpha position.
                    if (dialogAlpha < 0) {
                        dialogAlpha = 0;
                    }
                    if (dialogAlpha > 255) {
                        dialogAlpha = 255;
                    }

                    // Puts the value in the alpha byte with RGB zero, e.g. 128 gives 0x80000000.
                    DrawUtil.fillOverlay(graphics, 0, 280, dialogAlpha << 24);
                }

                // Transition to the next state once story text concludes
                if (storyScrollLimit > 255) storyScrollLimit = 255;
                if (storyTimer >= storyScrollLimit) {
                    coverAlpha = 255;
                    storyTimer = 0;
                    storyState = 1;
                    fadeState = 1;
                }
                break;
            // The story is over, so control passes to engine state 0.
            case 1:
                GameEngine.setState(0);
                break;
        }

        switch (fadeState) {
            case 1:
                // coverAlpha runs 247, 239 and so on down to 7 over 31 frames; the next step gives
                // -1, which ends the fade.
                coverAlpha -= 8;
                if (coverAlpha >= 0) {
                    DrawUtil.fillOverlay(graphics, 0, 360, coverAlpha << 24);
                } else {
                    fadeState = -1;
                }
        }
    }

    /**
     * Same effect as closeSubMenu, and public so that other code can leave a sub screen.
     */
    public static void returnToMenu() {
        selectedIndex = subState;
        menuState = 0;
    }

    private static void paintIntro(Graphics graphics) {
        GameEngine.drawBackground(graphics, 0);
        SpriteAnimation.setData(GameEngine.animationData);

        graphics.drawImage(backgroundImage, 0, 0, 0);
        // Starting from 400, the character reaches its rest position of x 120 after 10 frames.
        slideX -= 40;
        if (slideX < 0) {
            slideX = 0;
        }

        graphics.drawImage(manImage, slideX + 120, -1, 0);
        if (slideX == 0) {
            ++introStep;
            if (introStep == 1) {
                // The screen shakes once, on the first frame after the character arrives.
                GameEngine.startShake(5, 350);
            }
            if (introStep > 5) {
                introStep = 5;
            }
            // Steps 1 to 4 draw the title scaled by 5/introStep (5x, 2.5x, 5/3x, 1.25x) with
            // nearest-neighbour sampling, so it shrinks toward its normal size.
            if (introStep < 5) {
                // 按比例放大标题图（最近邻取样）
                int width = titleImage.getWidth();
                int height = titleImage.getHeight();
                int scaledWidth = width * 5 / introStep;
                int scaledHeight = height * 5 / introStep;
                int[] scaledPixels = new int[scaledWidth * scaledHeight];
                int[] pixels = new int[width * height];
                titleImage.getRGB(pixels, 0, width, 0, 0, width, height);
                for (int row = 0; row < scaledHeight; row++) {
                    for (int col = 0; col < scaledWidth; col++) {
                        scaledPixels[row * scaledWidth + col] =
                                pixels[col * width / scaledWidth + row * height / scaledHeight * width];
                    }
                }
                Image scaledImage = Image.createRGBImage(scaledPixels, scaledWidth, scaledHeight, true);
                // With anchor HCENTER | TOP, the x expression comes to about half the original
                // width at any scale; e.g. width 200 at step 2 gives 500 / 2 - 300 / 2 = 100.
                graphics.drawImage(
                        scaledImage, scaledImage
                                .getWidth()
                                / 2
                                - (scaledImage.getWidth() - titleImage.getWidth()) / 2,
                        22, 17);
            } else {

                // From step 5 the static logo is replaced by action 0 of animation 19.
                GameEngine.animations[19].draw(graphics, 0, logoFrame[0], 126, 100, false);
                GameEngine.animations[19].advance((short) 0, logoFrame);

            }
        }
        // The buttons come in over 10 frames: buttons 0 and 3 slide vertically, buttons 1 and 2
        // slide horizontally because slideY is added to x, and each is drawn at the centre of its
        // slot.
        if (introStep == 5) {
            slideY -= 20;
            if (slideY < 0) {
                slideY = 0;
            }

            GameEngine.animations[19].draw(graphics, 1, startFrame[0],
                    slotRects[0][0] + slotRects[0][2] / 2,
                    slotRects[0][1] + slideY + slotRects[0][3] / 2, false);
            GameEngine.animations[19].advance((short) 1, startFrame);

            GameEngine.animations[19].draw(graphics, 2, settingsFrame[0],
                    slotRects[1][0] + slideY + slotRects[1][2] / 2,
                    slotRects[1][1] + slotRects[1][3] / 2, false);
            GameEngine.animations[19].advance((short) 2, settingsFrame);

            GameEngine.animations[19].draw(graphics, 3, helpFrame[0],
                    slotRects[2][0] + slideY + slotRects[2][2] / 2,
                    slotRects[2][1] + slotRects[2][3] / 2, false);
            GameEngine.animations[19].advance((short) 3, helpFrame);

            GameEngine.animations[19].draw(graphics, 4, aboutFrame[0],
                    slotRects[3][0] + slotRects[3][2] / 2,
                    slotRects[3][1] + slideY + slotRects[3][3] / 2, false);
            GameEngine.animations[19].advance((short) 4, aboutFrame);
        }
    }

    /**
     * Used by the help and about screens; the back key restores the main menu selection, frees the
     * help image and hides the panel.
     */
    public static void checkBack() {
        if (KeyInput.isPressed(131072)) { // 后退键
            KeyInput.clear();// 重置按键
            menuState = 0;
            GameEngine.activeDialog = null;
            selectedIndex = subState;
            helpImage = null;
            EffectRenderer.panelVisible = false;
        }

        if (KeyInput.isPressed(8)) {
            if (selectedIndex < menuCount - 1) {
                selectedIndex++;
            }
        } else if (KeyInput.isPressed(4) && selectedIndex > 0) {
            selectedIndex--;
        }
    }

    /**
     * Only the state is reset; storyTimer and the fade values keep their current values.
     */
    public static void resetStory() {
        storyState = 0;
    }

    /**
     * Must run before paintStory, which draws dialogCover on every frame of state 0.
     */
    public static void loadDialogCover() {
        GameEngine.dialogCover = DrawUtil.loadImage("dialogCover");
    }

    public static void updateStory() {
        // Key 16 skips the story: it restarts the cover fade and advances storyState, which the
        // next check then acts on at once.
        if (KeyInput.isPressed(16)) {
            // 重置透明度
            coverAlpha = 255;
            fadeState = 1;
            storyTimer = 0;
            storyState++;
        }

        // 只有当是第二次对话以上的才出现
        if (storyState > 0) {
            GameEngine.setState(GameEngine.nextState);
        }
    }

    private static void closeSubMenu() {
        selectedIndex = subState;
        menuState = 0;
    }
}
