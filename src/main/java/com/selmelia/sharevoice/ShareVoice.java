/*
 * Turns typed text into speech with the platform TextToSpeech engine and either plays it or offers
 * it to other apps through a share chooser. The play and send buttons store the wanted outcome in
 * action and start a Save task. That task writes the text to File.wav in the external Download
 * folder and has a Timer poll that file each second. Once the file exists, is not being written
 * and is non-empty, the timer shares or plays it. The spinner picks a voice by list position and
 * clears textoGuardado, the marker that lets repeated text reuse the file.
 */
package com.selmelia.sharevoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tappx.TAPPXAdBanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

/**
 * The activity is its own TextToSpeech init listener, so engine readiness is reported to onInit
 * after each new TextToSpeech(this, this).
 */
public class ShareVoice extends Activity implements TextToSpeech.OnInitListener {

	/**
	 * Speech engine used by the voice spinner, the Save task and its listener. onActivityResult
	 * replaces it, so code must read the field rather than keep its own copy.
	 */
	private TextToSpeech tts;
	private Button play;
	private EditText texto;
	private Button send;
	private Button stop;

	private Spinner SPlocale;

	private Locale loc;
	
	/**
	 * Single player reused for every play. It is reset before each new data source and released
	 * only in onDestroy.
	 */
	MediaPlayer mMediaPlayer;
	
	/**
	 * Text that File.wav was last found to hold. The Save task skips synthesis when the new text
	 * equals it, and onCreate and the spinner set it to "" so the next request synthesizes again.
	 */
	private String textoGuardado;
	/**
	 * Either "send" or "play". The button handlers set it before starting Save, and the timer
	 * reads it only when the file is ready, so the latest click decides the outcome.
	 */
	String action;
	
    private AdView mAdView;
    
    private InterstitialAd interstitial;
    
    private final String TAPPX_KEY = "YOUR_TAPPX_KEY";
    private com.google.android.gms.ads.doubleclick.PublisherAdView abanner;

	
	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) 	
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_share_voice);

		// The returned banner view is what onPause, onResume and onDestroy pass back to
		// TAPPXAdBanner.
		abanner = TAPPXAdBanner.ConfigureAndShowAtBottom(this, abanner, TAPPX_KEY); // Banner.
		
		// Engine creation is asynchronous. onInit later enables or disables play and send,
		// depending on whether the default locale is usable.
		tts = new TextToSpeech(this, this);

		// Almacenamos referencias a Botones y TextView
		texto = (EditText) findViewById(R.id.texto);
	    play = (Button) findViewById(R.id.Play);
	    stop = (Button) findViewById(R.id.stop);
	    send = (Button) findViewById(R.id.Send);
	    SPlocale = (Spinner) findViewById(R.id.spinner1);
		
		textoGuardado="";
		// Stop stays hidden until play is pressed, and pressing it hides it again.
		stop.setVisibility(View.INVISIBLE);
		
		
		tts.setLanguage(Locale.getDefault());
		
		
		mMediaPlayer = new MediaPlayer();
		
		
		 // Labels are shown in this order, and the spinner position is the case number in the
		 // switch below. Inserting or moving a label therefore shifts every later locale; for
		 // example, position 7, the second "English", selects en_GB.
		 List<String> nombrePaises = new ArrayList<String>();       //ArrayList para almacenar lo nombres de los paises
	   	 nombrePaises.add("Default Voice");
	   	 nombrePaises.add("Spanish Spain");
	   	 	nombrePaises.add("English USA");
	   	 nombrePaises.add("Portugues");
	   	 nombrePaises.add("Spanish USA");
	   	 nombrePaises.add("Ukraine");
	   	 nombrePaises.add("English");
	   	 nombrePaises.add("English");
	   	 nombrePaises.add("Estonia");
	   	 nombrePaises.add("Georgia");
	   	 nombrePaises.add("Fines");
	   	 nombrePaises.add("Slovenia");
	   	 nombrePaises.add("Slovak");
	   	 nombrePaises.add("Armenian");
	   	 nombrePaises.add("Romania");
	   	 nombrePaises.add("Croatia");
	   	 nombrePaises.add("Serbia");
	   	 nombrePaises.add("Lithuania");
	   	 nombrePaises.add("Hungaria");
	   	 nombrePaises.add("Leton");
	   	 nombrePaises.add("Azeri");
	   	 nombrePaises.add("Arabia");
	   	 nombrePaises.add("Neerlandes");
	   	 nombrePaises.add("Germany");
	   	 nombrePaises.add("Neerlandes");
	   	 nombrePaises.add("Swedish");
	   	 nombrePaises.add("Bulgaria");
	   	 nombrePaises.add("France");
	   	 nombrePaises.add("Danes");
	   	 nombrePaises.add("Macedonia");
	   	 nombrePaises.add("Neerlandes");
	   	 nombrePaises.add("Poland");
	   	 nombrePaises.add("Norwegian");
	   	 nombrePaises.add("Frances");
	   	 nombrePaises.add("Greek");
	   	 nombrePaises.add("Korean");
	   	 nombrePaises.add("Turkish");
	   	 nombrePaises.add("Catalan");
	   	 nombrePaises.add("Galician");
	   	 nombrePaises.add("Basque");
	   	 nombrePaises.add("Icelandic");
	   	 nombrePaises.add("German");
	   	 nombrePaises.add("Italian");
	   	 nombrePaises.add("Russian");
	   	 nombrePaises.add("Czech");
	   	 nombrePaises.add("Kazakh");
	   	 nombrePaises.add("Uzbek");
	   	 
	   	//Creamos el adaptador
		 @SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter adapterCombo = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, nombrePaises);
		    
			//Añadimos el adaptador al spinner
			SPlocale.setAdapter(adapterCombo);
	   	
			  send.setOnClickListener(new View.OnClickListener() {
		 			
		 			@SuppressLint("NewApi")
					@Override
		 			public void onClick(View v) {
		 				// This must be set before execute, because the timer task reads action
		 				// when it finds the file.
		 				action="send";
		 				Save oSave = new Save();
						try {
							// get() waits only for doInBackground, which returns right after
							// scheduling the polling timer. The click therefore returns before the
							// file is ready, and the result is always null.
							oSave.execute(new String[]{texto.getText().toString()}).get();
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} //ejectuar la tarea asincrona
		 				
					
		 			}
		 		});
	    
		 		 
		 		
		 		play.setOnClickListener(new View.OnClickListener() {
		 				
		 				@Override
		 			
		 				public void onClick(View v) {
		 					stop.setVisibility(View.VISIBLE);
		 					action="play";
		 					// Clears the previous data source so the timer can call setDataSource
		 					// again on this player.
		 					mMediaPlayer.reset();
		 					Save oSave = new Save();
							try {
								oSave.execute(new String[]{texto.getText().toString()}).get();
							} catch (InterruptedException e) {
								e.printStackTrace();
							} catch (ExecutionException e) {
								e.printStackTrace();
							} 
						 			
		 					
		 					}
		 			});
		 		
		 		stop.setOnClickListener(new View.OnClickListener() {
		 			
		 			@Override
		 			
		 			public void onClick(View v) {
		 				// The player is stopped and reset only while playing; otherwise the button
		 				// is just hidden.
		 				if (mMediaPlayer.isPlaying()) {
		 					mMediaPlayer.stop();
		 					mMediaPlayer.reset();
		 					
		 				}
		 				stop.setVisibility(View.INVISIBLE);
		 				
		 			}
		 		});
		 		
		 		SPlocale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		 			@Override
		 		      public void onItemSelected(AdapterView<?> parent, View view,
		 		                              int position, long id) {
		 		                 
		 				// Clearing the cached text makes the next play or send synthesize again in
		 				// the new voice, even when the text is unchanged.
		 				textoGuardado="";
		 		       // A voice that the engine does not have leaves the
		 		       // engine's current language as it was.
		 		       switch(position)
		 		           {
		 		                  case 0:
		 		                	  // Position 0 returns to the device default locale, the same
		 		                	  // one onInit applies.
		 		                	  tts.setLanguage(Locale.getDefault());
		 		                  		
		 		                      break;
		 		                  case 1:
		 		                      
		 		                 	  loc = new Locale("es", "ES");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                      break;
		 		                  case 2:
		 		                 	  loc = new Locale("en", "US");
		 		                 	
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                      break;
		 		                  case 3:
		 		                 	  loc = new Locale("pt", "BR");
		 		                 	  tts.setLanguage(loc);		
		 		                	  break;
		 		                  case 4:
		 		                 	  loc = new Locale("es", "US");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                      break;
		 		                  case 5:
		 		                 	  loc = new Locale("uk", "UA");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                	  break;
		 		                  case 6:
		 		                 	  loc = new Locale("en", "ZA");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                	  break;
		 		                  case 7:
		 		                 	  loc = new Locale("en", "GB");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                	  break;
		 		                  case 8:
		 		                 	  loc = new Locale("et", "EE");
		 		                 	  tts.setLanguage(loc);		 		                	  
		 		                	  break;
		 		                  case 9:
		 		                 	  	loc = new Locale("ka", "GE");
			 		                 	tts.setLanguage(loc);		 		 
		 		                	  	break;
		 		                  case 10:
		 		                 	  	loc = new Locale("fi", "FI");
			 		                 	tts.setLanguage(loc);		 		 
		 		                	  	break;
		 		                 case 11:
		 		                	 	loc = new Locale("sl", "SI");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                 case 12:
		 		                	 	loc = new Locale("sk", "SK");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                 case 13:
		 		                	 	loc = new Locale("hy", "AM");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                 case 14:
		 		                	 	loc = new Locale("ro", "RO");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                 case 15:
		 		                	 	loc = new Locale("hr", "HR");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 16:
		 		                	 	loc = new Locale("sr", "RS");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 17:
		 		                	 	loc = new Locale("lt", "LT");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 18:
		 		                	 	loc = new Locale("hu", "HU");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 19:
		 		                	 	loc = new Locale("lv", "LV");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 20:
		 		                	 	loc = new Locale("az", "AZ");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 21:
		 		                	 	loc = new Locale("ar", "AE");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 22:
		 		                	 	loc = new Locale("nl", "BE");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 23:
		 		                	 	loc = new Locale("de", "DE");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 24:
		 		                	 	loc = new Locale("ga", "IE");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 25:
		 		                	 	loc = new Locale("sv", "SE");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 26:
		 		                	 	loc = new Locale("bg", "BG");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 27:
		 		                	 	loc = new Locale("fr", "CH");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		              case 28:
		 		                	 	loc = new Locale("da", "DK");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 29:
		 		                	 	loc = new Locale("mk", "MK");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		                case 30:
		 		                	 	loc = new Locale("nl", "NL");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		              case 31:
		 		                	 	loc = new Locale("pl", "PL");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		           
		 		                case 32:
		 		                	 	loc = new Locale("nb", "NO");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		              case 33:
		 		                	 	loc = new Locale("fr", "FR");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break; 
		 		                case 34:
		 		                	 	loc = new Locale("el", "GR");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               
		 		                case 35:
		 		                	 	loc = new Locale("ko", "KR");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                break;
		 		                case 36:
		 		                	 	loc = new Locale("tr", "TR");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 37:
		 		                	 	loc = new Locale("ca", "ES");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 38:
		 		                	 	loc = new Locale("gl", "ES");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 39:
		 		                	 	loc = new Locale("eu", "ES");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 40:
		 		                	 	loc = new Locale("is", "IS");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 41:
		 		                	 	loc = new Locale("de", "AT");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 42:
		 		                	 	loc = new Locale("it", "IT");
		 		                	 	tts.setLanguage(loc);									 		 
			 		                	break;
		 		               case 43:
		 		                	 	loc = new Locale("ru", "RU");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		               case 44:
		 		                	 	loc = new Locale("cs", "CZ");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		              case 45:
		 		                	 	loc = new Locale("kk", "KZ");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		             case 46:
		 		                	 	loc = new Locale("uz", "UZ");
		 		                	 	tts.setLanguage(loc);		 		 
			 		                	break;
		 		            }
		 		      }


		 			

		 			@Override
		 			public void onNothingSelected(AdapterView<?> parent) {
		 				
		 			}
		 		});
		 		
		 		
				// Check if voice data is installed
				Intent checkIntent = new Intent();
				
				checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
				// Request code 1 is the value onActivityResult checks for this voice-data query.
				startActivityForResult(checkIntent, 1);
				
	}
	
	@Override
    public void onPause(){
        // The banner is paused before the activity pauses and resumed after it resumes.
        TAPPXAdBanner.Pause(abanner);
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();        
        TAPPXAdBanner.Resume(abanner);
    }    
    @Override
    protected void onDestroy(){
        // Frees the banner, then the engine, then the player, all before the activity itself is
        // torn down.
        TAPPXAdBanner.Destroy(abanner);
        tts.shutdown();
        mMediaPlayer.release();
        super.onDestroy();
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// Data exists, create a new TextToSpeech to handle it
				tts.shutdown();
				// The new engine reports to onInit again, which applies the default locale and
				// sets the button states. A voice chosen earlier in the spinner was set on the old
				// engine, so the new one starts with the default.
				tts = new TextToSpeech(this, this);
				
			} else {
				// Data is missing, add it
				Intent installIntent = new Intent();
				installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				// The installer is started without a request code, so no result comes back to
				// onActivityResult.
				startActivity(installIntent);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu holds the settings item that onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.share_voice, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed with no action; every other item goes to the default
		// handling.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onInit(int status) {
		//status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
		if (status == TextToSpeech.SUCCESS) {

			// set the default locale as tts language.
			int result = tts.setLanguage(Locale.getDefault());
			
			// Both codes mean the default locale cannot be spoken, so play and send are disabled.
			// Any other result enables them.
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				// If missing language data or unsupported, disable the buttons and log it
				play.setEnabled(false);
				send.setEnabled(false);
				Log.e("TTS", "This Language is not supported");
				
			} else {
				// Language is supported, enable the play and send buttons.
				play.setEnabled(true);
				send.setEnabled(true);
			
		}

		} else { // TTS is not initialized properly.
			// On failure the buttons keep whatever enabled state they already had.
			Log.e("TTS", "Initilization Failed!");
			
		}
	}
	
	private void dime_algo(String texto) {
		// QUEUE_FLUSH drops anything still queued or being spoken before speaking texto.
		tts.speak(texto, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	/**
	 * One instance is created per button press. It shows a blocking progress dialog, requests
	 * synthesis in the background and leaves completion to its own Timer, which dismisses the
	 * dialog once the file is shared or played.
	 */
	private class Save extends AsyncTask<String, Void, String>{
		
		private ProgressDialog pd;
		/**
		 * Each task owns its timer. The timer is cancelled only after a share or a successful
		 * prepare; until then it keeps polling every second.
		 */
		Timer timer = new Timer();
		/** True from the engine's start on File.wav until it has finished or failed. */
		volatile boolean writing;
		@Override
		protected void onPreExecute() {
			// The dialog is not cancelable, so it stays until the timer's success path dismisses
			// it.
			pd = new ProgressDialog(ShareVoice.this);
			pd.setTitle("Processing Audio...");
			pd.setMessage("Please wait.");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();
		}
		
		@SuppressLint("NewApi")
		@Override
		protected String doInBackground(String... params) {
			final String txt = params[0];
			
			File folder = Environment.getExternalStorageDirectory(); 

			// Output always goes to the same path, so each new synthesis overwrites the file of
			// the last one.
			String envPath = folder.getAbsolutePath() + "/Download";
			
			HashMap<String, String> myHashRender = new HashMap<String, String>();

			 // Gives the utterance an id so the progress listener below receives callbacks for it.
			 // The listener ignores the value.
			 myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");

			 Log.d("TAG", "successfully created hashmap");
			
			final String destFileName = envPath + "/" + "File.wav";
			
			final File fileTTS = new File(destFileName);
			
			// This replaces any listener set by an earlier task, so only the newest task's writing
			// flag follows the engine.
			tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
				@Override
				public void onStart(String utteranceId) {
					writing = true;
				}

				@Override
				public void onDone(String utteranceId) {
					writing = false;
				}

				@Override
				public void onError(String utteranceId) {
					writing = false;
				}
			});
			
			// The same text as last time reuses the existing file. With empty text while textoGuardado is
			// still "", nothing is synthesized and the timer waits for whatever File.wav already
			// exists.
			if (!textoGuardado.equals(txt)) {
				// Deleting first keeps exists() false in the timer until the engine creates the
				// new file, so the old file is not mistaken for the result.
				fileTTS.delete();
				tts.synthesizeToFile(txt, myHashRender, destFileName);
			}
			
			// Polls every second until the synthesized file is ready, then shares or plays it
			TimerTask pollFile = new TimerTask() {

				@Override
				public void run() {
					// Runs on the Timer thread, first after 1000 ms and then every 1000 ms. A
					// missing file just means trying again on the next tick.
					// A file that the engine is still writing waits for the next tick too.
					if (writing) {
						return;
					}
					if(fileTTS.exists()) {
						// Recorded as soon as the file exists, before its length is checked, so a
						// later identical request skips synthesis.
						textoGuardado = txt;
						if (fileTTS.length()>0 && action.equals("send")) {
					    	// The share intent points other apps at the file path. After the
					    	// chooser is launched, the timer stops and the dialog closes.
					    	Intent intent = new Intent(Intent.ACTION_SEND);
					    	Uri uri = Uri.parse("file://"+destFileName);
							intent.setType("audio/*");
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							startActivity(Intent.createChooser(intent, "Compartir"));
							timer.cancel();
							pd.dismiss();
						}
						else if (fileTTS.length()>0 && action.equals("play")) {
							// reset() puts the player back to idle so setDataSource is allowed. A
							// failure there is only printed; if prepare() then throws, the return
							// leaves the timer running and the next tick tries again.
							mMediaPlayer.reset();
									try {
										mMediaPlayer.setDataSource(destFileName);
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
										} catch (SecurityException e) {
											e.printStackTrace();
										} catch (IllegalStateException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										}
									try {
											mMediaPlayer.prepare();
										} catch (IllegalStateException e) {
											e.printStackTrace();
											return;
										} catch (IOException e) {
											e.printStackTrace();
											return;
										}
									// Cancel and dismiss happen only after a successful prepare,
									// and then playback starts.
									timer.cancel();
									pd.dismiss();
									mMediaPlayer.start();
							}
						else {
							// Reached when the file is empty or action matches neither value.
							// Synthesis is requested again and a later tick rechecks. Example: a
							// zero-length File.wav with action "play" triggers a new
							// synthesizeToFile on each tick that finds it idle and empty.
							tts.synthesizeToFile(txt, myHashRender, destFileName);
						}
					}
				}
			};
			// The first check comes after 1000 ms, then one every 1000 ms. Example: unchanged text
			// with File.wav present is played or shared on the first tick, about one second after
			// the press.
			timer.schedule(pollFile, 1000, 1000);
			
			Uri fileUri = Uri.fromFile(fileTTS);
			Log.d("TAG", "successfully created uri link: " + fileUri.getPath());
			// No onPostExecute uses this result, and the click handlers ignore the value returned
			// by get().
			return null;
		}
	}
}
