// Stand-in for the e3roid engine's AnimatedSprite, written for tawleh31 from its calls alone; it
// renders nothing and only times its animation.
package com.e3roid.drawable.sprite;

import com.e3roid.drawable.Shape;
import com.e3roid.drawable.texture.Texture;
import com.e3roid.drawable.texture.TiledTexture;
import com.e3roid.event.AnimationEventListener;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A shape the size of its texture's tile that plays a list of frames.
 */
public class AnimatedSprite extends Shape {
    private AnimationEventListener listener;
    private boolean animated;
    private long duration, elapsed;

    public AnimatedSprite(TiledTexture texture, int x, int y) {
        super(x, y, texture.getTileWidth(), texture.getTileHeight());
    }

    public void setEventListener(AnimationEventListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the frames loops times, frameMs each.
     */
    public void animate(long frameMs, int loops, List<Frame> frames) {
        duration = frameMs * loops * frames.size();
        elapsed = 0;
        animated = true;
        if (listener != null) {
            listener.animationStarted(this);
        }
    }

    public boolean isAnimated() {
        return animated;
    }

    /**
     * Once the frames have played the sprite stops being animated, and only then is the listener
     * told, so that it may start a new animation.
     */
    @Override
    public void onUpdate(long elapsedMs) {
        super.onUpdate(elapsedMs);
        if (animated) {
            elapsed += elapsedMs;
            if (elapsed >= duration) {
                animated = false;
                if (listener != null) {
                    listener.animationFinished(this);
                }
            }
        }
    }

    /**
     * Called before modifiers in the real engine's drawing; nothing is drawn here.
     */
    protected void processBeforeModifiers(GL10 gl) {
    }

    /**
     * Uploads the texture in the real engine; nothing is drawn here.
     */
    protected void updateTexture(Texture texture) {
    }

    /**
     * A tile of the texture, by column and row; only the number of frames is used here.
     */
    public static class Frame {

        public Frame(int column, int row) {
        }
    }
}
