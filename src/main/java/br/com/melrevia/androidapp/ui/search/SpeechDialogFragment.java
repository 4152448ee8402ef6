/*
 * Shows the state of a voice search in a dialog. The owner forwards speech recognizer events to
 * the public callbacks, and each callback rewrites one status text view. That view is bound in
 * onViewCreated, so the callbacks work only after the view exists. The first recognized match is
 * shown and the dialog closes itself half a second later, and every dismissal is reported to the
 * base class's result listener.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;

public class SpeechDialogFragment extends BaseDialogFragment {

    private TextView voiceRecognitionStatusText;

    /**
     * Arguments are an empty Bundle and nothing is read from them.
     */
    public static SpeechDialogFragment newInstance() {
        SpeechDialogFragment speechDialogFragment = new SpeechDialogFragment();

        speechDialogFragment.setArguments(new Bundle());
        return speechDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_speech, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens first so the status view is set before control passes to the base class,
        // because changeTypeface reads that field.
        init(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void init(View view) {
        voiceRecognitionStatusText  = (TextView) view.findViewById(R.id.voiceRecognitionStatusText);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), voiceRecognitionStatusText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    @Override
    public void configDialogSize() {
        // not needed
    }

    public void onBeginningOfSpeech() {
        voiceRecognitionStatusText.setText(getActivity().getString(R.string.speech_listening));
    }

    public void onEndOfSpeech() {
        voiceRecognitionStatusText.setText(getActivity().getString(R.string.speech_interpreting));
    }

    public void onError(String errorText) {
        voiceRecognitionStatusText.setText(errorText);
    }

    public void onResults(Bundle results) {
        // Only the first entry of the recognizer's list is shown; an empty list leaves both the
        // status text and the dialog unchanged.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches.size() > 0) {
            voiceRecognitionStatusText.setText(matches.get(0));

            // The no-argument Handler posts to the calling thread's looper, so this must run on a
            // looper thread such as the main one. The 500 ms delay keeps the recognized text
            // readable before the dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports null whatever the outcome, so the listener learns only that the dialog closed
        // and does not receive the recognized text.
        if (onResultDialogListener != null) {
            onResultDialogListener.onResult(null);
        }
    }
}
