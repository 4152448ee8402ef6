/*
 * Binds the fragment_concierge_survey layout, rooted at a ConstraintLayout, to ten typed fields: a
 * RadioGroup, five RadioButtons, two labels, a continue button and a ProgressBar. Callers get an
 * instance from inflate, which builds the tree from the layout, or from bind on a tree they
 * already have; both paths run the same ten id lookups. bind either returns a binding whose fields
 * are all non-null or throws NullPointerException naming the first id it could not find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentConciergeSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and its five radio buttons are bound as separate fields; bind only checks that each
   * id exists under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup conciergeAnswersRadioGroup;

  @NonNull
  public final TextView conciergeSubtitleLabel;

  @NonNull
  public final TextView conciergeTitleLabel;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final RadioButton surveyChangeCarRadio;

  @NonNull
  public final RadioButton surveyJustSellRadio;

  @NonNull
  public final RadioButton surveyNewCarRadio;

  @NonNull
  public final RadioButton surveyPersonalReasonRadio;

  @NonNull
  public final RadioButton surveyRentCarRadio;

  /**
   * Private, so bind is the only way to build a binding and no field can be left null.
   */
  private FragmentConciergeSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup conciergeAnswersRadioGroup, @NonNull TextView conciergeSubtitleLabel,
      @NonNull TextView conciergeTitleLabel, @NonNull Button continueButton,
      @NonNull ProgressBar sendProgress, @NonNull RadioButton surveyChangeCarRadio,
      @NonNull RadioButton surveyJustSellRadio, @NonNull RadioButton surveyNewCarRadio,
      @NonNull RadioButton surveyPersonalReasonRadio, @NonNull RadioButton surveyRentCarRadio) {
    this.rootView = rootView;
    this.conciergeAnswersRadioGroup = conciergeAnswersRadioGroup;
    this.conciergeSubtitleLabel = conciergeSubtitleLabel;
    this.conciergeTitleLabel = conciergeTitleLabel;
    this.continueButton = continueButton;
    this.sendProgress = sendProgress;
    this.surveyChangeCarRadio = surveyChangeCarRadio;
    this.surveyJustSellRadio = surveyJustSellRadio;
    this.surveyNewCarRadio = surveyNewCarRadio;
    this.surveyPersonalReasonRadio = surveyPersonalReasonRadio;
    this.surveyRentCarRadio = surveyRentCarRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConciergeSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree that the caller must add to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConciergeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root instead of the parent; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_concierge_survey, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConciergeSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks to the code after this block, and id keeps the last id
    // tried. So if surveyNewCarRadio and surveyRentCarRadio were both absent, only
    // surveyNewCarRadio would be named.
    missingId: {
      id = R.id.conciergeAnswersRadioGroup;
      RadioGroup conciergeAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (conciergeAnswersRadioGroup == null) {
        break missingId;
      }

      id = R.id.conciergeSubtitleLabel;
      TextView conciergeSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (conciergeSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.conciergeTitleLabel;
      TextView conciergeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (conciergeTitleLabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.surveyChangeCarRadio;
      // findChildViewById is generic, so an id found on a view that is not a RadioButton ends in
      // ClassCastException at this assignment rather than in the missing-view error.
      RadioButton surveyChangeCarRadio = ViewBindings.findChildViewById(rootView, id);
      if (surveyChangeCarRadio == null) {
        break missingId;
      }

      id = R.id.surveyJustSellRadio;
      RadioButton surveyJustSellRadio = ViewBindings.findChildViewById(rootView, id);
      if (surveyJustSellRadio == null) {
        break missingId;
      }

      id = R.id.surveyNewCarRadio;
      RadioButton surveyNewCarRadio = ViewBindings.findChildViewById(rootView, id);
      if (surveyNewCarRadio == null) {
        break missingId;
      }

      id = R.id.surveyPersonalReasonRadio;
      RadioButton surveyPersonalReasonRadio = ViewBindings.findChildViewById(rootView, id);
      if (surveyPersonalReasonRadio == null) {
        break missingId;
      }

      id = R.id.surveyRentCarRadio;
      RadioButton surveyRentCarRadio = ViewBindings.findChildViewById(rootView, id);
      if (surveyRentCarRadio == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child has been found.
      return new FragmentConciergeSurveyBinding((ConstraintLayout) rootView,
          conciergeAnswersRadioGroup, conciergeSubtitleLabel, conciergeTitleLabel, continueButton,
          sendProgress, surveyChangeCarRadio, surveyJustSellRadio, surveyNewCarRadio,
          surveyPersonalReasonRadio, surveyRentCarRadio);
    }
    // getResourceName yields package:type/entry, so the message ends with, for example,
    // id/sendProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
