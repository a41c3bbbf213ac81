/*
 * Runs one word-guessing round at a time: show_dialog collects either a typed word or a random
 * category, plus a round length, and show_countdown plays a 3, 2, 1, start fade sequence. It then
 * starts one of two clocks, chosen by timer_settings: start_timer's CountDownTimer, or
 * start_timer_2's stopwatch runnable paired with the delayed endRound runnable. A round ends when
 * time runs out, on the Correct button of the dialog opened by tapping the word, on a shake, or on
 * a tap of the timer. Pass ends the round and goes straight back to the setup dialog. The running
 * flag, the mp ticking player and the static word_x, cat_x, time_x and roundLength are shared by
 * all these paths. onPause stops the clock and the shake listener, and onResume restarts a round
 * that was still running from where its clock stood.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CustomGame extends Activity {
	/**
	 * Countdown clock used when timer_settings is 1. start_timer replaces it each round, and
	 * onResume replaces it again when a paused round goes on.
	 */
	CountDownTimer timer;
	Button play_again, back;
	TextView text,text2;
	LinearLayout linearbuttons,linearad,linearadtop;
	Dialog dlg,dlg2;
	Animation slide_out,slide_in,animFadein,animFadein1,animFadein2,animFadein3,animFadein4,animFadein5,animFadeout,animFadeout1,animFadeout2,animFadeout3,animFadeout4,animFadeout5;
	private SimpleDateFormat timeFormat;
	/**
	 * Uptime in ms at which the stopwatch counts from zero. onResume moves it back by the elapsed
	 * time, so the display goes on from the same reading.
	 */
	private static long stopwatchStart = 0;
	private TextView timerValue;
	/**
	 * Round length in ms, taken from the time_x label.
	 */
	private static int roundLength = 0;
	MediaPlayer mp;
	ImageView num;
	static Animation shake;
	/**
	 * Set by the setup dialog's Play button. In every stored pair exactly one of word_x and cat_x
	 * is the empty string, and get_word uses an empty word_x to choose the database path.
	 */
	static String word_x,cat_x,time_x;
	private static String font = "";
	/**
	 * Read from the "timer" preference in onCreate. 1 selects the countdown, and any other value
	 * selects the stopwatch with endRound.
	 */
	int timer_settings = 1;
	boolean second_timer = false;
	private Handler customHandler2 = new Handler();
	private Handler customHandler = new Handler();
	/**
	 * Last elapsed stopwatch reading written by updateTimerThread. onResume uses it to continue
	 * both the display and the endRound delay.
	 */
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	/**
	 * Last remaining time from start_timer's onTick. onResume starts a new countdown of this
	 * length.
	 */
	long timeLeft = 0L;
	int vibrate = 1;
	/**
	 * True only between the end of the countdown animation and the end of the round. The shake
	 * listener and onResume act only while it is true.
	 */
	boolean running = false;
	/**
	 * Created anew by each start_timer_2 call, and holds the pending endRound.
	 */
	Handler handler;
	
	
	
	private InterstitialAd mInterstitialAd;
	
	private AdView mAdView;
	
	 private SensorManager mSensorManager;
	 private Sensor mAccelerometer;
	 /**
	  * Registered in onResume and unregistered in onPause, so shakes are only handled while the
	  * activity is in the foreground.
	  */
	 private ShakeDetector mShakeDetector;
	 
@Override
	public void onCreate(Bundle savedInstanceState)
	{

	// The shake listener below uses views that are looked up later in this method. It can only
	// fire after onResume registers it, which happens after onCreate returns, so those fields are
	// assigned by then.
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);	
	setContentView(R.layout.game);
	
	// The interstitial is loaded once per activity. The Correct button, the shake handler and this
	// first timer's onFinish show it if it has loaded by then, and log otherwise.
	mInterstitialAd = new InterstitialAd(this);
	// set the ad unit ID
	mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	// load ads
	mInterstitialAd.loadAd(new AdRequest.Builder().build());
	
	final AdView adView = new AdView(this);
    adView.setAdSize(AdSize.SMART_BANNER);
    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	 // The banner that is shown is the one from the layout, found by R.id.adView.
	 mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        
      //SENSOR STUFF
      mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
      mAccelerometer = mSensorManager
              .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      mShakeDetector = new ShakeDetector();
      // A shake counts as a correct guess. It does what the dialog's Correct button does, and also
      // vibrates, plays the congrats sound and shows show_panalo with the current word.
      mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
          @Override
          public void onShake(int count) {
            if (running) {
            	
            	
              // The clock to stop depends on timer_settings. A value of 1 means the
              // CountDownTimer; any other value means the stopwatch runnable plus the endRound
              // runnable.
              if (timer_settings == 1) {
      			timer.cancel();
      		} else {
      			customHandler2.removeCallbacks(updateTimerThread);
      			handler.removeCallbacks(endRound);
      		}
              
          
              text.setVisibility(View.VISIBLE);
            	   text2.setVisibility(View.VISIBLE); 
              if (mp.isPlaying()) {
      			mp.stop();
      		}
              timerValue.setVisibility(View.VISIBLE);
      		linearad.startAnimation(slide_out);
      		linearad.setVisibility(View.INVISIBLE);
      		linearbuttons.setVisibility(View.VISIBLE);
      		linearbuttons.startAnimation(slide_in);
      		if (vibrate == 1) {
      			Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      			vibe.vibrate(1000);
      		}
      		MediaPlayer mp2 = MediaPlayer.create(CustomGame.this,
      				R.raw.congrats);
      		mp2.setLooping(false);
      		mp2.start();
      		show_panalo(text.getText().toString());
      		// Cleared here so further shakes before the next round do nothing.
      		running = false;
      		 if (mInterstitialAd.isLoaded()) {
                  mInterstitialAd.show();
              } else {
                  Log.d("TAG", "The interstitial wasn't loaded yet.");
              }
      		
            }
          }
      });
		
	shake = AnimationUtils.loadAnimation(this, R.anim.shake);


	// The first ticking player is created but not started. The warning phase in onTick releases it
	// and creates a looping one.
	mp = MediaPlayer.create(this, R.raw.cartoon_clock_ticking);
	text = (TextView) findViewById(R.id.text);
	text2 = (TextView) findViewById(R.id.text2);
	linearbuttons = (LinearLayout) findViewById(R.id.linearbuttons);
	linearad =  (LinearLayout) findViewById(R.id.linearad);
	linearadtop =  (LinearLayout) findViewById(R.id.banner_container);
	play_again = (Button) findViewById(R.id.play_again);
	back = (Button) findViewById(R.id.back);
	num = (ImageView) findViewById(R.id.number);
	

	// Hides the end-of-round buttons and reopens the setup dialog. A new round can only start
	// through Play in that dialog.
	play_again.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		
			linearbuttons.startAnimation(slide_out);
			linearbuttons.setVisibility(View.INVISIBLE);
			show_dialog();
			
		}
	});


	// Stops the ticking sound and the active clock before leaving for Main, so no tick or endRound
	// callback runs after finish.
	back.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			mp.stop();
			if (timer_settings == 1) {
				timer.cancel();
			} else {
				customHandler2.removeCallbacks(updateTimerThread);
				handler.removeCallbacks(endRound);
			}

			
			finish();
			startActivity(new Intent(CustomGame.this, Main.class));
		}
	});
	
	text.setSelected(true);
	
	// Formatting in UTC makes a millisecond count read as a plain duration, for example 45000 as
	// "00:45:000", with no local offset added.
	timeFormat = new SimpleDateFormat("mm:ss:SSS");
	timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	timerValue = (TextView) findViewById(R.id.timer);
	timerValue.setSelected(false);
	timerValue.setFocusable(false);
	text.setSelected(true);
	text.requestFocus();

	// Font defaults to "Clubland.ttf", vibration to enabled and the timer mode to countdown when
	// the preference is absent.
	SharedPreferences prefs = getSharedPreferences(
			"com.brasadex.pinoyhenyolite", MODE_PRIVATE);
	font = prefs.getString("font", "Clubland.ttf");
	vibrate = prefs.getInt("vibrate", 1); // 1 is enabled
	timer_settings = prefs.getInt("timer", 1); // 1 uses the countdown timer


	

	// The value "default" keeps the system typeface. A font that fails to load also leaves it in
	// place, because the exception is ignored.
	if (!font.equalsIgnoreCase("default")) {
		try {
			Typeface type = Typeface.createFromAsset(getAssets(), "fonts/"
					+ font);
			text.setTypeface(type);
			
		} catch (Exception e) {

		}

	}
	
	try {
		Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/digital-7-mono.ttf");
		timerValue.setTypeface(type);
		
	} catch (Exception e) {

	}
	
	 slide_out = AnimationUtils.loadAnimation(this,R.anim.slide_out);
	slide_in = AnimationUtils.loadAnimation(this,R.anim.slide_in);
	
	
	
	
	// Acts only while the end-of-round buttons are hidden, that is during a round. The word is
	// hidden while the Correct, Pass and Continue dialog is open.
	text.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(linearbuttons.getVisibility() != View.VISIBLE){
			text.setVisibility(View.INVISIBLE);
		
			text2.setVisibility(View.INVISIBLE); 
			dlg = new Dialog(CustomGame.this);
			dlg.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = inflater.inflate(R.layout.finish_layout, null, false);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(v1);
			final Button correct = (Button) dlg.findViewById(R.id.correct);
			Button pass = (Button) dlg.findViewById(R.id.pass);
			Button continue_btn = (Button) dlg.findViewById(R.id.continue_btn);

			// Continue restores the word and leaves the clock running.
			continue_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					text.setVisibility(View.VISIBLE);
				
					text2.setVisibility(View.VISIBLE);  
					dlg.dismiss();
				}
			});

			
			// Pass stops the clock, hides the timer and buttons, and goes straight to the setup
			// dialog without showing the end-of-round buttons.
			pass.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (timer_settings == 1) {
						timer.cancel();
					} else {
						customHandler2.removeCallbacks(updateTimerThread);
						handler.removeCallbacks(endRound);
					}
					running = false;
					timerValue.setVisibility(View.INVISIBLE);

					if (mp.isPlaying()) {
						mp.stop();
					}
					
					linearbuttons.setVisibility(View.INVISIBLE);
					linearbuttons.startAnimation(slide_out);
					
					dlg.dismiss();
					show_dialog();
				}
			});

			// Correct stops the clock and sound, then shows the word, the timer and the
			// end-of-round buttons, in place of the ad strip.
			correct.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dlg.dismiss();

					if (timer_settings == 1) {

						timer.cancel();
						
					} else {

						customHandler2.removeCallbacks(updateTimerThread);
						handler.removeCallbacks(endRound);
					}
					running = false;

					if (mp.isPlaying()) {

						mp.stop();
					}
					text.setVisibility(View.VISIBLE);
									text2.setVisibility(View.VISIBLE); 
				
					timerValue.setVisibility(View.VISIBLE);
					linearad.startAnimation(slide_out);
					linearad.setVisibility(View.INVISIBLE);
					linearbuttons.setVisibility(View.VISIBLE);
					linearbuttons.startAnimation(slide_in);
					
					  if (mInterstitialAd.isLoaded()) {
			                mInterstitialAd.show();
			            } else {
			                Log.d("TAG", "The interstitial wasn't loaded yet.");
			            }

				}
			});
			
			// Back or an outside tap on this dialog only brings the word back, and the round goes
			// on.
			dlg.setOnCancelListener(new OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					text.setVisibility(View.VISIBLE);
									text2.setVisibility(View.VISIBLE); 
				}
			});
			
			dlg.show();
		}
		}
	});
	
	// Tapping the timer ends the round like Correct does, but without a dialog and without
	// changing text2.
	timerValue.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (timer_settings == 1) {
				timer.cancel();
			} else {
				customHandler2.removeCallbacks(updateTimerThread);
				handler.removeCallbacks(endRound);
			}
			running = false;
			
		
			text.setVisibility(View.VISIBLE);
				

			if (mp.isPlaying()) {
				mp.stop();
			}
			timerValue.setVisibility(View.VISIBLE);
			linearad.startAnimation(slide_out);
			linearad.setVisibility(View.INVISIBLE);
			linearbuttons.setVisibility(View.VISIBLE);
			linearbuttons.startAnimation(slide_in);
			
		}
	});


	// This timer is built but never started, so the cancel() calls in the click handlers, the
	// shake handler and onPause have an object before the first round. start_timer replaces it
	// every round. roundLength is static, so here it holds 0 or the length of an earlier round.
	timer = new CountDownTimer(roundLength, 10) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Shows the remaining time less one 10 ms tick. For example, 30000 remaining displays
			// "00:29:990".
			timerValue.setText(timeFormat.format(millisUntilFinished - 10));
			
			// Integer division means 10999 ms gives 10, so the warning phase starts once less than
			// 11000 ms remain. From then on, each 10 ms tick restarts the shake animation and
			// requests a 500 ms vibration.
			int seconds = (int) (millisUntilFinished / 1000);
			if (seconds <= 10) {
				timerValue.setTextColor(Color.RED);
				timerValue.startAnimation(shake);
				if (!mp.isPlaying()) {
					mp.release();
					mp = MediaPlayer.create(CustomGame.this,
							R.raw.cartoon_clock_ticking);
					mp.setLooping(true);
					mp.start();
				}
				if (vibrate == 1) {
					Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibe.vibrate(500);
				}
			}

		}

		@Override
		public void onFinish() {
			running = false;
			text.setEnabled(false);
			MediaPlayer mp2 = MediaPlayer.create(CustomGame.this,
					R.raw.game_over);
			mp.stop();
			mp2.setLooping(false);
			mp2.start();

			if (vibrate == 1) {
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(1000);
			}
			
			
			// dlg is null until the word has been tapped once, and otherwise it may still be open
			// when time runs out.
			if (dlg != null) {
				dlg.dismiss();
			}
			
			timerValue.setVisibility(View.INVISIBLE);
			
			linearad.startAnimation(slide_out);
			linearad.setVisibility(View.INVISIBLE);
			linearbuttons.setVisibility(View.VISIBLE);
			linearbuttons.startAnimation(slide_in);
			text.setVisibility(View.VISIBLE);
			
			  if (mInterstitialAd.isLoaded()) {
	                mInterstitialAd.show();
	            } else {
	                Log.d("TAG", "The interstitial wasn't loaded yet.");
	            }
		}
	};
	
	// Called last, so every view field and the placeholder timer exist before any dialog button
	// can be pressed.
	show_dialog();
	
	
}


/**
 * Hides the game views and opens the setup dialog. Its Back button and cancelling both return to
 * Main, and Play stores the choices in the static fields and starts the countdown.
 */
public void show_dialog(){
	hide_all();
	
	dlg2 = new Dialog(CustomGame.this);
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.custom_game, null, false);
	dlg2.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dlg2.setContentView(v);
	
	dlg2.getWindow().setBackgroundDrawableResource(
			android.R.color.transparent);
	
	 Button play = (Button) dlg2.findViewById(R.id.play);
	 Button back= (Button) dlg2.findViewById(R.id.back);
	final  Spinner custom_cat = (Spinner) dlg2.findViewById(R.id.custom_cat);
	 // The category spinner stays disabled until Random is checked. The checkbox listener keeps
	 // exactly one of the word field and the category spinner enabled.
	 custom_cat.setEnabled(false);
	final Spinner time = (Spinner) dlg2.findViewById(R.id.time);
	final EditText text_word = (EditText) dlg2.findViewById(R.id.text_word);
	final CheckBox random = (CheckBox) dlg2.findViewById(R.id.random);
	
	back.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dlg2.dismiss();
			finish();
			startActivity(new Intent(CustomGame.this,Main.class));
			
		}
	});
	
	// Spinner Drop down elements
	List<String> list = new ArrayList<String>();
	// These labels are passed to start_timer and start_timer_2 as time_x, and must stay in step
	// with their label checks.
	list.add("30 seconds");
	list.add("45 seconds");
	list.add("1 minute");
	list.add("2 minutes");
	list.add("3 minutes");
	

	// Creating adapter for spinner
	ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
	    android.R.layout.simple_spinner_item, list);

	// Drop down layout style - list view with radio button
	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	// attaching data adapter to spinner
	time.setAdapter(dataAdapter);
	
	
	
	// Spinner Drop down elements
	List<String> list2 = new ArrayList<String>();
	// The chosen label is upper-cased on Play, for example "Hayop" to "HAYOP". get_word compares
	// it with "All Categories" ignoring case, and passes any other label to getWordCustom.
	list2.add("All Categories");
	list2.add("Hayop");
	list2.add("Bagay");
	list2.add("Lugar");
	list2.add("Tao");
	list2.add("Pagkain");
	

	// Creating adapter for spinner
	ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
	    android.R.layout.simple_spinner_item, list2);

	// Drop down layout style - list view with radio button
	dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	// attaching data adapter to spinner
	custom_cat.setAdapter(dataAdapter2);
	
	random.setOnCheckedChangeListener(new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				text_word.setEnabled(false);
				custom_cat.setEnabled(true);
			}else{
				
				text_word.setEnabled(true);
				custom_cat.setEnabled(false);
			}
			
		}
	});
	
	// In random mode Play always proceeds. In typed mode it needs a non-empty word, and otherwise
	// shows a toast and keeps the dialog open.
	play.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(random.isChecked()){
				word_x = "";
				cat_x = custom_cat.getSelectedItem().toString().toUpperCase();
				time_x = time.getSelectedItem().toString();
				dlg2.dismiss();
				show_countdown();
			}else
			{
				word_x = text_word.getText().toString().toUpperCase();
				cat_x = "";
				time_x = time.getSelectedItem().toString();
				
				if(!word_x.equalsIgnoreCase("")){
					dlg2.dismiss();
				show_countdown();
				}else
				{
					Toast.makeText(CustomGame.this, "Please enter a word.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	});
	// Only an outside tap is blocked. Back still cancels, and the cancel listener leaves for Main.
	dlg2.setCanceledOnTouchOutside(false);
	dlg2.setOnCancelListener(new OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			finish();
			startActivity(new Intent(CustomGame.this,Main.class));
			
		}
	});
	dlg2.show();
}

/**
 * Each fade-in's end starts the matching fade-out, and each fade-out's end swaps the image from 3
 * to 2 to 1 to start, then fades it in. The last fade-out vibrates, shows the game views and
 * starts the clock chosen by timer_settings.
 */
public void show_countdown() {
	hide_all();
	
	num.setVisibility(View.VISIBLE);
	num.setImageResource(R.drawable.number3);
	
	// Each call loads new Animation objects and attaches listeners to them, so listeners from an
	// earlier round are not on the animations that run now.
	animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);
	animFadein1 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);
	animFadein2 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);
	animFadein3 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);
	animFadein4 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);
	animFadein5 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_in);

	animFadeout = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);
	animFadeout1 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);
	animFadeout2 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);
	animFadeout3 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);
	animFadeout4 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);
	animFadeout5 = AnimationUtils.loadAnimation(getApplicationContext(),
			R.anim.fade_out);

	
	// The listener is set right after this on the same thread, and the animation cannot end before
	// this method returns, so its end is still handled.
	num.startAnimation(animFadein2);

	animFadein2.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			
			
			num.startAnimation(animFadeout2);
		}
	});
	
	animFadeout2.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.setImageResource(R.drawable.number2);
			num.startAnimation(animFadein3);
		}
	});
	
	animFadein3.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.startAnimation(animFadeout3);
		}
	});
	animFadeout3.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.setImageResource(R.drawable.number1);
			num.startAnimation(animFadein4);
		}
	});
	
	animFadein4.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.startAnimation(animFadeout4);
		}
	});
	
	animFadeout4.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.setImageResource(R.drawable.start);
			num.startAnimation(animFadein5);
		}
	});
	
	animFadein5.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			num.startAnimation(animFadeout5);
		}
	});
	
	animFadeout5.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (vibrate == 1) {
				Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibe.vibrate(1000);
			}
			
			num.setVisibility(View.INVISIBLE);
			show_all();
			// running is set only after the chosen clock has started, and not when get_word has
			// reopened the setup dialog instead.
			if(timer_settings == 1){
			start_timer();
			}else{
			start_timer_2();
			}
			running = !dlg2.isShowing();			
		}
	});
	
	
}


/**
 * Shows the game area at the start of a round. Every view that hide_all hides is made visible
 * again here.
 */
public void show_all(){
	num.setVisibility(View.VISIBLE);
	timerValue.setVisibility(View.VISIBLE);
	text2.setVisibility(View.VISIBLE); 
	text.setVisibility(View.VISIBLE); 

	linearad.setVisibility(View.VISIBLE);
	linearadtop.setVisibility(View.VISIBLE);
}

/**
 * Called before the setup dialog and the countdown, so only the dialog or the countdown number is
 * in view.
 */
public void hide_all(){
	num.setVisibility(View.INVISIBLE);
	timerValue.setVisibility(View.INVISIBLE);
	text2.setVisibility(View.INVISIBLE); 
	text.setVisibility(View.INVISIBLE); 
	
	linearad.setVisibility(View.INVISIBLE);
	linearadtop.setVisibility(View.INVISIBLE);

}

/**
 * Countdown mode: loads the word, and if no setup dialog was reopened, maps time_x to roundLength
 * and starts a new CountDownTimer that ticks every 10 ms.
 */
public void start_timer(){
	
		linearad.setVisibility(View.VISIBLE);
		linearbuttons.setVisibility(View.INVISIBLE);
		timerValue.setVisibility(View.VISIBLE);
		timerValue.setTextColor(Color.WHITE);
		text.setEnabled(true);
		get_word();
		// get_word reopens the setup dialog when the category has no words; no clock starts then.
		if (dlg2.isShowing()) {
			return;
		}
		// These labels must match the time spinner entries in show_dialog exactly, ignoring case.
		// A label that matches none leaves roundLength at its previous value, which is 0 on the
		// first round.
		if (time_x.equalsIgnoreCase("30 seconds")) {
			roundLength = 30000;
		}else if (time_x.equalsIgnoreCase("45 seconds")) {
			roundLength = 45000;
		}else if (time_x.equalsIgnoreCase("1 minute")) {
			roundLength = 60000;
		}else if (time_x.equalsIgnoreCase("2 minutes")) {
			roundLength = 120000;
		}else if (time_x.equalsIgnoreCase("3 minutes")) {
			roundLength = 180000;
		}
		
		timer = new CountDownTimer(roundLength, 10) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Kept so onResume can start a countdown of the remaining length after a pause.
				timeLeft = millisUntilFinished;
				timerValue.setText(timeFormat.format(millisUntilFinished - 10));
				
				int seconds = (int) (millisUntilFinished / 1000);
				if (seconds <= 10) {
					timerValue.setTextColor(Color.RED);
					timerValue.startAnimation(shake);
					// A new looping ticking player replaces mp, and the old one is released, only
					// when the current one is not playing. Once it loops it keeps playing, so it is
					// created once per warning phase, not on every tick.
					if (!mp.isPlaying()) {
						mp.release();
						mp = MediaPlayer.create(CustomGame.this,
								R.raw.cartoon_clock_ticking);
						mp.setLooping(true);
						mp.start();
					}
					if (vibrate == 1) {
						Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibe.vibrate(500);
					}
				}

			}

			@Override
			public void onFinish() {
				running = false;
				text.setEnabled(false);
				MediaPlayer mp2 = MediaPlayer.create(CustomGame.this,
						R.raw.game_over);
				mp.stop();
				mp2.setLooping(false);
				mp2.start();

				if (vibrate == 1) {
					Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibe.vibrate(1000);
				}
				
				
				if (dlg != null) {
					dlg.dismiss();
				}
				
				timerValue.setVisibility(View.INVISIBLE);
				linearad.startAnimation(slide_out);
				linearad.setVisibility(View.INVISIBLE);
				linearbuttons.setVisibility(View.VISIBLE);
				linearbuttons.startAnimation(slide_in);
				text.setVisibility(View.VISIBLE);
				
				
			}
		}.start();
	}

/**
 * An empty word_x selects random mode, which reads a row from DatabaseHelper, by category through
 * getWordCustom or from all categories through getWord. Otherwise the typed word is shown. Both
 * text views always get the same string.
 */
public void get_word(){
	
	
if (word_x.equalsIgnoreCase("")){
	
	DatabaseHelper db = new DatabaseHelper(CustomGame.this);
	
	ArrayList<Object> rowArray;
	// cat_x was upper-cased on Play, so the comparison ignores case in order to match "ALL
	// CATEGORIES".
	if(!cat_x.equalsIgnoreCase("All Categories")){
	 rowArray = db.getWordCustom(cat_x);
	}else{
		
		rowArray = db.getWord();
	}
	
	  
	// The element at index 2 of the returned row is shown as the word. Any exception here, such as
	// a row with too few elements for the category, reopens the setup dialog with a toast, and the
	// caller starts no round.
	try{
	text.setText("" + rowArray.get(2));
	text2.setText("" + rowArray.get(2));
	}catch(Exception e){
		Toast.makeText(CustomGame.this, "There are no words in this category.", Toast.LENGTH_SHORT).show();
		show_dialog();
	}
}else{
	
	try{
		text.setText(word_x);
		text2.setText(word_x);
		}catch(Exception e){
			finish();
			Toast.makeText(CustomGame.this, "There are no words in this category.", Toast.LENGTH_SHORT).show();
			show_dialog();
		}
}
}

/**
 * The ad strip is visible only during a round, and then Back asks for confirmation, with Yes
 * stopping the clock and leaving for Main. With the setup dialog open, or between rounds, Back
 * leaves for Main at once.
 */
@Override
public void onBackPressed() {

if(linearad.isShown()){
	text.setVisibility(View.INVISIBLE);
					text2.setVisibility(View.INVISIBLE); 
	dlg = new Dialog(this);
	dlg.getWindow().setBackgroundDrawableResource(
			android.R.color.transparent);
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.dialog, null, false);
	dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dlg.setContentView(v);
	final Button yes = (Button) dlg.findViewById(R.id.play_again);
	Button no = (Button) dlg.findViewById(R.id.back);

	yes.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {

		
			
			
			if(timer_settings == 1){
			timer.cancel();
			}else{
			customHandler2.removeCallbacks(updateTimerThread);	
			handler.removeCallbacks(endRound);
			}
			
			dlg.dismiss();
			
			mp.stop();
			finish();
			startActivity(new Intent(CustomGame.this, Main.class));
		}
	});
	no.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			text.setVisibility(View.VISIBLE);
								text2.setVisibility(View.VISIBLE); 
			dlg.dismiss();
		}
	});
	
	dlg.setOnCancelListener(new OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			text.setVisibility(View.VISIBLE);
			text2.setVisibility(View.VISIBLE); 
			
		}
	});
	
	
	dlg.show();

}else if(dlg2.isShowing()){
	mp.stop();
	finish();
	startActivity(new Intent(CustomGame.this, Main.class));
}else{
	mp.stop();
	
	finish();
	startActivity(new Intent(this, Main.class));

	}
}



/**
 * Stopwatch mode: the display counts up from zero, and endRound ends the round roundLength ms
 * after it starts.
 */
public void start_timer_2() {
	second_timer = true;

	linearad.setVisibility(View.VISIBLE);
	linearbuttons.setVisibility(View.INVISIBLE);
	timerValue.setVisibility(View.VISIBLE);
	timerValue.setTextColor(Color.WHITE);
	text.setEnabled(true);
	get_word();
	if (dlg2.isShowing()) {
		return;
	}

	// Set before the first stopwatch post, so the first reading starts from zero.
	stopwatchStart = SystemClock.uptimeMillis();
	customHandler2.postDelayed(updateTimerThread, 0);
	

	// Same label matching as start_timer. roundLength must be set before handler.postDelayed
	// below, because that delay is the round length.
	if (time_x.equalsIgnoreCase("30 seconds")) {
		roundLength = 30000;
	}else if (time_x.equalsIgnoreCase("45 seconds")) {
		roundLength = 45000;
	}else if (time_x.equalsIgnoreCase("1 minute")) {
		roundLength = 60000;
	}else if (time_x.equalsIgnoreCase("2 minutes")) {
		roundLength = 120000;
	}else if (time_x.equalsIgnoreCase("3 minutes")) {
		roundLength = 180000;
	}
	// The handler field is replaced each round, so the cancel paths remove endRound only from the
	// latest round's handler.
	handler = new Handler();
	handler.postDelayed(endRound, roundLength);

}

/**
 * Ends a stopwatch round when roundLength ms have passed since start_timer_2, or since onResume
 * reposted it with the remaining delay.
 */
private Runnable endRound = new Runnable() {
	public void run() {

		// The stopwatch is stopped first so it cannot overwrite the final reading set below.
		customHandler2.removeCallbacks(updateTimerThread);
		text.setEnabled(false);
		MediaPlayer mp2 = MediaPlayer.create(
				CustomGame.this,
				R.raw.game_over);
		running = false;
		mp.stop();
		mp2.setLooping(false);
		mp2.start();
		if (vibrate == 1) {
			Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibe.vibrate(1000);
		}
		
		 
		// Closes the Correct, Pass and Continue dialog if it is open, since the round is over.
		if (dlg != null) {
			dlg.dismiss();
		}
		
		// Shows the configured limit, not the last stopwatch reading. With roundLength 45000 this
		// gives secs 45, mins 0 and "00:45:000".
		int secs = roundLength / 1000;
		int mins = secs / 60;
		secs = secs % 60;
		int milliseconds = roundLength % 1000;

		timerValue.setText(String.format("%02d", mins)
				+ ":" + String.format("%02d", secs) + ":"
				+ String.format("%03d", milliseconds));
		
		text.setVisibility(View.VISIBLE);
		timerValue.setVisibility(View.VISIBLE);
		
		linearad.startAnimation(slide_out);
		linearad.setVisibility(View.INVISIBLE);
		linearbuttons.setVisibility(View.VISIBLE);
		linearbuttons.startAnimation(slide_in);

	}
};

/**
 * Updates the stopwatch display on the main thread.
 */
private Runnable updateTimerThread = new Runnable() {
	public void run() {

		// Elapsed time since start_timer_2 stored stopwatchStart. timeSwapBuff is added but stays 0
		// in this class. Example: 75250 ms gives secs 75, so mins 1, secs 15 and milliseconds 250,
		// shown as "01:15:250".
		timeInMilliseconds = SystemClock.uptimeMillis() - stopwatchStart;
		updatedTime = timeSwapBuff + timeInMilliseconds;

		int secs = (int) (updatedTime / 1000);
		int mins = secs / 60;
		secs = secs % 60;
		int milliseconds = (int) (updatedTime % 1000);

		timerValue.setText(String.format("%02d", mins)
				+ ":" + String.format("%02d", secs) + ":"
				+ String.format("%03d", milliseconds));

		// A zero delay reposts the runnable for the next pass of the main looper. It keeps running
		// until endRound, onPause, Pass, Correct, a shake, a timer tap or Back removes it.
		customHandler2.postDelayed(this, 0);
	}
};

/**
 * Stops the sound and the active clock but leaves running unchanged, which is what lets onResume
 * restart the round.
 */
@Override
protected void onPause() {
	super.onPause();
	
	if (mp.isPlaying()) {
		mp.stop();
	}
	
	if (timer_settings == 1) {
		timer.cancel();
	} else {
		customHandler2.removeCallbacks(updateTimerThread);
		// handler is only created once a stopwatch round starts
		if (handler != null) {
			handler.removeCallbacks(endRound);
		}
	}
	mSensorManager.unregisterListener(mShakeDetector);
}

@Override
public void onResume() {
    super.onResume();
    mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);
	// A round that onPause stopped goes on from where its clock stood.
	if (running) {
		if (timer_settings == 1) {
			// The new countdown runs for the saved timeLeft and forwards its ticks and its finish
			// to the previous timer's callbacks, so the warning phase and the end of round behave
			// as before. For example, a pause at 12000 ms gives a new 12000 ms timer.
			final CountDownTimer paused = timer;
			timer = new CountDownTimer(timeLeft, 10) {
				@Override
				public void onTick(long millisUntilFinished) {
					paused.onTick(millisUntilFinished);
				}

				@Override
				public void onFinish() {
					paused.onFinish();
				}
			}.start();
		} else {
			// If the pause came at an elapsed time of 20000 ms, the start moves to 20000 ms before
			// now, so the display goes on from "00:20:000". With a roundLength of 45000, endRound
			// is reposted for 25000 ms.
			stopwatchStart = SystemClock.uptimeMillis() - timeInMilliseconds;
			customHandler2.postDelayed(updateTimerThread, 0);
			handler.postDelayed(endRound, roundLength - timeInMilliseconds);
		}
	}
  }

/**
 * Shows the guessed word in a dialog. Play Again returns to the setup dialog, and Exit leaves for
 * Main. The parameter text shadows the text field.
 */
public void show_panalo(final String text){
	// This dialog is a local variable, not the dlg field, so a timer finish that dismisses dlg
	// does not close it.
	final Dialog dlg = new Dialog(CustomGame.this);
	dlg.getWindow().setBackgroundDrawableResource(
			android.R.color.transparent);
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.panalo, null, false);
	dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dlg.setContentView(v);
	final Button yes = (Button) dlg.findViewById(R.id.play_again);
	Button exit = (Button) dlg.findViewById(R.id.exit);
	TextView word = (TextView)dlg.findViewById(R.id.word);
	
	word.setText(text);
	
	yes.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			
			dlg.dismiss();
			linearbuttons.startAnimation(slide_out);
			linearbuttons.setVisibility(View.INVISIBLE);
			show_dialog();
			
		}
	});
	exit.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			mp.stop();
			
			finish();
			startActivity(new Intent(CustomGame.this, Main.class));
		}
	});
	
	
	dlg.show();
	
}


}
