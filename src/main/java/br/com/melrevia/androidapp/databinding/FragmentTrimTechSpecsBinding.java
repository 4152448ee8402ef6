/*
 * Binds the views of the fragment_trim_tech_specs layout to typed, final fields, so callers reach
 * each view without doing their own lookups. Callers start with one of the two inflate methods,
 * which inflate the layout and pass its root to bind. They can also call bind directly on a root
 * view that is already inflated. bind looks up each expected id in turn under that root and stops
 * at the first one it cannot find, throwing with that id's resource name; otherwise it hands all
 * the views to the private constructor. The resulting object holds no state beyond these view
 * references, and getRoot returns the RelativeLayout at the top of the tree.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * Encapsulates layouts defined in res/layout/fragment_trim_tech_specs.xml
 */
public final class FragmentTrimTechSpecsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to RelativeLayout, so the layout's root element must be one for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields come in sets that share a prefix, as brake, brakeLayout and brakeText do: a
   * TextView, a RelativeLayout ending in Layout and a TextView ending in Text. The code links them
   * only by name. Each field is filled from the R.id constant of the same name, so removing or
   * renaming that id in the layout leaves R.id without a constant this class reads.
   */
  @NonNull
  public final TextView brake;

  @NonNull
  public final RelativeLayout brakeLayout;

  @NonNull
  public final TextView brakeText;

  @NonNull
  public final TextView cityConsumption;

  @NonNull
  public final RelativeLayout cityConsumptionLayout;

  @NonNull
  public final TextView cityConsumptionText;

  /**
   * dealFuelText has no Layout or Text partner. Like every other field here it is required by
   * bind, so the layout must still contain a view with this id.
   */
  @NonNull
  public final TextView dealFuelText;

  /**
   * One of the four LinearLayout fields, each paired with a TitleText field: dimensions,
   * mechanical, motorPerformance and optionals. The declared type must match the view class used
   * in the layout, because bind assigns the looked-up view to a local of exactly this type.
   */
  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final TextView dimensionsTitleText;

  @NonNull
  public final TextView displacements;

  @NonNull
  public final RelativeLayout displacementsLayout;

  @NonNull
  public final TextView displacementsText;

  @NonNull
  public final TextView driveType;

  @NonNull
  public final RelativeLayout driveTypeLayout;

  @NonNull
  public final TextView driveTypeText;

  /**
   * bind checks only that a view with this id exists, not whether it is visible, so a view hidden
   * in the layout still satisfies the lookup.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * engine and engineText have no engineLayout partner in this class. motorLayout is a separate
   * field, and nothing in this class ties the three together.
   */
  @NonNull
  public final TextView engine;

  @NonNull
  public final TextView engineText;

  @NonNull
  public final TextView extension;

  @NonNull
  public final RelativeLayout extensionLayout;

  @NonNull
  public final TextView extensionText;

  @NonNull
  public final TextView frontSuspension;

  @NonNull
  public final RelativeLayout frontSuspensionLayout;

  @NonNull
  public final TextView frontSuspensionText;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelInjection;

  @NonNull
  public final RelativeLayout fuelInjectionLayout;

  @NonNull
  public final TextView fuelInjectionText;

  @NonNull
  public final RelativeLayout fuelLayout;

  @NonNull
  public final TextView fullSpeed;

  @NonNull
  public final RelativeLayout fullSpeedLayout;

  @NonNull
  public final TextView fullSpeedText;

  @NonNull
  public final TextView gearbox;

  @NonNull
  public final RelativeLayout gearboxLayout;

  @NonNull
  public final TextView gearboxText;

  @NonNull
  public final TextView height;

  @NonNull
  public final RelativeLayout heightLayout;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView highwayConsumption;

  @NonNull
  public final RelativeLayout highwayConsumptionLayout;

  @NonNull
  public final TextView highwayConsumptionText;

  @NonNull
  public final LinearLayout mechanicalLayout;

  @NonNull
  public final TextView mechanicalTitleText;

  @NonNull
  public final RelativeLayout motorLayout;

  @NonNull
  public final LinearLayout motorPerformanceLayout;

  @NonNull
  public final TextView motorPerformanceTitleText;

  @NonNull
  public final TextView occupants;

  @NonNull
  public final RelativeLayout occupantsLayout;

  @NonNull
  public final TextView occupantsText;

  @NonNull
  public final LinearLayout optionalsLayout;

  /**
   * The only RecyclerView field. This class sets neither an adapter nor a layout manager on it;
   * the code that uses the binding has to supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView optionalsList;

  @NonNull
  public final TextView optionalsTitleText;

  @NonNull
  public final TextView power;

  @NonNull
  public final RelativeLayout powerLayout;

  @NonNull
  public final TextView powerText;

  /**
   * The binding never changes this ProgressBar's state, so showing, hiding or updating it is up to
   * the caller.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rearSuspension;

  @NonNull
  public final RelativeLayout rearSuspensionLayout;

  @NonNull
  public final TextView rearSuspensionText;

  @NonNull
  public final RelativeLayout steeringLayout;

  @NonNull
  public final TextView steeringType;

  @NonNull
  public final TextView steeringTypeText;

  @NonNull
  public final TextView tank;

  @NonNull
  public final RelativeLayout tankLayout;

  @NonNull
  public final TextView tankText;

  /**
   * techSpecLayout is held separately from rootView even though both are RelativeLayouts. It is
   * found by its own id, and code using the binding should not assume the two are interchangeable.
   */
  @NonNull
  public final RelativeLayout techSpecLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView torque;

  @NonNull
  public final RelativeLayout torqueLayout;

  @NonNull
  public final TextView torqueText;

  /**
   * No adapter or selection listener is set on this Spinner here. The caller must supply both
   * before it shows any choices or reports selections.
   */
  @NonNull
  public final Spinner trimSpinner;

  @NonNull
  public final TextView trunk;

  @NonNull
  public final RelativeLayout trunkLayout;

  @NonNull
  public final TextView trunkText;

  /**
   * Another standalone TextView with no Layout or Text partner. It is still required at bind time
   * like the rest.
   */
  @NonNull
  public final TextView versionPriceText;

  /**
   * weight, wheelBase and width each follow the three-field pattern. Their lookups come last in
   * bind, so one of them is reported only if every earlier view was found.
   */
  @NonNull
  public final TextView weight;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView wheelBase;

  @NonNull
  public final RelativeLayout wheelBaseLayout;

  @NonNull
  public final TextView wheelBaseText;

  @NonNull
  public final TextView width;

  @NonNull
  public final RelativeLayout widthLayout;

  @NonNull
  public final TextView widthText;

  private FragmentTrimTechSpecsBinding(@NonNull RelativeLayout rootView, @NonNull TextView brake,
      @NonNull RelativeLayout brakeLayout, @NonNull TextView brakeText,
      @NonNull TextView cityConsumption, @NonNull RelativeLayout cityConsumptionLayout,
      @NonNull TextView cityConsumptionText, @NonNull TextView dealFuelText,
      @NonNull LinearLayout dimensionsLayout, @NonNull TextView dimensionsTitleText,
      @NonNull TextView displacements, @NonNull RelativeLayout displacementsLayout,
      @NonNull TextView displacementsText, @NonNull TextView driveType,
      @NonNull RelativeLayout driveTypeLayout, @NonNull TextView driveTypeText,
      @NonNull TextView emptyText, @NonNull TextView engine, @NonNull TextView engineText,
      @NonNull TextView extension, @NonNull RelativeLayout extensionLayout,
      @NonNull TextView extensionText, @NonNull TextView frontSuspension,
      @NonNull RelativeLayout frontSuspensionLayout, @NonNull TextView frontSuspensionText,
      @NonNull TextView fuel, @NonNull TextView fuelInjection,
      @NonNull RelativeLayout fuelInjectionLayout, @NonNull TextView fuelInjectionText,
      @NonNull RelativeLayout fuelLayout, @NonNull TextView fullSpeed,
      @NonNull RelativeLayout fullSpeedLayout, @NonNull TextView fullSpeedText,
      @NonNull TextView gearbox, @NonNull RelativeLayout gearboxLayout,
      @NonNull TextView gearboxText, @NonNull TextView height,
      @NonNull RelativeLayout heightLayout, @NonNull TextView heightText,
      @NonNull TextView highwayConsumption, @NonNull RelativeLayout highwayConsumptionLayout,
      @NonNull TextView highwayConsumptionText, @NonNull LinearLayout mechanicalLayout,
      @NonNull TextView mechanicalTitleText, @NonNull RelativeLayout motorLayout,
      @NonNull LinearLayout motorPerformanceLayout, @NonNull TextView motorPerformanceTitleText,
      @NonNull TextView occupants, @NonNull RelativeLayout occupantsLayout,
      @NonNull TextView occupantsText, @NonNull LinearLayout optionalsLayout,
      @NonNull RecyclerView optionalsList, @NonNull TextView optionalsTitleText,
      @NonNull TextView power, @NonNull RelativeLayout powerLayout, @NonNull TextView powerText,
      @NonNull ProgressBar progress, @NonNull TextView rearSuspension,
      @NonNull RelativeLayout rearSuspensionLayout, @NonNull TextView rearSuspensionText,
      @NonNull RelativeLayout steeringLayout, @NonNull TextView steeringType,
      @NonNull TextView steeringTypeText, @NonNull TextView tank,
      @NonNull RelativeLayout tankLayout, @NonNull TextView tankText,
      @NonNull RelativeLayout techSpecLayout, @NonNull TextView time,
      @NonNull RelativeLayout timeLayout, @NonNull TextView timeText, @NonNull TextView torque,
      @NonNull RelativeLayout torqueLayout, @NonNull TextView torqueText,
      @NonNull Spinner trimSpinner, @NonNull TextView trunk, @NonNull RelativeLayout trunkLayout,
      @NonNull TextView trunkText, @NonNull TextView versionPriceText, @NonNull TextView weight,
      @NonNull RelativeLayout weightLayout, @NonNull TextView weightText,
      @NonNull TextView wheelBase, @NonNull RelativeLayout wheelBaseLayout,
      @NonNull TextView wheelBaseText, @NonNull TextView width,
      @NonNull RelativeLayout widthLayout, @NonNull TextView widthText) {
    // Each argument is stored as given. The fields are final, so these are their only assignments
    // and the binding keeps the same view references for its whole life, while the views
    // themselves stay mutable.
    this.rootView = rootView;
    this.brake = brake;
    this.brakeLayout = brakeLayout;
    this.brakeText = brakeText;
    this.cityConsumption = cityConsumption;
    this.cityConsumptionLayout = cityConsumptionLayout;
    this.cityConsumptionText = cityConsumptionText;
    this.dealFuelText = dealFuelText;
    this.dimensionsLayout = dimensionsLayout;
    this.dimensionsTitleText = dimensionsTitleText;
    this.displacements = displacements;
    this.displacementsLayout = displacementsLayout;
    this.displacementsText = displacementsText;
    this.driveType = driveType;
    this.driveTypeLayout = driveTypeLayout;
    this.driveTypeText = driveTypeText;
    this.emptyText = emptyText;
    this.engine = engine;
    this.engineText = engineText;
    this.extension = extension;
    this.extensionLayout = extensionLayout;
    this.extensionText = extensionText;
    this.frontSuspension = frontSuspension;
    this.frontSuspensionLayout = frontSuspensionLayout;
    this.frontSuspensionText = frontSuspensionText;
    this.fuel = fuel;
    this.fuelInjection = fuelInjection;
    this.fuelInjectionLayout = fuelInjectionLayout;
    this.fuelInjectionText = fuelInjectionText;
    this.fuelLayout = fuelLayout;
    this.fullSpeed = fullSpeed;
    this.fullSpeedLayout = fullSpeedLayout;
    this.fullSpeedText = fullSpeedText;
    this.gearbox = gearbox;
    this.gearboxLayout = gearboxLayout;
    this.gearboxText = gearboxText;
    this.height = height;
    this.heightLayout = heightLayout;
    this.heightText = heightText;
    this.highwayConsumption = highwayConsumption;
    this.highwayConsumptionLayout = highwayConsumptionLayout;
    this.highwayConsumptionText = highwayConsumptionText;
    this.mechanicalLayout = mechanicalLayout;
    this.mechanicalTitleText = mechanicalTitleText;
    this.motorLayout = motorLayout;
    this.motorPerformanceLayout = motorPerformanceLayout;
    this.motorPerformanceTitleText = motorPerformanceTitleText;
    this.occupants = occupants;
    this.occupantsLayout = occupantsLayout;
    this.occupantsText = occupantsText;
    this.optionalsLayout = optionalsLayout;
    this.optionalsList = optionalsList;
    this.optionalsTitleText = optionalsTitleText;
    this.power = power;
    this.powerLayout = powerLayout;
    this.powerText = powerText;
    this.progress = progress;
    this.rearSuspension = rearSuspension;
    this.rearSuspensionLayout = rearSuspensionLayout;
    this.rearSuspensionText = rearSuspensionText;
    this.steeringLayout = steeringLayout;
    this.steeringType = steeringType;
    this.steeringTypeText = steeringTypeText;
    this.tank = tank;
    this.tankLayout = tankLayout;
    this.tankText = tankText;
    this.techSpecLayout = techSpecLayout;
    this.time = time;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.torque = torque;
    this.torqueLayout = torqueLayout;
    this.torqueText = torqueText;
    this.trimSpinner = trimSpinner;
    this.trunk = trunk;
    this.trunkLayout = trunkLayout;
    this.trunkText = trunkText;
    this.versionPriceText = versionPriceText;
    this.weight = weight;
    this.weightLayout = weightLayout;
    this.weightText = weightText;
    this.wheelBase = wheelBase;
    this.wheelBaseLayout = wheelBaseLayout;
    this.wheelBaseText = wheelBaseText;
    this.width = width;
    this.widthLayout = widthLayout;
    this.widthText = widthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrimTechSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimTechSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With false,
    // LayoutInflater returns the layout's own root, which bind needs; with true and a parent it
    // would return the parent instead. The parent is still passed so the root gets layout
    // parameters built from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_trim_tech_specs, parent, false);
    // Attaching is done by hand after inflation and needs a non-null parent. If attachToParent is
    // true and parent is null, parent.addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If an id is missing, the exception is thrown while the root
    // is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTrimTechSpecsBinding bind(@NonNull View rootView) {
    // id always holds the constant for the lookup in progress, so when the block is left early it
    // names exactly the missing view. It is declared outside the block so the code after the block
    // can still read it.
    int id;
    // A labeled block gives all failures a single exit. Each failed lookup breaks out of it,
    // skipping the return and falling through to the throw below. Lookups run in the order
    // written, so the first missing view in that order is the one reported, even if several are
    // missing. Example: if brake is found but brakeLayout is not, id is R.id.brakeLayout when the
    // break runs, and that id's name goes into the message.
    missingId: {
      id = R.id.brake;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is assigned straight to the typed local, so a view with this id but of an
      // unrelated class fails here with ClassCastException and never reaches the null check.
      TextView brake = ViewBindings.findChildViewById(rootView, id);
      if (brake == null) {
        break missingId;
      }

      id = R.id.brakeLayout;
      RelativeLayout brakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (brakeLayout == null) {
        break missingId;
      }

      id = R.id.brakeText;
      TextView brakeText = ViewBindings.findChildViewById(rootView, id);
      if (brakeText == null) {
        break missingId;
      }

      id = R.id.cityConsumption;
      TextView cityConsumption = ViewBindings.findChildViewById(rootView, id);
      if (cityConsumption == null) {
        break missingId;
      }

      id = R.id.cityConsumptionLayout;
      RelativeLayout cityConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.cityConsumptionText;
      TextView cityConsumptionText = ViewBindings.findChildViewById(rootView, id);
      if (cityConsumptionText == null) {
        break missingId;
      }

      id = R.id.dealFuelText;
      TextView dealFuelText = ViewBindings.findChildViewById(rootView, id);
      if (dealFuelText == null) {
        break missingId;
      }

      id = R.id.dimensionsLayout;
      // Same pattern as the TextView lookups; the type of the local decides which view class is
      // accepted. A LinearLayout local here means the layout must declare this id on a
      // LinearLayout or a subclass of it.
      LinearLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsLayout == null) {
        break missingId;
      }

      id = R.id.dimensionsTitleText;
      TextView dimensionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitleText == null) {
        break missingId;
      }

      id = R.id.displacements;
      TextView displacements = ViewBindings.findChildViewById(rootView, id);
      if (displacements == null) {
        break missingId;
      }

      id = R.id.displacementsLayout;
      RelativeLayout displacementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (displacementsLayout == null) {
        break missingId;
      }

      id = R.id.displacementsText;
      TextView displacementsText = ViewBindings.findChildViewById(rootView, id);
      if (displacementsText == null) {
        break missingId;
      }

      id = R.id.driveType;
      TextView driveType = ViewBindings.findChildViewById(rootView, id);
      if (driveType == null) {
        break missingId;
      }

      id = R.id.driveTypeLayout;
      RelativeLayout driveTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveTypeLayout == null) {
        break missingId;
      }

      id = R.id.driveTypeText;
      TextView driveTypeText = ViewBindings.findChildViewById(rootView, id);
      if (driveTypeText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.engine;
      TextView engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }

      id = R.id.engineText;
      TextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.extensionLayout;
      RelativeLayout extensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (extensionLayout == null) {
        break missingId;
      }

      id = R.id.extensionText;
      TextView extensionText = ViewBindings.findChildViewById(rootView, id);
      if (extensionText == null) {
        break missingId;
      }

      id = R.id.frontSuspension;
      TextView frontSuspension = ViewBindings.findChildViewById(rootView, id);
      if (frontSuspension == null) {
        break missingId;
      }

      id = R.id.frontSuspensionLayout;
      RelativeLayout frontSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontSuspensionLayout == null) {
        break missingId;
      }

      id = R.id.frontSuspensionText;
      TextView frontSuspensionText = ViewBindings.findChildViewById(rootView, id);
      if (frontSuspensionText == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuelInjection;
      TextView fuelInjection = ViewBindings.findChildViewById(rootView, id);
      if (fuelInjection == null) {
        break missingId;
      }

      id = R.id.fuelInjectionLayout;
      RelativeLayout fuelInjectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelInjectionLayout == null) {
        break missingId;
      }

      id = R.id.fuelInjectionText;
      TextView fuelInjectionText = ViewBindings.findChildViewById(rootView, id);
      if (fuelInjectionText == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      RelativeLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.fullSpeed;
      TextView fullSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fullSpeed == null) {
        break missingId;
      }

      id = R.id.fullSpeedLayout;
      RelativeLayout fullSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullSpeedLayout == null) {
        break missingId;
      }

      id = R.id.fullSpeedText;
      TextView fullSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (fullSpeedText == null) {
        break missingId;
      }

      id = R.id.gearbox;
      TextView gearbox = ViewBindings.findChildViewById(rootView, id);
      if (gearbox == null) {
        break missingId;
      }

      id = R.id.gearboxLayout;
      RelativeLayout gearboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (gearboxLayout == null) {
        break missingId;
      }

      id = R.id.gearboxText;
      TextView gearboxText = ViewBindings.findChildViewById(rootView, id);
      if (gearboxText == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.highwayConsumption;
      TextView highwayConsumption = ViewBindings.findChildViewById(rootView, id);
      if (highwayConsumption == null) {
        break missingId;
      }

      id = R.id.highwayConsumptionLayout;
      RelativeLayout highwayConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (highwayConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.highwayConsumptionText;
      TextView highwayConsumptionText = ViewBindings.findChildViewById(rootView, id);
      if (highwayConsumptionText == null) {
        break missingId;
      }

      id = R.id.mechanicalLayout;
      LinearLayout mechanicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalLayout == null) {
        break missingId;
      }

      id = R.id.mechanicalTitleText;
      TextView mechanicalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalTitleText == null) {
        break missingId;
      }

      id = R.id.motorLayout;
      RelativeLayout motorLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorLayout == null) {
        break missingId;
      }

      id = R.id.motorPerformanceLayout;
      LinearLayout motorPerformanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorPerformanceLayout == null) {
        break missingId;
      }

      id = R.id.motorPerformanceTitleText;
      TextView motorPerformanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (motorPerformanceTitleText == null) {
        break missingId;
      }

      id = R.id.occupants;
      TextView occupants = ViewBindings.findChildViewById(rootView, id);
      if (occupants == null) {
        break missingId;
      }

      id = R.id.occupantsLayout;
      RelativeLayout occupantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupantsLayout == null) {
        break missingId;
      }

      id = R.id.occupantsText;
      TextView occupantsText = ViewBindings.findChildViewById(rootView, id);
      if (occupantsText == null) {
        break missingId;
      }

      id = R.id.optionalsLayout;
      LinearLayout optionalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalsLayout == null) {
        break missingId;
      }

      id = R.id.optionalsList;
      // Found only by id, like the others. The RecyclerView comes back exactly as the layout
      // inflated it, with no further setup.
      RecyclerView optionalsList = ViewBindings.findChildViewById(rootView, id);
      if (optionalsList == null) {
        break missingId;
      }

      id = R.id.optionalsTitleText;
      TextView optionalsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (optionalsTitleText == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.powerLayout;
      RelativeLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.powerText;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rearSuspension;
      TextView rearSuspension = ViewBindings.findChildViewById(rootView, id);
      if (rearSuspension == null) {
        break missingId;
      }

      id = R.id.rearSuspensionLayout;
      RelativeLayout rearSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rearSuspensionLayout == null) {
        break missingId;
      }

      id = R.id.rearSuspensionText;
      TextView rearSuspensionText = ViewBindings.findChildViewById(rootView, id);
      if (rearSuspensionText == null) {
        break missingId;
      }

      id = R.id.steeringLayout;
      RelativeLayout steeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (steeringLayout == null) {
        break missingId;
      }

      id = R.id.steeringType;
      TextView steeringType = ViewBindings.findChildViewById(rootView, id);
      if (steeringType == null) {
        break missingId;
      }

      id = R.id.steeringTypeText;
      TextView steeringTypeText = ViewBindings.findChildViewById(rootView, id);
      if (steeringTypeText == null) {
        break missingId;
      }

      id = R.id.tank;
      TextView tank = ViewBindings.findChildViewById(rootView, id);
      if (tank == null) {
        break missingId;
      }

      id = R.id.tankLayout;
      RelativeLayout tankLayout = ViewBindings.findChildViewById(rootView, id);
      if (tankLayout == null) {
        break missingId;
      }

      id = R.id.tankText;
      TextView tankText = ViewBindings.findChildViewById(rootView, id);
      if (tankText == null) {
        break missingId;
      }

      id = R.id.techSpecLayout;
      // techSpecLayout's lookup is independent of rootView even though both are RelativeLayouts. A
      // missing techSpecLayout is reported by its own name, not treated as the root.
      RelativeLayout techSpecLayout = ViewBindings.findChildViewById(rootView, id);
      if (techSpecLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.torque;
      TextView torque = ViewBindings.findChildViewById(rootView, id);
      if (torque == null) {
        break missingId;
      }

      id = R.id.torqueLayout;
      RelativeLayout torqueLayout = ViewBindings.findChildViewById(rootView, id);
      if (torqueLayout == null) {
        break missingId;
      }

      id = R.id.torqueText;
      TextView torqueText = ViewBindings.findChildViewById(rootView, id);
      if (torqueText == null) {
        break missingId;
      }

      id = R.id.trimSpinner;
      // Spinner and ProgressBar lookups follow the same null check. A missing one ends bind with
      // the exception below, just as a missing TextView does.
      Spinner trimSpinner = ViewBindings.findChildViewById(rootView, id);
      if (trimSpinner == null) {
        break missingId;
      }

      id = R.id.trunk;
      TextView trunk = ViewBindings.findChildViewById(rootView, id);
      if (trunk == null) {
        break missingId;
      }

      id = R.id.trunkLayout;
      RelativeLayout trunkLayout = ViewBindings.findChildViewById(rootView, id);
      if (trunkLayout == null) {
        break missingId;
      }

      id = R.id.trunkText;
      TextView trunkText = ViewBindings.findChildViewById(rootView, id);
      if (trunkText == null) {
        break missingId;
      }

      id = R.id.versionPriceText;
      TextView versionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (versionPriceText == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.wheelBase;
      TextView wheelBase = ViewBindings.findChildViewById(rootView, id);
      if (wheelBase == null) {
        break missingId;
      }

      id = R.id.wheelBaseLayout;
      RelativeLayout wheelBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelBaseLayout == null) {
        break missingId;
      }

      id = R.id.wheelBaseText;
      TextView wheelBaseText = ViewBindings.findChildViewById(rootView, id);
      if (wheelBaseText == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      RelativeLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.widthText;
      // widthText is the last lookup. Adding a view to the layout and to this class means adding a
      // field, a constructor parameter and assignment, a lookup block before the return, and an
      // argument in the same position in the constructor call.
      TextView widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The arguments must stay
      // in the constructor's parameter order, since the compiler cannot catch swaps between
      // parameters of the same type.
      return new FragmentTrimTechSpecsBinding((RelativeLayout) rootView, brake, brakeLayout,
          brakeText, cityConsumption, cityConsumptionLayout, cityConsumptionText, dealFuelText,
          dimensionsLayout, dimensionsTitleText, displacements, displacementsLayout,
          displacementsText, driveType, driveTypeLayout, driveTypeText, emptyText, engine,
          engineText, extension, extensionLayout, extensionText, frontSuspension,
          frontSuspensionLayout, frontSuspensionText, fuel, fuelInjection, fuelInjectionLayout,
          fuelInjectionText, fuelLayout, fullSpeed, fullSpeedLayout, fullSpeedText, gearbox,
          gearboxLayout, gearboxText, height, heightLayout, heightText, highwayConsumption,
          highwayConsumptionLayout, highwayConsumptionText, mechanicalLayout, mechanicalTitleText,
          motorLayout, motorPerformanceLayout, motorPerformanceTitleText, occupants,
          occupantsLayout, occupantsText, optionalsLayout, optionalsList, optionalsTitleText, power,
          powerLayout, powerText, progress, rearSuspension, rearSuspensionLayout,
          rearSuspensionText, steeringLayout, steeringType, steeringTypeText, tank, tankLayout,
          tankText, techSpecLayout, time, timeLayout, timeText, torque, torqueLayout, torqueText,
          trimSpinner, trunk, trunkLayout, trunkText, versionPriceText, weight, weightLayout,
          weightText, wheelBase, wheelBaseLayout, wheelBaseText, width, widthLayout, widthText);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its full resource name in the form package:type/entry, so the message ends
    // in id/brakeLayout, for example, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never returns a partial binding. Callers get
    // either every view or this exception, whose message names the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
