/*
 * Mutable value holder describing a cell by width, height, count and the name of its drawable,
 * with a getter and setter for each field.
 */
package com.ralnolix.tawleh31;

public class Cell {
	
	int width;
	int hieght;
	int count;
	String cellDrawable;
	
	/**
	 * Each argument is stored as given, without checks, so zero or negative sizes and a null
	 * drawable name are kept unchanged.
	 */
	public Cell(int width, int hieght, int count, String cellDarawble) {
    this.width=width;
    this.hieght=hieght;
    this.count=count;
    this.cellDrawable=cellDarawble;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHieght() {
		return hieght;
	}

	public void setHieght(int hieght) {
		this.hieght = hieght;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getCellDrawable() {
		return cellDrawable;
	}

	public void setCellDrawable(String cellDrawable) {
		this.cellDrawable = cellDrawable;
	}

}
