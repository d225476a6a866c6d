/*
 * Shows the splash layout until about three seconds pass or the screen is touched, then finishes
 * itself and opens MainMenu from a background thread.
 */
package com.ralnolix.tawleh31;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class Splash extends Activity 
{
    protected boolean _active = true;
    protected int _splashTime = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.splash);
     Thread splashTread = new Thread() {
      @Override
      public void run() {
       try {
        int waited = 0;
        // Polls every 100 ms; a touch clears _active, which ends the loop within one sleep.
        while(_active && (waited < _splashTime)) {
         sleep(100);
         // Time only counts while the splash is active, so 30 full sleeps (3000 ms) end the wait.
         if(_active) {
          waited += 100;
         }
        }
       } catch(InterruptedException e) {
        // do nothing
       } finally {
        // This runs in finally, so the menu also opens if the thread is interrupted.
        Splash.this.finish();
        startActivity(new Intent(Splash.this.getApplicationContext(), MainMenu.class));
       }
      }
     };
     splashTread.start();
    }

    public boolean onTouchEvent(MotionEvent evt){
     _active = false;
     return true;
    }

}
