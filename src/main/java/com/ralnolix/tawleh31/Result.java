/*
 * Shows the end screen. The background is trophy when the static IMAGE equals 1 and trophy2 for
 * any other value, and the button opens MainMenu and finishes this activity.
 */
package com.ralnolix.tawleh31;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class Result extends Activity {

	/**
	 * This is static, so it must be set before this activity is created; its default of 0 selects
	 * trophy2.
	 */
	public static int IMAGE;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		if(IMAGE==1){
	     RelativeLayout smallSurfaceRelativeLayout = (RelativeLayout) findViewById(R.id.relative);  
	     smallSurfaceRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.trophy));
		}else{
			RelativeLayout smallSurfaceRelativeLayout = (RelativeLayout) findViewById(R.id.relative);  
		     smallSurfaceRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.trophy2));
		}
	      
		  ImageButton ib = (ImageButton)findViewById(R.id.imageButton1);
		  ib.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
		    	Result.this.startActivity(new Intent(getApplicationContext(), MainMenu.class));
		    	// Finishing removes Result from the back stack, so pressing back from the new menu
		    	// does not return here.
		    	Result.this.finish();
		    }
		  });
		
		
	}
	

}
