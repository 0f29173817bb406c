/*
 * Draws plain rectangles through any Batch by stretching one white pixel texture and tinting it
 * with the batch colour.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class GShapeTools {
    private static Texture pixel;

    /** Draws a rectangle, filled or as a one-pixel outline, inside a batch's begin/end. */
    public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
        // Built on the first call and kept for every later one.
        if (pixel == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            pixel = new Texture(pixmap);
            pixmap.dispose();
        }
        // Restored at the end so the caller's tint is unchanged.
        float oldColor = batch.getPackedColor();
        batch.setColor(color);
        if (filled) {
            batch.draw(pixel, x, y, w, h);
        } else {
            // Four one-pixel strips along the inside edges; for w 10 and h 4 the second lies at y
            // + 3 and the last at x + 9.
            batch.draw(pixel, x, y, w, 1);
            batch.draw(pixel, x, y + h - 1, w, 1);
            batch.draw(pixel, x, y, 1, h);
            batch.draw(pixel, x + w - 1, y, 1, h);
        }
        batch.setPackedColor(oldColor);
    }
}
