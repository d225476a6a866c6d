/*
 * Plain value holder pairing a numeric id with an image resource id; its setters are
 * package-private, so only code in this package can change them.
 */
package com.ralnolix.tawleh31;

public class Categories {
	private int id, imageID;
	
	public Categories() { }

	public Categories(int id, int image) {
     setId(id);
     setImageID(image);
	}
    
	void setId(int id){
		this.id=id;
	}
	
	public int getId() {
		return this.id;
	}


	void setImageID(int image){
		this.imageID=image;
	}
	
	public int getImageID() {
		return this.imageID;
	}
	

}
