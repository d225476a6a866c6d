// Stand-in for the e3roid engine's Background, written for tawleh31 from its calls alone; it
// renders nothing.
package com.e3roid.drawable;

import com.e3roid.drawable.texture.TiledTexture;

/**
 * Nothing is drawn here, so the texture is not kept.
 */
public class Background {

    public Background(TiledTexture texture) {
    }
}
