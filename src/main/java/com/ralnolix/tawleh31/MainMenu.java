/*
 * Shows a grid of six character pictures and starts the ThirtyOne activity when one is tapped,
 * after writing a player id into ThirtyOne's static PLAYER_ID field. onCreate builds the list of
 * Categories, binds it to the grid through GridAdapter and registers the click listener. The
 * listener picks the player id from the tapped position alone, so the grid's order and the switch
 * cases have to be kept in step.
 */
package com.ralnolix.tawleh31;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class MainMenu extends Activity {

	GridView gr1;
    SharedPreferences prefs;
    Handler handler;
    ProgressDialog progressDialog;
    
    private ArrayList<Categories> menuList = null;
    GridAdapter adapter = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		menuList = new ArrayList<Categories>();

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write these preferences.
        prefs = this.getSharedPreferences("com.nullcommunity.crosswords", 0);
		adapter = new GridAdapter(this, R.layout.grid, menuList);
        gr1 = (GridView) findViewById(R.id.gridMainMenu);
        gr1.setAdapter(adapter);
        gr1.setOnItemClickListener(itemClickListener);
		
        // The order of these calls sets each picture's grid position, and the click listener maps
        // that position to a player id without reading the id stored in the Categories object.
        menuList.add(new Categories(3, R.drawable.character1));
        menuList.add(new Categories(2, R.drawable.character2));
        menuList.add(new Categories(1, R.drawable.character3));
        menuList.add(new Categories(5, R.drawable.character4));
        menuList.add(new Categories(6, R.drawable.character7));
        menuList.add(new Categories(4, R.drawable.character8));
        

        handler = new Handler();
    
        
	}

	/**
	 * Position is the index into menuList. For example, tapping the third picture gives position
	 * 2, which sets PLAYER_ID to 1 and launches ThirtyOne. PLAYER_ID is a static field, so the
	 * value stays for the life of the process and is written before each launch. Positions outside
	 * 0 to 5 do nothing.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	switch(position){
        	case 0:
        		ThirtyOne.PLAYER_ID=3;
        		// MainMenu is not finished, so it stays on the back stack under the game.
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	case 1:
        		ThirtyOne.PLAYER_ID=2;
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	case 2:
        		ThirtyOne.PLAYER_ID=1;
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	case 3:
        		ThirtyOne.PLAYER_ID=4;
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	case 4:
        		ThirtyOne.PLAYER_ID=5;
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	case 5:
        		ThirtyOne.PLAYER_ID=6;
        		startActivity(new Intent(getApplicationContext(), ThirtyOne.class));
        		break;
        	}
        	
        	
        }
		
    };
    
    /**
     * Returns true whenever getActiveNetworkInfo gives any NetworkInfo, and false when it returns
     * null; the network's connected state is not checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

}
