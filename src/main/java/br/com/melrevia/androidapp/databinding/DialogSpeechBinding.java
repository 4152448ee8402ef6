/*
 * Binds the dialog_speech layout, exposing its one status TextView under a RelativeLayout root.
 * inflate creates the tree detached, attaches it only when asked, then calls bind. bind requires
 * voiceRecognitionStatusText and throws with its resource name if it is absent. The status text
 * itself is not set here.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogSpeechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView voiceRecognitionStatusText;

  private DialogSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView voiceRecognitionStatusText) {
    this.rootView = rootView;
    this.voiceRecognitionStatusText = voiceRecognitionStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps layout params from parent without adding the view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, a break here always means voiceRecognitionStatusText was not
    // found, and id already holds its id for the message.
    missingId: {
      id = R.id.voiceRecognitionStatusText;
      TextView voiceRecognitionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecognitionStatusText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root of the wrong type throws
      // ClassCastException only once the TextView is present.
      return new DialogSpeechBinding((RelativeLayout) rootView, voiceRecognitionStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
