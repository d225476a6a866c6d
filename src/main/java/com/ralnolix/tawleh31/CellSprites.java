/*
 * Groups a cell's screen position with the sprite drawn for the cell itself and the list of
 * sprites placed on that cell.
 */
package com.ralnolix.tawleh31;

import java.util.ArrayList;

public class CellSprites {
   
	int x,y;
	MazziSprite cellSprite;
	/**
	 * Only the reference is stored, so changes made by the caller or through getSpritesList show
	 * up here.
	 */
	ArrayList<MazziSprite> spritesList;
	
	public CellSprites(int x, int y,MazziSprite cellSprite, ArrayList<MazziSprite> spritesList) {
		this.x=x;
		this.y=y;
		this.cellSprite=cellSprite;
		this.spritesList= spritesList;
	}
	
	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Computed from the list rather than stored, so it always matches the list's current size; it
	 * throws NullPointerException if the list is null.
	 */
	public int getCount() {
		return spritesList.size();
	}

	public ArrayList<MazziSprite> getSpritesList() {
		return spritesList;
	}

	public void setSpritesList(ArrayList<MazziSprite> spritesList) {
		this.spritesList = spritesList;
	}

	public MazziSprite getCellSprite() {
		return cellSprite;
	}

	public void setCellSprite(MazziSprite cellSprite) {
		this.cellSprite = cellSprite;
	}
	
}
