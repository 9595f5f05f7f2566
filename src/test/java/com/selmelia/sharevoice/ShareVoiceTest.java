/*
 * Robolectric tests drive the ShareVoice activity through its views and shadows. They cover the
 * voice-data check on start, building the speech engine, enabling buttons by language support,
 * Play and Send synthesizing the typed text into a file in the Download folder, voice picking,
 * Stop and the options menu. Before each test, setUp builds a fresh activity. The press helper
 * types text and clicks a button, then await runs the main looper until the latest dialog closes
 * and a given condition holds. Results are read back through the shadows of the last TextToSpeech
 * and of the activity's mMediaPlayer.
 */
package com.selmelia.sharevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShareVoiceTest {

	private ShareVoice activity;
	private File wav;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so its views exist and the
		// start-up voice-data check has already been launched, as the first test reads back.
		activity = Robolectric.buildActivity(ShareVoice.class).setup().get();
		// A device has a Download folder; Robolectric's external storage does not.
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		// Creating the folder lets the activity write its wav there; wav itself is only the
		// expected path that tests compare with, overwrite and read.
		download.mkdirs();
		wav = new File(download, "File.wav");
	}

	private ShadowTextToSpeech engine() {
		// Each call reads the most recently created TextToSpeech, so once the voice-data result
		// builds a new engine, engine() follows that one rather than the one made at start.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	/** Types the text, presses the button and waits until the Save task has handled the file. */
	private void press(int button, String text, BooleanSupplier done) throws InterruptedException {
		((EditText) view(R.id.texto)).setText(text);
		view(button).performClick();
		await(done);
	}

	private void await(BooleanSupplier done) throws InterruptedException {
		// The dialog is captured before waiting, so the click must already have shown it.
		Dialog progress = ShadowDialog.getLatestDialog();
		// At most 200 rounds of 50 ms, about ten seconds. Sleeping lets background work run, and
		// idle runs main-thread posts such as closing the dialog. The loop ends early only once
		// the dialog is closed and done holds.
		for (int i = 0; i < 200 && (progress.isShowing() || !done.getAsBoolean()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If time ran out, these asserts fail the test instead of letting it pass silently.
		assertFalse(progress.isShowing());
		assertTrue(done.getAsBoolean());
	}

	/** Picks the voice list's entry by the name that the user sees. */
	private void pick(String name) {
		Spinner voices = (Spinner) view(R.id.spinner1);
		for (int i = 0; i < voices.getCount(); i++) {
			// Matches the shown item text, e.g. "Germany". With no match the selection stays as it
			// was; with duplicate names the last match wins.
			if (name.equals(voices.getItemAtPosition(i))) {
				voices.setSelection(i);
			}
		}
		// Idling lets the spinner's selection listener run before the test reads the engine's
		// language.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean playing() {
		return shadowOf(activity.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED;
	}

	@Test
	public void startShowsTheScreenAndAsksForTheVoiceData() {
		Spinner voices = (Spinner) view(R.id.spinner1);
		assertEquals("Default Voice", voices.getAdapter().getItem(0));
		assertEquals("Uzbek", voices.getAdapter().getItem(voices.getAdapter().getCount() - 1));
		assertEquals(View.VISIBLE, view(R.id.texto).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.Play).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.Send).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.stop).getVisibility());

		ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
		assertEquals(1, check.requestCode);
	}

	@Test
	public void voiceDataCheckBuildsAnEngineOrInstallsTheData() {
		Intent check = shadowOf(activity).getNextStartedActivity();
		TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// PASS must build a new engine whose init listener is the activity and start no other
		// activity; FAIL then launches the install-data action.
		shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		assertNotSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertEquals(activity, engine().getOnInitListener());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void readyEngineEnablesPlayAndSendOnlyForASupportedLanguage() {
		// The first onInit comes with no language registered, so both buttons stay disabled. After
		// the default locale is added to the shadow's availability, a second onInit enables them.
		engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertFalse(view(R.id.Play).isEnabled());
		assertFalse(view(R.id.Send).isEnabled());

		ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
		engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertTrue(view(R.id.Play).isEnabled());
		assertTrue(view(R.id.Send).isEnabled());
	}

	@Test
	public void playSynthesizesTheTextOnceAndPlaysTheFile() throws Exception {
		press(R.id.Play, "Hello", this::playing);
		assertEquals("Hello", engine().getLastSynthesizeToFileText());
		assertEquals(DataSource.toDataSource(wav.getAbsolutePath()),
				shadowOf(activity.mMediaPlayer).getDataSource());
		assertEquals(View.VISIBLE, view(R.id.stop).getVisibility());

		// The same text again plays the file as it stands, without synthesizing it anew.
		Files.writeString(wav.toPath(), "kept");
		press(R.id.Play, "Hello", this::playing);
		assertEquals("kept", Files.readString(wav.toPath()));

		// A file that the engine has begun but not finished writing is played only once it is done.
		((EditText) view(R.id.texto)).setText("Hello again");
		view(R.id.Play).performClick();
		// With only onStart reported for utterance "done", 1.5 s must pass without playback.
		// onDone for the same id then lets await see it start.
		engine().getUtteranceProgressListener().onStart("done");
		Thread.sleep(1500);
		assertFalse(playing());
		engine().getUtteranceProgressListener().onDone("done");
		await(this::playing);
	}

	@Test
	public void pickedVoiceSetsItsLocaleAndIsSynthesizedAnew() throws Exception {
		press(R.id.Play, "Hello", this::playing);
		Files.writeString(wav.toPath(), "kept");

		pick("Germany");
		assertEquals(Locale.GERMANY, engine().getCurrentLanguage());
		pick("Uzbek");
		// Uzbek is built from language and country codes, since Locale has no constant for it.
		assertEquals(new Locale("uz", "UZ"), engine().getCurrentLanguage());

		press(R.id.Play, "Hello", this::playing);
		// After a voice change the same text is synthesized again, replacing the marker.
		assertNotEquals("kept", Files.readString(wav.toPath()));
	}

	@Test
	public void stopEndsPlaybackAndHides() throws Exception {
		press(R.id.Play, "Hello", this::playing);
		view(R.id.stop).performClick();
		assertFalse(activity.mMediaPlayer.isPlaying());
		assertEquals(View.INVISIBLE, view(R.id.stop).getVisibility());

		// With nothing playing, it only hides.
		view(R.id.stop).setVisibility(View.VISIBLE);
		// The state is recorded so the second click can be shown to leave the player untouched.
		ShadowMediaPlayer.State before = shadowOf(activity.mMediaPlayer).getState();
		view(R.id.stop).performClick();
		assertEquals(before, shadowOf(activity.mMediaPlayer).getState());
		assertEquals(View.INVISIBLE, view(R.id.stop).getVisibility());
	}

	@Test
	public void settingsItemShowsInTheOptionsMenuAndIsConsumed() {
		// The window hands the activity an empty menu to fill, and the picked item back.
		Menu menu = new PopupMenu(activity, view(R.id.Play)).getMenu();
		// The options panel returns true when the menu should show, and selection returns true
		// when the item is consumed.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, settings));
	}

	@Test
	public void sendSharesTheSynthesizedFile() throws Exception {
		// This drains the voice-data check started at launch, so the next started activity is the
		// one Send launches, which the wait condition polls for.
		shadowOf(activity).getNextStartedActivity();
		press(R.id.Send, "Hi there", () -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("Hi there", engine().getLastSynthesizeToFileText());

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		assertEquals(Uri.parse("file://" + wav.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
