// Stand-in for the e3roid engine's AnimationEventListener, written for tawleh31 from its calls
// alone.
package com.e3roid.event;

import com.e3roid.drawable.sprite.AnimatedSprite;

public interface AnimationEventListener {

    void animationStarted(AnimatedSprite animatedSprite);

    void animationFinished(AnimatedSprite animatedSprite);
}
