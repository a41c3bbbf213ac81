/*
 * Shows a splash layout while startup runs on the main thread. It initialises the mobile ads SDK,
 * then has DatabaseHelper create the database and only after that open it. A failure in either
 * step ends in a thrown error, so Main is never reached. On success the splash closes and starts
 * Main.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class Splash extends Activity{
	  DatabaseHelper myDbHelper;
    @Override
    public void onCreate(Bundle icicle) {
            super.onCreate(icicle);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.splash);
            //load database
   		 myDbHelper = new DatabaseHelper(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
   		
   	 
   	        try {
   	 
   	            myDbHelper.createDataBase();
   	 
   	        } catch (IOException ioe) {
   	 
   	            Log.e("", "unable to");
   	            throw new Error("Unable to create database");
   	 
   	        }
   	 
   	        try {
   	 
   	            myDbHelper.openDataBase();
   	 
   	        }catch(SQLException sqle){
   	 
   	            Log.e("", "unable to");
   	            throw sqle;
   	 
   	        }
            // finish only marks the activity to close, so the startActivity call after it still
            // runs, and the splash is not left in the back stack.
            finish();   //End the current activity.
            startActivity(new Intent(this, Main.class));   //Start the main activity
    }
}
