/*
 * Builds typed references to the views of the fragment_compare_brand_new layout, including two
 * nested header bindings. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each required child id under the root in alphabetical order and wraps the two
 * header views in LayoutCompareBrandNewHeaderBinding objects. It then passes everything to the
 * private constructor, which stores each reference in a final field. If any lookup returns null,
 * bind stops and throws a NullPointerException naming that id, so a caller either gets a fully
 * populated binding or none.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

/**
 * The private constructor means instances come only from bind or the two inflate overloads.
 * Callers then read the public final fields directly instead of repeating findViewById calls.
 */
public final class FragmentCompareBrandNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the very view it was given, so
   * it is the object passed to bind, not a child found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  /**
   * brakeLayout and brakeTitleText are separate ids checked one after the other in bind. A layout
   * that has the container but lacks the title still fails the whole bind, and the same holds for
   * every other Layout and TitleText pair below.
   */
  @NonNull
  public final LinearLayout brakeLayout;

  @NonNull
  public final TextView brakeTitleText;

  @NonNull
  public final LinearLayout cityConsumptionLayout;

  @NonNull
  public final TextView cityConsumptionTitleText;

  @NonNull
  public final LinearLayout compareHeaderLayout;

  @NonNull
  public final LinearLayout cylinderLayout;

  @NonNull
  public final TextView cylinderTitleText;

  @NonNull
  public final TextView dimensionsTitleText;

  @NonNull
  public final LinearLayout dividerBackgroundLayout;

  @NonNull
  public final LinearLayout doorsLayout;

  @NonNull
  public final TextView doorsTitleText;

  @NonNull
  public final LinearLayout engineLayout;

  @NonNull
  public final TextView engineTitleText;

  @NonNull
  public final LinearLayout equipmentLayout;

  @NonNull
  public final LinearLayout extensionLayout;

  @NonNull
  public final TextView extensionTitleText;

  /**
   * Holds a second binding object rather than a view. bind finds the view with id
   * firstModelHeaderLayout and wraps it, so the views inside that header are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutCompareBrandNewHeaderBinding firstModelHeaderLayout;

  @NonNull
  public final LinearLayout frontSuspensionLayout;

  @NonNull
  public final TextView frontSuspensionTitleText;

  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final TextView fuelTitleText;

  @NonNull
  public final LinearLayout gearLayout;

  @NonNull
  public final TextView gearTitleText;

  @NonNull
  public final LinearLayout headerContentLayout;

  /**
   * The header image and name fields are resolved by id directly from rootView in bind, not
   * through firstModelHeaderLayout, so each needs its own id in this layout.
   */
  @NonNull
  public final ImageView headerFirstModelImage;

  @NonNull
  public final TextView headerFirstModelNameText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView headerSecondModelImage;

  @NonNull
  public final TextView headerSecondModelNameText;

  @NonNull
  public final TextView headerVersusText;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final TextView heightTitleText;

  @NonNull
  public final LinearLayout highwayConsumptionLayout;

  @NonNull
  public final TextView highwayConsumptionTitleText;

  @NonNull
  public final LinearLayout horsepowerLayout;

  @NonNull
  public final TextView horsepowerTitleText;

  @NonNull
  public final TextView mechanicalTitleText;

  @NonNull
  public final LinearLayout occupantsLayout;

  @NonNull
  public final TextView occupantsTitleText;

  @NonNull
  public final LinearLayout overallRatingLayout;

  @NonNull
  public final TextView overallRatingTitleText;

  /**
   * Only the reference is kept. Nothing in this class changes its visibility, so showing or hiding
   * it is up to whoever holds the binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rearSuspensionLayout;

  @NonNull
  public final TextView rearSuspensionTitleText;

  /**
   * Typed with the project's VerticalScrollView, so the view carrying this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final VerticalScrollView scrollView;

  /**
   * A separate LayoutCompareBrandNewHeaderBinding instance from firstModelHeaderLayout, built from
   * a different view. The two headers therefore never share inner view references even though they
   * use the same binding class.
   */
  @NonNull
  public final LayoutCompareBrandNewHeaderBinding secondModelHeaderLayout;

  /**
   * Stored as a plain reference with no listener attached here, so the button does nothing on
   * click until a caller wires it.
   */
  @NonNull
  public final Button showFirstTrimsButton;

  @NonNull
  public final Button showSecondTrimsButton;

  @NonNull
  public final LinearLayout steeringTypeLayout;

  @NonNull
  public final TextView steeringTypeTitleText;

  @NonNull
  public final LinearLayout tankLayout;

  @NonNull
  public final TextView tankTitleText;

  /**
   * The name time0to10 must match R.id.time0to10Layout exactly. Renaming the id in the layout
   * without updating bind leaves bind referring to an id that no longer exists, and the build
   * fails.
   */
  @NonNull
  public final LinearLayout time0to10Layout;

  @NonNull
  public final TextView time0to10TitleText;

  @NonNull
  public final LinearLayout topSpeedLayout;

  @NonNull
  public final TextView topSpeedTitleText;

  @NonNull
  public final LinearLayout torqueLayout;

  @NonNull
  public final TextView torqueTitleText;

  @NonNull
  public final LinearLayout tractionLayout;

  @NonNull
  public final TextView tractionTitleText;

  @NonNull
  public final LinearLayout trunkLayout;

  @NonNull
  public final TextView trunkTitleText;

  /**
   * A separate id from headerVersusText. bind requires both, so the layout must define each one.
   */
  @NonNull
  public final TextView versusText;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightTitleText;

  @NonNull
  public final LinearLayout wheelBaseLayout;

  @NonNull
  public final TextView wheelBaseTitleText;

  @NonNull
  public final LinearLayout widthLayout;

  @NonNull
  public final TextView widthTitleText;

  /**
   * Parameters follow the same alphabetical order as the fields and as the argument list in bind.
   * Many are LinearLayout or TextView, so swapping two of the same type still compiles but
   * silently points fields at the wrong views.
   */
  private FragmentCompareBrandNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull LinearLayout brakeLayout,
      @NonNull TextView brakeTitleText, @NonNull LinearLayout cityConsumptionLayout,
      @NonNull TextView cityConsumptionTitleText, @NonNull LinearLayout compareHeaderLayout,
      @NonNull LinearLayout cylinderLayout, @NonNull TextView cylinderTitleText,
      @NonNull TextView dimensionsTitleText, @NonNull LinearLayout dividerBackgroundLayout,
      @NonNull LinearLayout doorsLayout, @NonNull TextView doorsTitleText,
      @NonNull LinearLayout engineLayout, @NonNull TextView engineTitleText,
      @NonNull LinearLayout equipmentLayout, @NonNull LinearLayout extensionLayout,
      @NonNull TextView extensionTitleText,
      @NonNull LayoutCompareBrandNewHeaderBinding firstModelHeaderLayout,
      @NonNull LinearLayout frontSuspensionLayout, @NonNull TextView frontSuspensionTitleText,
      @NonNull LinearLayout fuelLayout, @NonNull TextView fuelTitleText,
      @NonNull LinearLayout gearLayout, @NonNull TextView gearTitleText,
      @NonNull LinearLayout headerContentLayout, @NonNull ImageView headerFirstModelImage,
      @NonNull TextView headerFirstModelNameText, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView headerSecondModelImage, @NonNull TextView headerSecondModelNameText,
      @NonNull TextView headerVersusText, @NonNull LinearLayout heightLayout,
      @NonNull TextView heightTitleText, @NonNull LinearLayout highwayConsumptionLayout,
      @NonNull TextView highwayConsumptionTitleText, @NonNull LinearLayout horsepowerLayout,
      @NonNull TextView horsepowerTitleText, @NonNull TextView mechanicalTitleText,
      @NonNull LinearLayout occupantsLayout, @NonNull TextView occupantsTitleText,
      @NonNull LinearLayout overallRatingLayout, @NonNull TextView overallRatingTitleText,
      @NonNull ProgressBar progress, @NonNull LinearLayout rearSuspensionLayout,
      @NonNull TextView rearSuspensionTitleText, @NonNull VerticalScrollView scrollView,
      @NonNull LayoutCompareBrandNewHeaderBinding secondModelHeaderLayout,
      @NonNull Button showFirstTrimsButton, @NonNull Button showSecondTrimsButton,
      @NonNull LinearLayout steeringTypeLayout, @NonNull TextView steeringTypeTitleText,
      @NonNull LinearLayout tankLayout, @NonNull TextView tankTitleText,
      @NonNull LinearLayout time0to10Layout, @NonNull TextView time0to10TitleText,
      @NonNull LinearLayout topSpeedLayout, @NonNull TextView topSpeedTitleText,
      @NonNull LinearLayout torqueLayout, @NonNull TextView torqueTitleText,
      @NonNull LinearLayout tractionLayout, @NonNull TextView tractionTitleText,
      @NonNull LinearLayout trunkLayout, @NonNull TextView trunkTitleText,
      @NonNull TextView versusText, @NonNull LinearLayout weightLayout,
      @NonNull TextView weightTitleText, @NonNull LinearLayout wheelBaseLayout,
      @NonNull TextView wheelBaseTitleText, @NonNull LinearLayout widthLayout,
      @NonNull TextView widthTitleText) {
    // Each field is final and assigned once here, so a binding stays tied to the views from one
    // bind call. Re-inflating the layout needs a new binding object.
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.brakeLayout = brakeLayout;
    this.brakeTitleText = brakeTitleText;
    this.cityConsumptionLayout = cityConsumptionLayout;
    this.cityConsumptionTitleText = cityConsumptionTitleText;
    this.compareHeaderLayout = compareHeaderLayout;
    this.cylinderLayout = cylinderLayout;
    this.cylinderTitleText = cylinderTitleText;
    this.dimensionsTitleText = dimensionsTitleText;
    this.dividerBackgroundLayout = dividerBackgroundLayout;
    this.doorsLayout = doorsLayout;
    this.doorsTitleText = doorsTitleText;
    this.engineLayout = engineLayout;
    this.engineTitleText = engineTitleText;
    this.equipmentLayout = equipmentLayout;
    this.extensionLayout = extensionLayout;
    this.extensionTitleText = extensionTitleText;
    // Stores the nested header binding that bind built, not the raw View it looked up, which keeps
    // the header's inner views reachable through one typed object.
    this.firstModelHeaderLayout = firstModelHeaderLayout;
    this.frontSuspensionLayout = frontSuspensionLayout;
    this.frontSuspensionTitleText = frontSuspensionTitleText;
    this.fuelLayout = fuelLayout;
    this.fuelTitleText = fuelTitleText;
    this.gearLayout = gearLayout;
    this.gearTitleText = gearTitleText;
    this.headerContentLayout = headerContentLayout;
    this.headerFirstModelImage = headerFirstModelImage;
    this.headerFirstModelNameText = headerFirstModelNameText;
    this.headerLayout = headerLayout;
    this.headerSecondModelImage = headerSecondModelImage;
    this.headerSecondModelNameText = headerSecondModelNameText;
    this.headerVersusText = headerVersusText;
    this.heightLayout = heightLayout;
    this.heightTitleText = heightTitleText;
    this.highwayConsumptionLayout = highwayConsumptionLayout;
    this.highwayConsumptionTitleText = highwayConsumptionTitleText;
    this.horsepowerLayout = horsepowerLayout;
    this.horsepowerTitleText = horsepowerTitleText;
    this.mechanicalTitleText = mechanicalTitleText;
    this.occupantsLayout = occupantsLayout;
    this.occupantsTitleText = occupantsTitleText;
    this.overallRatingLayout = overallRatingLayout;
    this.overallRatingTitleText = overallRatingTitleText;
    this.progress = progress;
    this.rearSuspensionLayout = rearSuspensionLayout;
    this.rearSuspensionTitleText = rearSuspensionTitleText;
    this.scrollView = scrollView;
    this.secondModelHeaderLayout = secondModelHeaderLayout;
    this.showFirstTrimsButton = showFirstTrimsButton;
    this.showSecondTrimsButton = showSecondTrimsButton;
    this.steeringTypeLayout = steeringTypeLayout;
    this.steeringTypeTitleText = steeringTypeTitleText;
    this.tankLayout = tankLayout;
    this.tankTitleText = tankTitleText;
    this.time0to10Layout = time0to10Layout;
    this.time0to10TitleText = time0to10TitleText;
    this.topSpeedLayout = topSpeedLayout;
    this.topSpeedTitleText = topSpeedTitleText;
    this.torqueLayout = torqueLayout;
    this.torqueTitleText = torqueTitleText;
    this.tractionLayout = tractionLayout;
    this.tractionTitleText = tractionTitleText;
    this.trunkLayout = trunkLayout;
    this.trunkTitleText = trunkTitleText;
    this.versusText = versusText;
    this.weightLayout = weightLayout;
    this.weightTitleText = weightTitleText;
    this.wheelBaseLayout = wheelBaseLayout;
    this.wheelBaseTitleText = wheelBaseTitleText;
    this.widthLayout = widthLayout;
    this.widthTitleText = widthTitleText;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout. Callers that need
   * RelativeLayout methods can then skip a cast; the value is the same root bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then has no parent to build the root's layout
   * parameters from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCompareBrandNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBrandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. If the inflater
    // attached the view itself, it would return the parent, and bind would then search the wrong
    // tree. The parent is still passed so the root gets layout parameters matching it.
    View root = inflater.inflate(R.layout.fragment_compare_brand_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With inflate(inflater) the flag is false, so the null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView. If a required view is missing, the root has already been added to
    // the parent before bind throws.
    return bind(root);
  }

  /**
   * Works for any view whose subtree holds every required id, not only one inflated here. For
   * example, a root lacking torqueTitleText leaves id set to R.id.torqueTitleText at the break,
   * and the error names it as package:id/torqueTitleText.
   */
  @NonNull
  public static FragmentCompareBrandNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id names it in the error.
    int id;
    // The labelled block returns from inside on success, so control reaches the code after it only
    // through a break. That is why the throw below needs no condition.
    missingId: {
      id = R.id.adViewLayout;
      // findChildViewById returns null when no view with the id is found under rootView, which
      // takes the break path. A view that exists but has another class fails instead with
      // ClassCastException at this assignment, without the named-id message.
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order and stop at the first null. If both brakeLayout and
      // widthLayout are absent, the message names brakeLayout, and widthLayout is never checked.
      id = R.id.brakeLayout;
      LinearLayout brakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (brakeLayout == null) {
        break missingId;
      }

      id = R.id.brakeTitleText;
      TextView brakeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brakeTitleText == null) {
        break missingId;
      }

      id = R.id.cityConsumptionLayout;
      LinearLayout cityConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.cityConsumptionTitleText;
      TextView cityConsumptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cityConsumptionTitleText == null) {
        break missingId;
      }

      id = R.id.compareHeaderLayout;
      LinearLayout compareHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareHeaderLayout == null) {
        break missingId;
      }

      id = R.id.cylinderLayout;
      LinearLayout cylinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cylinderLayout == null) {
        break missingId;
      }

      id = R.id.cylinderTitleText;
      TextView cylinderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cylinderTitleText == null) {
        break missingId;
      }

      id = R.id.dimensionsTitleText;
      TextView dimensionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitleText == null) {
        break missingId;
      }

      id = R.id.dividerBackgroundLayout;
      LinearLayout dividerBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.doorsLayout;
      LinearLayout doorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorsLayout == null) {
        break missingId;
      }

      id = R.id.doorsTitleText;
      TextView doorsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (doorsTitleText == null) {
        break missingId;
      }

      id = R.id.engineLayout;
      LinearLayout engineLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineLayout == null) {
        break missingId;
      }

      id = R.id.engineTitleText;
      TextView engineTitleText = ViewBindings.findChildViewById(rootView, id);
      if (engineTitleText == null) {
        break missingId;
      }

      id = R.id.equipmentLayout;
      LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLayout == null) {
        break missingId;
      }

      id = R.id.extensionLayout;
      LinearLayout extensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (extensionLayout == null) {
        break missingId;
      }

      id = R.id.extensionTitleText;
      TextView extensionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (extensionTitleText == null) {
        break missingId;
      }

      id = R.id.firstModelHeaderLayout;
      // Held as a plain View because its content is typed by the nested binding class. The null
      // check comes before the nested bind, so that call never receives null from here.
      View firstModelHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstModelHeaderLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it leaves this method
      // directly instead of producing the missing-view message below.
      LayoutCompareBrandNewHeaderBinding binding_firstModelHeaderLayout = LayoutCompareBrandNewHeaderBinding.bind(firstModelHeaderLayout);

      id = R.id.frontSuspensionLayout;
      LinearLayout frontSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontSuspensionLayout == null) {
        break missingId;
      }

      id = R.id.frontSuspensionTitleText;
      TextView frontSuspensionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (frontSuspensionTitleText == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      LinearLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.fuelTitleText;
      TextView fuelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fuelTitleText == null) {
        break missingId;
      }

      id = R.id.gearLayout;
      LinearLayout gearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gearLayout == null) {
        break missingId;
      }

      id = R.id.gearTitleText;
      TextView gearTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gearTitleText == null) {
        break missingId;
      }

      id = R.id.headerContentLayout;
      LinearLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.headerFirstModelImage;
      ImageView headerFirstModelImage = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstModelImage == null) {
        break missingId;
      }

      id = R.id.headerFirstModelNameText;
      TextView headerFirstModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstModelNameText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerSecondModelImage;
      ImageView headerSecondModelImage = ViewBindings.findChildViewById(rootView, id);
      if (headerSecondModelImage == null) {
        break missingId;
      }

      id = R.id.headerSecondModelNameText;
      TextView headerSecondModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerSecondModelNameText == null) {
        break missingId;
      }

      id = R.id.headerVersusText;
      TextView headerVersusText = ViewBindings.findChildViewById(rootView, id);
      if (headerVersusText == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.heightTitleText;
      TextView heightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleText == null) {
        break missingId;
      }

      id = R.id.highwayConsumptionLayout;
      LinearLayout highwayConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (highwayConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.highwayConsumptionTitleText;
      TextView highwayConsumptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (highwayConsumptionTitleText == null) {
        break missingId;
      }

      id = R.id.horsepowerLayout;
      LinearLayout horsepowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (horsepowerLayout == null) {
        break missingId;
      }

      id = R.id.horsepowerTitleText;
      TextView horsepowerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (horsepowerTitleText == null) {
        break missingId;
      }

      id = R.id.mechanicalTitleText;
      TextView mechanicalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalTitleText == null) {
        break missingId;
      }

      id = R.id.occupantsLayout;
      LinearLayout occupantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupantsLayout == null) {
        break missingId;
      }

      id = R.id.occupantsTitleText;
      TextView occupantsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (occupantsTitleText == null) {
        break missingId;
      }

      id = R.id.overallRatingLayout;
      LinearLayout overallRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingLayout == null) {
        break missingId;
      }

      id = R.id.overallRatingTitleText;
      TextView overallRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingTitleText == null) {
        break missingId;
      }

      // Same pattern as the views above. The local name matches the field so the constructor call
      // can pass it straight through.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rearSuspensionLayout;
      LinearLayout rearSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rearSuspensionLayout == null) {
        break missingId;
      }

      id = R.id.rearSuspensionTitleText;
      TextView rearSuspensionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rearSuspensionTitleText == null) {
        break missingId;
      }

      // The lookup result is assigned to the project's VerticalScrollView type, so only a view of
      // that class can satisfy this step.
      id = R.id.scrollView;
      VerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The second header is looked up and wrapped exactly like the first, giving it its own
      // binding instance whose views are resolved from this view only.
      id = R.id.secondModelHeaderLayout;
      View secondModelHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondModelHeaderLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups finish. If a later id is missing, this nested binding
      // is simply discarded along with the others.
      LayoutCompareBrandNewHeaderBinding binding_secondModelHeaderLayout = LayoutCompareBrandNewHeaderBinding.bind(secondModelHeaderLayout);

      id = R.id.showFirstTrimsButton;
      Button showFirstTrimsButton = ViewBindings.findChildViewById(rootView, id);
      if (showFirstTrimsButton == null) {
        break missingId;
      }

      id = R.id.showSecondTrimsButton;
      Button showSecondTrimsButton = ViewBindings.findChildViewById(rootView, id);
      if (showSecondTrimsButton == null) {
        break missingId;
      }

      id = R.id.steeringTypeLayout;
      LinearLayout steeringTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (steeringTypeLayout == null) {
        break missingId;
      }

      id = R.id.steeringTypeTitleText;
      TextView steeringTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (steeringTypeTitleText == null) {
        break missingId;
      }

      id = R.id.tankLayout;
      LinearLayout tankLayout = ViewBindings.findChildViewById(rootView, id);
      if (tankLayout == null) {
        break missingId;
      }

      id = R.id.tankTitleText;
      TextView tankTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tankTitleText == null) {
        break missingId;
      }

      id = R.id.time0to10Layout;
      LinearLayout time0to10Layout = ViewBindings.findChildViewById(rootView, id);
      if (time0to10Layout == null) {
        break missingId;
      }

      id = R.id.time0to10TitleText;
      TextView time0to10TitleText = ViewBindings.findChildViewById(rootView, id);
      if (time0to10TitleText == null) {
        break missingId;
      }

      id = R.id.topSpeedLayout;
      LinearLayout topSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSpeedLayout == null) {
        break missingId;
      }

      id = R.id.topSpeedTitleText;
      TextView topSpeedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topSpeedTitleText == null) {
        break missingId;
      }

      id = R.id.torqueLayout;
      LinearLayout torqueLayout = ViewBindings.findChildViewById(rootView, id);
      if (torqueLayout == null) {
        break missingId;
      }

      id = R.id.torqueTitleText;
      TextView torqueTitleText = ViewBindings.findChildViewById(rootView, id);
      if (torqueTitleText == null) {
        break missingId;
      }

      id = R.id.tractionLayout;
      LinearLayout tractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tractionLayout == null) {
        break missingId;
      }

      id = R.id.tractionTitleText;
      TextView tractionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tractionTitleText == null) {
        break missingId;
      }

      id = R.id.trunkLayout;
      LinearLayout trunkLayout = ViewBindings.findChildViewById(rootView, id);
      if (trunkLayout == null) {
        break missingId;
      }

      id = R.id.trunkTitleText;
      TextView trunkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trunkTitleText == null) {
        break missingId;
      }

      // versusText is looked up separately from headerVersusText, and both are required.
      id = R.id.versusText;
      TextView versusText = ViewBindings.findChildViewById(rootView, id);
      if (versusText == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightTitleText;
      TextView weightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleText == null) {
        break missingId;
      }

      id = R.id.wheelBaseLayout;
      LinearLayout wheelBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelBaseLayout == null) {
        break missingId;
      }

      id = R.id.wheelBaseTitleText;
      TextView wheelBaseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wheelBaseTitleText == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      LinearLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every id checked in this block was found, so the
      // return below always receives non-null arguments.
      id = R.id.widthTitleText;
      TextView widthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (widthTitleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has passed. A root
      // of another type therefore fails with ClassCastException only when all children exist.
      // Arguments must keep the constructor's order, with the binding_ variables standing in for
      // the two header views.
      return new FragmentCompareBrandNewBinding((RelativeLayout) rootView, adViewLayout,
          brakeLayout, brakeTitleText, cityConsumptionLayout, cityConsumptionTitleText,
          compareHeaderLayout, cylinderLayout, cylinderTitleText, dimensionsTitleText,
          dividerBackgroundLayout, doorsLayout, doorsTitleText, engineLayout, engineTitleText,
          equipmentLayout, extensionLayout, extensionTitleText, binding_firstModelHeaderLayout,
          frontSuspensionLayout, frontSuspensionTitleText, fuelLayout, fuelTitleText, gearLayout,
          gearTitleText, headerContentLayout, headerFirstModelImage, headerFirstModelNameText,
          headerLayout, headerSecondModelImage, headerSecondModelNameText, headerVersusText,
          heightLayout, heightTitleText, highwayConsumptionLayout, highwayConsumptionTitleText,
          horsepowerLayout, horsepowerTitleText, mechanicalTitleText, occupantsLayout,
          occupantsTitleText, overallRatingLayout, overallRatingTitleText, progress,
          rearSuspensionLayout, rearSuspensionTitleText, scrollView,
          binding_secondModelHeaderLayout, showFirstTrimsButton, showSecondTrimsButton,
          steeringTypeLayout, steeringTypeTitleText, tankLayout, tankTitleText, time0to10Layout,
          time0to10TitleText, topSpeedLayout, topSpeedTitleText, torqueLayout, torqueTitleText,
          tractionLayout, tractionTitleText, trunkLayout, trunkTitleText, versusText, weightLayout,
          weightTitleText, wheelBaseLayout, wheelBaseTitleText, widthLayout, widthTitleText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a full name so the message identifies the view without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException rather than a custom type. Code that must tell a
    // missing view apart from other null errors can only use the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
