package com.ralnolix.tawleh31;

/**
 * Holds a sprite with its move value and an extra integer i, which stays 0 when the two-argument
 * constructor is used.
 */
public class BestMoves {
	int moveValue;
	MazziSprite sprite;
	int i;
	
	public BestMoves(int moveValue, MazziSprite sprite){
		this.moveValue=moveValue;
		this.sprite=sprite;
	}
	
	public BestMoves(int moveValue, MazziSprite sprite, int i){
		this.moveValue=moveValue;
		this.sprite=sprite;
		this.i=i;
	}
	
	public int getI() {
		return i;
	}

	public void setI(int i) {
		this.i = i;
	}

	public int getMoveValue() {
		return moveValue;
	}
	
	public MazziSprite getSprite() {
		return sprite;
	}

	public void setMoveValue(int moveValue) {
		this.moveValue = moveValue;
	}
	
	public void setSprite(MazziSprite sprite) {
		this.sprite = sprite;
	}

}
