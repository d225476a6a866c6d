// Stand-in for the e3roid engine's Background, written for tawleh31 from its calls alone; it
// renders nothing.
package com.e3roid.drawable;

import com.e3roid.drawable.texture.TiledTexture;

public class Background {
    private final TiledTexture texture;

    public Background(TiledTexture texture) {
        this.texture = texture;
    }
}
