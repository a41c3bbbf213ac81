/*
 * Builds a settings screen whose four controls read their starting state from one private
 * preference file and write back to it whenever the user changes them. The vibrate toggle stores 1
 * or 0 under "vibrate". The time spinner stores a number of seconds under "time". The font spinner
 * stores a font file name, or "default", under "font", and the timer spinner stores its own
 * position under "timer". Each listener looks the file up again by the same name, and the OK
 * button only closes the screen because every change has already been committed.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts the settings controls. The widgets are kept in fields so the anonymous
 * listeners created in onCreate can reach them.
 */
public class Settings extends Activity {
	    /**
	     * Spinners for the round length, the display font and the timer direction. Each one is
	     * bound to its own adapter in onCreate.
	     */
	    Spinner time, font, timer_settings;
	    /**
	     * Vibration toggle. Its own click listener reads it to learn the state the user just
	     * chose.
	     */
	    ToggleButton switch_vibrate;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The no-title request has to come before setContentView, because Android rejects
	        // window features requested after the content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.settings);
	        
			// This preference file is shared by every control on this screen, and each listener
			// below opens it again under the same name.
			SharedPreferences prefs = getSharedPreferences(
				  "com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);
			// With no stored value a fresh install shows vibration as on.
			int vibrate = prefs.getInt("vibrate", 1); //1 is the default value.
			
			switch_vibrate = (ToggleButton) findViewById(R.id.switch_vibrate);
			// Any stored value other than 1, including the 0 written by the listener below, shows
			// the toggle as off.
			if(vibrate == 1){
				switch_vibrate.setChecked(true);
			}else{
				switch_vibrate.setChecked(false);
			}
			// A ToggleButton flips its checked state before the click listener runs, so isChecked
			// inside the listener already holds the user's new choice.
			switch_vibrate.setOnClickListener(
					new View.OnClickListener() {
				        public void onClick(View v) {

				    		// Opens the same preference file as onCreate, so the value lands where
				    		// the restore step above reads it next time.
				    		SharedPreferences prefs = getSharedPreferences(
				    				  "com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);
				    	    if(switch_vibrate.isChecked()){
				    	    	// Vibration is kept as an int, 1 for on and 0 for off, not as a
				    	    	// boolean. commit writes it before the listener returns.
				    	    	prefs.edit().putInt("vibrate", 1).commit();

				    	    	
				    	    }else{
				    	    	prefs.edit().putInt("vibrate", 0).commit();
				    	    }//end if
				        }//end onclick
				    }
			);//end onclicklistener
			
			
			
	        // The order of these five labels fixes spinner positions 0 to 4, which the restore
	        // chain further down depends on.
	        time = (Spinner) findViewById(R.id.time);
	        List<String> list = new ArrayList<String>();
	        list.add("30 seconds");
	        list.add("45 seconds");
	        list.add("1 minute");
	        list.add("2 minutes");
	        list.add("3 minutes");
	        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
	                android.R.layout.simple_spinner_item, list);
	        // The closed spinner uses simple_spinner_item and the open list uses the drop-down
	        // layout set here.
	        dataAdapter
	                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        time.setAdapter(dataAdapter);
	        // Turns the chosen label back into seconds and commits it at once, so leaving the
	        // screen by any route keeps the choice.
	        time.setOnItemSelectedListener(new OnItemSelectedListener() {

	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view,
	                            int position, long id) {
	                    // The match is on the label text, so each string tested below has to equal
	                    // its entry in list exactly. A label with no branch leaves "time"
	                    // unchanged.
	                    String item = parent.getItemAtPosition(position).toString();
	                    SharedPreferences prefs = getSharedPreferences(
	                                  "com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);

	                    // For example, choosing "2 minutes" skips the first three tests, takes the
	                    // fourth branch and stores 120.
	                    if (item.equals("30 seconds")) {
	                            prefs.edit().putInt("time", 30).commit();
	                            
	                    }else if (item.equals("45 seconds")) {
	                            prefs.edit().putInt("time", 45).commit();
	                            
	                    }else if (item.equals("1 minute")) {
	                            prefs.edit().putInt("time", 60).commit();
	                            
	                    }else if (item.equals("2 minutes")) {
	                            prefs.edit().putInt("time", 120).commit();
	                            
	                    }else if (item.equals("3 minutes")) {
	                            prefs.edit().putInt("time", 180).commit();
	                            
	                    }
	            }

	            // Nothing is written when the selection is cleared, so the last stored value
	            // stays.
	            @Override
	            public void onNothingSelected(AdapterView<?> parent) {

	            }
	    });
	        //get sharedpref data
	        int seconds = prefs.getInt("time", 30); //30 is the default value.
	        // Reverses the label-to-seconds mapping, so a stored 120 selects position 3, "2
	        // minutes". A stored number outside the five listed values matches no branch and
	        // leaves the spinner on its first item, "30 seconds".
	        if (seconds == 30){
	        	time.setSelection(0);
	        } else if (seconds == 45){
	        	time.setSelection(1);
	        }else if (seconds == 60){
	        	time.setSelection(2);
	        }else if (seconds == 120){
	        	time.setSelection(3);
	        }else if (seconds == 180){
	        	time.setSelection(4);
	        }
	        
	        
	        // The font picker has 24 rows: 23 identical sample strings, each drawn in a different
	        // font, and then "Use System Default" at position 23.
	        font = (Spinner) findViewById(R.id.font);
	        List<String> list1 = new ArrayList<String>();
	        list1.add("sample text");
	        list1.add("sample text");
	        list1.add("sample text"); list1.add("sample text"); list1.add("sample text");
	        list1.add("sample text"); list1.add("sample text");
	        list1.add("sample text"); list1.add("sample text"); list1.add("sample text");
	        list1.add("sample text"); list1.add("sample text");
	        list1.add("sample text");list1.add("sample text");
	        list1.add("sample text");list1.add("sample text");
	        list1.add("sample text");list1.add("sample text");list1.add("sample text");
	        list1.add("sample text");list1.add("sample text");list1.add("sample text");
	        list1.add("sample text");
	        // This last entry is position 23, the one the listener saves as "default".
	        list1.add("Use System Default");
	        
			// Overrides both row views so each entry previews its own font. Position n here, in
			// getDropDownView, in the selection listener and in the restore chain must all name
			// the same font, so adding or reordering a font means editing all four places as well
			// as list1.
			ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1) {
			    // Draws the collapsed spinner, which shows only the selected row, in that row's
			    // font.
			    public View getView(int position, View convertView, ViewGroup parent) {
			                 
			            // The cast to TextView below works because simple_spinner_item is a single
			            // TextView.
			            View v = super.getView(position, convertView, parent);

			            if(position==0) {
			                
			                // Each call loads the typeface again from the app's assets under the
			                // fonts folder. The listener later saves the same file name without
			                // the folder prefix.
			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/14LED.ttf");
			                ((TextView) v).setTypeface(externalFont);
			               
			            } else if(position==1){
			                 
			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/24_LED.ttf");
			                ((TextView) v).setTypeface(externalFont);
			               
			            } else if(position==2){

			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/4fun_lib.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==3){

			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ASTRONAU.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==4){

			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ATOMICCLOCKRADIO.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==5){
			            	Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/BAZARONI.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==6){
 			              	Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/CHASD.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==7){
			            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Clubland.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==8){
			            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf");
				                ((TextView) v).setTypeface(externalFont);

				               
				             }else if(position==9){
				            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotline.ttf");
					                ((TextView) v).setTypeface(externalFont);

					               
					             }else if(position==10){
					            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/DOTSAFNI.TTF");
						                ((TextView) v).setTypeface(externalFont);

						               
						             }else if(position==11){
						            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/DOTSAFNO.TTF");
							                ((TextView) v).setTypeface(externalFont);

							               
							             }else if(position==12){
							            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotsalf3.ttf");
								                ((TextView) v).setTypeface(externalFont);

								               
								             }else if(position==13){
								            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotsalfn.ttf");
									                ((TextView) v).setTypeface(externalFont);

									               
									             }else if(position==14){
									            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/dsdots.ttf");
										                ((TextView) v).setTypeface(externalFont);

										               
										             }else if(position==15){
										            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/epson1.ttf");
											                ((TextView) v).setTypeface(externalFont);

											               
											             }else if(position==16){
											            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ledbdrev.ttf");
												                ((TextView) v).setTypeface(externalFont);

												               
												             }else if(position==17){
												            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/MobileFont.ttf");
													                ((TextView) v).setTypeface(externalFont);

													               
													             }else if(position==18){
													            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/mobilman.ttf");
														                ((TextView) v).setTypeface(externalFont);

														               
														           }else if(position==19){
														            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/SAM_5C_27TRG_.ttf");
															                ((TextView) v).setTypeface(externalFont);

															               
															           }else if(position==20){
															            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Tetroserbogia.ttf");
																                ((TextView) v).setTypeface(externalFont);

																               
																           }else if(position==21){
																            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/TIMES_SQ.ttf");
																            	 
																            	  
																	                ((TextView) v).setTypeface(externalFont);

																	               
																	           }else if(position==22){
																	            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Wargames.ttf");
																		                ((TextView) v).setTypeface(externalFont);

																		               
																		           }else if(position==23){
																			                ((TextView) v).setTypeface(Typeface.SANS_SERIF);

																			               
																			           }
					                // Only row 23 uses the built-in sans-serif face instead of an
					                // asset file. Every row that is returned carries the typeface
					                // chosen for its position.
					                return v;
			    }

			    // Applies the same per-position table as getView, but to each row of the open
			    // drop-down list, so the user sees every font before choosing one.
			    public View getDropDownView(int position, View convertView, ViewGroup parent) {
			                      // The row comes from the drop-down layout set on this adapter
			                      // below, simple_spinner_dropdown_item, which is also a single
			                      // TextView, so the casts that follow hold.
			                      View v = super.getDropDownView(position, convertView, parent);
			                      
			            if(position==0) {
			                     // The asset is loaded again for every drop-down row drawn, so
			                     // scrolling the open list creates a typeface for each row that
			                     // comes into view.
			                     Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/14LED.ttf");
			                ((TextView) v).setTypeface(externalFont);
			               
			            } else if(position==1){
			                       
			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/24_LED.ttf");
			                ((TextView) v).setTypeface(externalFont);
			               
			            } else if(position==2){

			                 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/4fun_lib.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==3){

			                  Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ASTRONAU.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==4){

			                Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ATOMICCLOCKRADIO.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			            } else if(position==5){
			            	Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/BAZARONI.TTF");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==6){
 			              	Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/CHASD.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==7){
			            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Clubland.ttf");
			                ((TextView) v).setTypeface(externalFont);

			               
			             }else if(position==8){
			            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf");
				                ((TextView) v).setTypeface(externalFont);

				               
				             }else if(position==9){
				            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotline.ttf");
					                ((TextView) v).setTypeface(externalFont);

					               
					             }else if(position==10){
					            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/DOTSAFNI.TTF");
						                ((TextView) v).setTypeface(externalFont);

						               
						             }else if(position==11){
						            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/DOTSAFNO.TTF");
							                ((TextView) v).setTypeface(externalFont);

							               
							             }else if(position==12){
							            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotsalf3.ttf");
								                ((TextView) v).setTypeface(externalFont);

								               
								             }else if(position==13){
								            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Dotsalfn.ttf");
									                ((TextView) v).setTypeface(externalFont);

									               
									             }else if(position==14){
									            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/dsdots.ttf");
										                ((TextView) v).setTypeface(externalFont);

										               
										             }else if(position==15){
										            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/epson1.ttf");
											                ((TextView) v).setTypeface(externalFont);

											               
											             }else if(position==16){
											            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/ledbdrev.ttf");
												                ((TextView) v).setTypeface(externalFont);

												               
												             }else if(position==17){
												            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/MobileFont.ttf");
													                ((TextView) v).setTypeface(externalFont);

													               
													             }else if(position==18){
													            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/mobilman.ttf");
														                ((TextView) v).setTypeface(externalFont);

														               
														           }else if(position==19){
														            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/SAM_5C_27TRG_.ttf");
															                ((TextView) v).setTypeface(externalFont);

															               
															           }else if(position==20){
															            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Tetroserbogia.ttf");
																                ((TextView) v).setTypeface(externalFont);

																               
																           }else if(position==21){
																            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/TIMES_SQ.ttf");
																	                ((TextView) v).setTypeface(externalFont);

																	               
																	           }else if(position==22){
																	            	 Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/Wargames.ttf");
																		                ((TextView) v).setTypeface(externalFont);

																		               
																		           }else if(position==23){
																			                ((TextView) v).setTypeface(Typeface.SANS_SERIF);

																			               
																			           }

			                     
			                      // Like getView, this returns the recycled or new row with only
			                      // its typeface changed. The text stays the adapter's own entry.
			                      return v;

			            }

			       };

			       // The cast in getDropDownView depends on this layout, because the root of each
			       // drop-down row has to be a TextView.
			       dataAdapter1.setDropDownViewResource(
			                 android.R.layout.simple_spinner_dropdown_item);
			       // From here on the spinner calls getView and getDropDownView above for every
			       // row it draws.
			       font.setAdapter(dataAdapter1);
			    
			    //Spinner object
			      //font
					font.setOnItemSelectedListener(new OnItemSelectedListener() {

			            // Saves the bare file name for positions 0 to 22 and the word "default"
			            // for position 23. Unlike the preview paths above, the stored name has no
			            // fonts/ prefix.
			            @Override
			            public void onItemSelected(AdapterView<?> parent, View view,
			                            int position, long id) {
			                    SharedPreferences prefs = getSharedPreferences(
			                                  "com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);

			                    // Positions follow list1. For example, choosing the eighth row,
			                    // position 7, stores "Clubland.ttf".
			                    if (position == 0) {
			                            prefs.edit().putString("font", "14LED.ttf").commit();
			                            
			                    }else if (position == 1) {
			                            prefs.edit().putString("font", "24_LED.ttf").commit();
			                            
			                    }else if (position == 2) {
			                            prefs.edit().putString("font", "4fun_lib.ttf").commit();
			                            
			                    }else if (position == 3) {
			                            prefs.edit().putString("font", "ASTRONAU.TTF").commit();
			                            
			                    }else if (position == 4) {
			                            prefs.edit().putString("font", "ATOMICCLOCKRADIO.TTF").commit();
			                            
			                    } else if (position == 5) {
			                        prefs.edit().putString("font", "BAZARONI.TTF").commit();
			                        
			                     }else if (position == 6) {
			                    	 prefs.edit().putString("font", "CHASD.ttf").commit();
			                        
			                  }
			                    else if (position == 7) {
			                    	 prefs.edit().putString("font", "Clubland.ttf").commit();
			                        
			                  }
			                    else if (position == 8) {
			                    	 prefs.edit().putString("font", "digital-7.ttf").commit();
			                        
			                  }
			                    else if (position == 9) {
			                    	 prefs.edit().putString("font", "Dotline.ttf").commit();
			                        
			                  }
			                    else if (position == 10) {
			                    	 prefs.edit().putString("font", "DOTSAFNI.TTF").commit();
			                        
			                  }
			                    else if (position == 11) {
			                    	 prefs.edit().putString("font", "DOTSAFNO.TTF").commit();
			                        
			                  }
			                    else if (position == 12) {
			                    	 prefs.edit().putString("font", "Dotsalf3.ttf").commit();
			                        
			                  }
			                    else if (position == 13) {
			                    	 prefs.edit().putString("font", "Dotsalfn.ttf").commit();
			                        
			                  }else if (position == 14) {
			                    	 prefs.edit().putString("font", "dsdots.ttf").commit();
			                        
			                  }else if (position == 15) {
			                    	 prefs.edit().putString("font", "epson1.ttf").commit();
			                        
			                  }else if (position == 16) {
			                    	 prefs.edit().putString("font", "ledbdrev.ttf").commit();
			                        
			                  }else if (position == 17) {
			                    	 prefs.edit().putString("font", "MobileFont.ttf").commit();
			                        
			                  }else if (position == 18) {
			                    	 prefs.edit().putString("font", "mobilman.ttf").commit();
			                        
			                  }else if (position == 19) {
			                    	 prefs.edit().putString("font", "SAM_5C_27TRG_.ttf").commit();
			                        
			                  }else if (position == 20) {
			                    	 prefs.edit().putString("font", "Tetroserbogia.ttf").commit();
			                        
			                  }else if (position == 21) {
			                    	 prefs.edit().putString("font", "TIMES_SQ.ttf").commit();
			                        
			                  }else if (position == 22) {
			                    	 prefs.edit().putString("font", "Wargames.ttf").commit();
			                        
			                  }else if (position == 23){
			                    	 // "default" is not a file name. It marks the system-face row,
			                    	 // and the restore chain below maps it back to position 23.
			                    	 prefs.edit().putString("font", "default").commit();
			                  }

			            }

			            // Clearing the selection writes nothing, so "font" keeps its last value.
			            @Override
			            public void onNothingSelected(AdapterView<?> parent) {

			            }
			    });
					 
					
	        //get sharedpref data
			      
			      String ss = prefs.getString("font", "Clubland.ttf");
			      // Looks up the position for the stored name, ignoring case. A missing key reads
			      // as "Clubland.ttf" and selects position 7. A name that no branch knows leaves
			      // the spinner on its first row.
			      if (ss.equalsIgnoreCase("14LED.ttf")) {
			    	  font.setSelection(0);
			      }else if (ss.equalsIgnoreCase("24_LED.ttf")) {
			    	  font.setSelection(1);
			      }else if (ss.equalsIgnoreCase("4fun_lib.ttf")) {
			    	  font.setSelection(2);
			      }else if (ss.equalsIgnoreCase("ASTRONAU.TTF")) {
			    	  font.setSelection(3);
			      }else if (ss.equalsIgnoreCase("ATOMICCLOCKRADIO.TTF")) {
			    	  font.setSelection(4);
			      }else if (ss.equalsIgnoreCase("BAZARONI.TTF")) {
			    	  font.setSelection(5);
			      }else if (ss.equalsIgnoreCase("CHASD.ttf")) {
			    	  font.setSelection(6);
			      }else if (ss.equalsIgnoreCase("Clubland.ttf")) {
			    	  // This is also the branch that runs on a fresh install, through the fallback
			    	  // name given to getString above.
			    	  font.setSelection(7);
			      }else if (ss.equalsIgnoreCase("digital-7.ttf")) {
			    	  font.setSelection(8);
			      }else if (ss.equalsIgnoreCase("Dotline.ttf")) {
			    	  font.setSelection(9);
			      }else if (ss.equalsIgnoreCase("DOTSAFNI.TTF")) {
			    	  font.setSelection(10);
			      }else if (ss.equalsIgnoreCase("DOTSAFNO.TTF")) {
			    	  font.setSelection(11);
			      }else if (ss.equalsIgnoreCase("Dotsalf3.ttf")) {
			    	  font.setSelection(12);
			      }else if (ss.equalsIgnoreCase("Dotsalfn.ttf")) {
			    	  font.setSelection(13);
			      }else if (ss.equalsIgnoreCase("dsdots.ttf")) {
			    	  font.setSelection(14);
			      }else if (ss.equalsIgnoreCase("epson1.ttf")) {
			    	  font.setSelection(15);
			      }else if (ss.equalsIgnoreCase("ledbdrev.ttf")) {
			    	  font.setSelection(16);
			      }else if (ss.equalsIgnoreCase("MobileFont.ttf")) {
			    	  font.setSelection(17);
			      }else if (ss.equalsIgnoreCase("mobilman.ttf")) {
			    	  font.setSelection(18);
			      }else if (ss.equalsIgnoreCase("SAM_5C_27TRG_.ttf")) {
			    	  font.setSelection(19);
			      }else if (ss.equalsIgnoreCase("Tetroserbogia.ttf")) {
			    	  font.setSelection(20);
			      }else if (ss.equalsIgnoreCase("TIMES_SQ.ttf")) {
			    	  font.setSelection(21);
			      }else if (ss.equalsIgnoreCase("Wargames.ttf")) {
			    	  font.setSelection(22);
			      }else if (ss.equalsIgnoreCase("default")) {
			    	  font.setSelection(23);
			      }
			      
			      
		//ok button
			       Button ok = (Button) findViewById(R.id.ok); 
			       // Closes the screen without saving anything, because every control has already
			       // committed its change.
			       ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							finish();		
					
							}
			       });
			       
			       
	//timer settings       
			       timer_settings = (Spinner) findViewById(R.id.timer_settings);
			        // The list order defines the stored meaning: position 0 is the ascending timer
			        // and position 1 is the countdown timer.
			        List<String> list2 = new ArrayList<String>();
			        list2.add("Ascending Timer");
			        list2.add("Countdown Timer");
			        
			        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
			                android.R.layout.simple_spinner_item, list2);
			        dataAdapter2
			                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			        timer_settings.setAdapter(dataAdapter2);
			        
			        //get sharedpref data
			        // A missing key reads as 1, so the countdown timer is the default. The stored
			        // number is passed straight to setSelection as a position, so it has to stay
			        // within 0 to 1.
			        int timer = prefs.getInt("timer", 1); //1 is the default value.
			        timer_settings.setSelection(timer);
			        // The listener is attached after setSelection has already applied the stored
			        // position.
			        timer_settings.setOnItemSelectedListener(new OnItemSelectedListener() {

			        
			            @Override
			            public void onItemSelected(AdapterView<?> parent, View view,
			                            int position, long id) {
			                    SharedPreferences prefs = getSharedPreferences(
			                                  "com.brasadex.pinoyhenyolite", Context.MODE_PRIVATE);
			                    // Writes the raw position, the same number setSelection reads
			                    // above. Reordering list2 would therefore swap the meaning of
			                    // values that are already saved.
			                    prefs.edit().putInt("timer", position).commit();
			                   

			            }

			            // Clearing the selection leaves "timer" as it was.
			            @Override
			            public void onNothingSelected(AdapterView<?> parent) {

			            }
			    });
			       
	    }//end oncreate

}
