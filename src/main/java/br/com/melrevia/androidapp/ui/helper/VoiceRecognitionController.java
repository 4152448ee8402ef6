/*
 * Starts one speech recognition session in Brazilian Portuguese when voiceSearch is called, after
 * checking that the device offers recognition and that audio recording is allowed, and passes the
 * top result to an OnVoiceRecognizeListener. The class is its own RecognitionListener, so the
 * recognizer calls back onResults or onError, and both release the recognizer through
 * stopRecognition. At most one SpeechRecognizer is held at a time, and the host can also call
 * stopRecognition to end a session.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.melrevia.androidapp.R;

import java.util.ArrayList;

/**
 * Voice search: listens once through the platform's SpeechRecognizer (asking for RECORD_AUDIO
 * first) and hands the best match to the listener.
 */
public class VoiceRecognitionController implements RecognitionListener {

    public interface OnVoiceRecognizeListener {
        void onRecognize(String query);
    }

    /**
     * Request code for the RECORD_AUDIO request. The result goes to the host Activity, and
     * listening starts only on a later voiceSearch call.
     */
    private static final int REQUEST_RECORD_AUDIO = 8;

    private final Activity activity;
    private final OnVoiceRecognizeListener listener;
    /**
     * Non-null only while a session is active; stopRecognition sets it back to null.
     */
    private SpeechRecognizer speechRecognizer;

    public VoiceRecognitionController(Activity activity, OnVoiceRecognizeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void voiceSearch() {
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            Toast.makeText(activity, R.string.voice_search_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the permission, the request is sent and the method returns, so this call creates
        // no recognizer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // Destroys any earlier session first, so two recognizers never run at once.
        stopRecognition();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        speechRecognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Free-form model with a fixed language tag, so any recognized phrase comes back as plain
        // text.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR");
        speechRecognizer.startListening(intent);
    }

    public void stopRecognition() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // The matches are read into a local list before the recognizer is destroyed.
        stopRecognition();
        // Null or empty results call nothing, so the listener hears only a successful recognition;
        // index 0 is the most likely match.
        if (matches != null && !matches.isEmpty()) {
            listener.onRecognize(matches.get(0));
        }
    }

    @Override
    public void onError(int error) {
        // Any error only releases the recognizer, and the listener is not told.
        stopRecognition();
    }

    /**
     * The callbacks from here on are required by RecognitionListener but do nothing, so partial
     * results are ignored and only the final match counts.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
