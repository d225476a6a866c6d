package com.ralnolix.tawleh31;

/**
 * Holds a sprite with its move value and the index of the cell it moves from, which stays 0 when
 * the two-argument constructor is used.
 */
public class BestMoves {
	int moveValue;
	MazziSprite sprite;
	int sourceIndex;
	
	public BestMoves(int moveValue, MazziSprite sprite){
		this.moveValue=moveValue;
		this.sprite=sprite;
	}
	
	public BestMoves(int moveValue, MazziSprite sprite, int sourceIndex){
		this.moveValue=moveValue;
		this.sprite=sprite;
		this.sourceIndex=sourceIndex;
	}
	
	public int getSourceIndex() {
		return sourceIndex;
	}

	public void setSourceIndex(int sourceIndex) {
		this.sourceIndex = sourceIndex;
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
