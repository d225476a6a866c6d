// Stand-in for the e3roid engine's Texture, written for tawleh31 from its calls alone; nothing is
// uploaded to a GPU.
package com.e3roid.drawable.texture;

public class Texture {
}
