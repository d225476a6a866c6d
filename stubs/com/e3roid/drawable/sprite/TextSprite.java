// Stand-in for the e3roid engine's TextSprite, written for tawleh31 from its calls alone; it keeps
// its text and renders nothing.
package com.e3roid.drawable.sprite;

import android.content.Context;
import android.graphics.Typeface;

import com.e3roid.drawable.Shape;

public class TextSprite extends Shape {
    private String text;

    public TextSprite(String text, int size, int color, int background, Typeface typeface,
                      Context context) {
        super(0, 0, 0, 0);
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Redraws the text's texture in the real engine; nothing is drawn here.
     */
    public void reload(boolean immediately) {
    }
}
