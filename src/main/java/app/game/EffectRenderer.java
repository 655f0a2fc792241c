/*
 * Fills the translucent background of a panel chosen by id and, for the settings and about panels,
 * draws their controls in the normal colours; other ids draw nothing.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/** Draws the title screen's panels in TitleScreen's colours. */
public final class EffectRenderer {
    public static boolean panelVisible;

    public static void drawPanel(Graphics g, int id) {
        // This is set on every call, whatever the id.
        panelVisible = true;
        switch (id) {
            case 12: // settings: both sound options and back
                DrawUtil.fillOverlay(g, 90, 180, TitleScreen.bgColor);
                // Items 6 to 8 are back, sound on and sound off.
                for (int item = 6; item <= 8; item++) {
                    RectTable.drawControl(g, 12, item, TitleScreen.shadowColor, TitleScreen.textColor);
                }
                break;
            case 13: // about: back; TitleScreen writes the text
                DrawUtil.fillOverlay(g, 80, 260, TitleScreen.bgColor);
                RectTable.drawControl(g, 13, 5, TitleScreen.shadowColor, TitleScreen.textColor);
                break;
            case 21: // paintSlideIn: the dialog bar of layouts 0 and 1, centred on y 285
            case 22: // paintSlideOut: the bar of layout 3, centred on y 155
                int centre = id == 21 ? 285 : 155;
                // The strip spans the centre ± barWidth, so a barWidth of 45 on centre 285 covers
                // y 240 to 330.
                DrawUtil.fillOverlay(g, centre - TitleScreen.barWidth, 2 * TitleScreen.barWidth, TitleScreen.bgColor);
                break;
        }
    }
}
