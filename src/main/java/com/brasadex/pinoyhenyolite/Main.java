/*
 * Main menu screen. On creation it loads a banner ad into the layout's ad view, wires three
 * buttons to the custom game, settings and word screens, and may then show a notice dialog.
 * Whether the notice appears depends on an int flag in private shared preferences. The notice
 * comes back on each creation until the user ticks its box and presses OK, which stores 1. Custom
 * game and Words replace this activity by finishing it first, while Settings opens on top so that
 * Back returns here.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Main extends Activity{
	Button quick, guess, words, custom, settings, help, superpinoy, share;
	Dialog dlg;
  private AdView mAdView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        
        AdView adView = new AdView(this);
        
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        
        	
        // The ad view comes from the main layout, so setContentView must run before this lookup or
        // it returns null.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        custom = (Button)findViewById(R.id.custom);
        
        settings = (Button)findViewById(R.id.settings);
        
        words = (Button)findViewById(R.id.words);
        
        // Finishing before starting keeps Main off the back stack, so the custom game screen has
        // to relaunch Main to get back to the menu.
        custom.setOnClickListener(new OnClickListener(){
        	public void onClick(View view){
        		finish();
        		startActivity(new Intent(Main.this, CustomGame.class));
        	}
        });
        
       
        
        settings.setOnClickListener(new OnClickListener(){
        	public void onClick(View view){
        		startActivity(new Intent(Main.this, Settings.class));
        	}
        });
        
        words.setOnClickListener(new OnClickListener(){
        	public void onClick(View view){
        		// Words' Back starts Main anew, so this one finishes.
        		finish();
        		startActivity(new Intent(Main.this, Words.class));
        	}
        });
        
        show_alammoba();
    }
    
    /**
     * Back closes the menu at once, with no confirmation.
     */
    public void onBackPressed(){
        finish();
    }
    public void onStart(){
    	super.onStart();
    	
    }
    
    public void onStop(){
    	super.onStop();

    }
    
    // Shows the "alam mo ba" dialog until the user ticks the check box and confirms.
    public void show_alammoba(){
    	final SharedPreferences prefs = getSharedPreferences("com.brasadex.pinoyhenyolite", MODE_PRIVATE);
        // A missing key defaults to 0, so a fresh install shows the dialog.
        int x = prefs.getInt("alam_mo_ba", 0);
        if(x == 0){
            final Dialog dlg = new Dialog(Main.this);
            dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.alam_mo_ba,
                            null, false);


            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(layout);
            Button exit = (Button)dlg.findViewById(R.id.ok);
            final CheckBox check = (CheckBox)dlg.findViewById(R.id.check);


            exit.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View view){

                        // If the box is unticked, OK only dismisses, leaving the flag at 0, so the
                        // dialog shows again on the next onCreate, for example after a rotation.
                        if(check.isChecked()){


                            // commit writes to storage synchronously before the dialog closes.
                            prefs.edit().putInt("alam_mo_ba", 1).commit();

                        }
                        dlg.dismiss();
                    }
            });

            dlg.show();
        }
    }
}
