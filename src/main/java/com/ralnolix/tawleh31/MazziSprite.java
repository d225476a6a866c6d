package com.ralnolix.tawleh31;

import com.e3roid.drawable.sprite.AnimatedSprite;
import com.e3roid.drawable.texture.Texture;
import com.e3roid.drawable.texture.TiledTexture;

import javax.microedition.khronos.opengles.GL10;

/**
 * MazziSprite extends the {@link AnimatedSprite} class
 * with an index and a type.
 */
public class MazziSprite extends AnimatedSprite {

	private int index,type;

	/**
	 * @param texture A tile set that already been loaded
	 * @param x location in x axis.
	 * @param y location in y axis.
	 */
	public MazziSprite(TiledTexture texture, int x, int y, int index, int type) {
		super(texture, x, y);
		this.setIndex(index);
		this.setType(type);
		
	}

	/**
	 * Process everything before the Vertex buffer built.
	 */
	@Override
	protected void processBeforeModifiers(GL10 gl) {
		super.processBeforeModifiers(gl);
	}

	/**
	 * Update the OpenGL Texture on underlying {@link Texture}.
	 */
	@Override
	protected void updateTexture(Texture texture) {
		super.updateTexture(texture);
	}

	/**
	 * Clone the MazziSprite with it's properties
	 * @return The MazziSprite object
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * Walks one pixel per move call, first along x at the current y, then along y, both ends
	 * included; equal coordinates still make one move.
	 */
	public void moveTo(int x, int y) { 
	  if (x<this.x) {
		  // move left
		for (int i=this.x;i>=x;i--) {
          move(i, this.y);
		}
		// The y walk starts from this.y as it stands after the x walk.
		if (y<this.y) {
		  
		   for (int i=this.y;i>=y;i--) {
              move(x, i);
		   }

		  } else {
			   
			   for (int i=this.y;i<=y;i++) {
	              move(x, i);
			   }

			  }
	  
	  } else {
		    // move right
		  for (int i=this.x;i<=x;i++) {
	          move(i, this.y);
		  }

		  if (y<this.y) {
			   // move up
			   for (int i=this.y;i>=y;i--) {
		          move(this.x, i);
			   }

			  } else {
				   // move down
				   for (int i=this.y;i<=y;i++) {
			          move(this.x, i);
				   }

				  }
		  
	  }
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
