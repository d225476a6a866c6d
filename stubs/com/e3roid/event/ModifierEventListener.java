// Stand-in for the e3roid engine's ModifierEventListener, written for tawleh31 from its calls alone.
package com.e3roid.event;

import com.e3roid.drawable.Shape;
import com.e3roid.drawable.modifier.ShapeModifier;

public interface ModifierEventListener {

    void onModifierStart(ShapeModifier modifier, Shape shape);

    void onModifierFinished(ShapeModifier modifier, Shape shape);
}
