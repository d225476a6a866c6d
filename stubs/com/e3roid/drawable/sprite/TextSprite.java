// Stand-in for the e3roid engine's TextSprite, written for tawleh31 from its calls alone; it
// renders nothing.
package com.e3roid.drawable.sprite;

import android.content.Context;
import android.graphics.Typeface;

import com.e3roid.drawable.Shape;

public class TextSprite extends Shape {

    public TextSprite(String text, int size, int color, int background, Typeface typeface,
                      Context context) {
        super(0, 0, 0, 0);
    }

    /**
     * Nothing is drawn here, so the text is not kept.
     */
    public void setText(String text) {
    }

    /**
     * Redraws the text's texture in the real engine; nothing is drawn here.
     */
    public void reload(boolean immediately) {
    }
}
