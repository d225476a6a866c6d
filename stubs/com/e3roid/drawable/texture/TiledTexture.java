// Stand-in for the e3roid engine's TiledTexture, written for tawleh31 from its calls alone: it
// checks that the image asset opens and keeps the tile size; it decodes and draws nothing.
package com.e3roid.drawable.texture;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class TiledTexture extends Texture {
    private final int tileWidth, tileHeight;

    public TiledTexture(String asset, int tileWidth, int tileHeight, Context context) {
        try (InputStream in = context.getAssets().open(asset)) {
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
        } catch (IOException e) {
            throw new IllegalStateException("cannot open asset " + asset, e);
        }
    }

    /**
     * The four numbers after the tile size place tiles in the real engine's image; nothing is
     * drawn here, so they are not used.
     */
    public TiledTexture(String asset, int tileWidth, int tileHeight, int left, int top,
                        int border, int spacing, Context context) {
        this(asset, tileWidth, tileHeight, context);
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }
}
