/*
 * Holds typed references to the views of the fragment_select_location layout, whose root is a
 * RelativeLayout. The two inflate methods build the view tree from that layout and hand its root
 * to bind. bind looks up 46 required child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. Callers either inflate a new tree or bind one that is already
 * inflated, then reach the widgets through the public final fields and the root through getRoot. A
 * missing child stops binding with an exception naming the first absent ID, so a returned binding
 * has every field set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentSelectLocationBinding implements ViewBinding {
  /**
   * This field is private and is returned only through getRoot. It is the same view object that
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so it refers to the
   * same view for the life of the binding. Nothing here looks a view up again after bind.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button applyButtonTutorial;

  @NonNull
  public final TextView cepLabel;

  @NonNull
  public final LinearLayout cepLayout;

  @NonNull
  public final RadioButton cepRadio;

  @NonNull
  public final TextView cepSelectedText;

  @NonNull
  public final TextView changeLocationLabel;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final RadioButton cityRadio;

  @NonNull
  public final TextView cityStateLabel;

  @NonNull
  public final ImageView closeDialogImage;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final RadioButton countryRadio;

  @NonNull
  public final RelativeLayout headerCep;

  @NonNull
  public final RelativeLayout headerCity;

  @NonNull
  public final LinearLayout layoutCardLocation;

  @NonNull
  public final LinearLayout layoutTutorial;

  @NonNull
  public final ImageView locationCepImage;

  @NonNull
  public final ImageView locationCityImage;

  @NonNull
  public final ImageView locationCountryImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RadioButton locationRadio;

  @NonNull
  public final TextView locationSelectedText;

  @NonNull
  public final RelativeLayout locationTitle;

  @NonNull
  public final CardView locationsLayout;

  @NonNull
  public final Button notNowButton;

  /**
   * The radius widgets come in three parallel sets named Cep, City and Location. Each set has a
   * label, a layout, a SeekBar, a value text and a text layout, and bind looks up all fifteen in
   * the same way.
   */
  @NonNull
  public final TextView radiusCepLabel;

  @NonNull
  public final RelativeLayout radiusCepLayout;

  @NonNull
  public final SeekBar radiusCepSeekBar;

  @NonNull
  public final TextView radiusCepText;

  @NonNull
  public final RelativeLayout radiusCepTextLayout;

  @NonNull
  public final TextView radiusCityLabel;

  @NonNull
  public final RelativeLayout radiusCityLayout;

  @NonNull
  public final SeekBar radiusCitySeekBar;

  @NonNull
  public final TextView radiusCityText;

  @NonNull
  public final RelativeLayout radiusCityTextLayout;

  @NonNull
  public final TextView radiusLocationLabel;

  @NonNull
  public final RelativeLayout radiusLocationLayout;

  @NonNull
  public final SeekBar radiusLocationSeekBar;

  @NonNull
  public final TextView radiusLocationText;

  @NonNull
  public final RelativeLayout radiusLocationTextLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * each parameter. The argument order in bind must match this list exactly. Many parameters share
   * a type (TextView, RelativeLayout), so swapping two would still compile and would silently
   * assign the wrong views to fields.
   */
  private FragmentSelectLocationBinding(@NonNull RelativeLayout rootView, @NonNull Button applyButton,
      @NonNull Button applyButtonTutorial, @NonNull TextView cepLabel,
      @NonNull LinearLayout cepLayout, @NonNull RadioButton cepRadio,
      @NonNull TextView cepSelectedText, @NonNull TextView changeLocationLabel,
      @NonNull LinearLayout cityLayout, @NonNull RadioButton cityRadio,
      @NonNull TextView cityStateLabel, @NonNull ImageView closeDialogImage,
      @NonNull TextView countryLabel, @NonNull RelativeLayout countryLayout,
      @NonNull RadioButton countryRadio, @NonNull RelativeLayout headerCep,
      @NonNull RelativeLayout headerCity, @NonNull LinearLayout layoutCardLocation,
      @NonNull LinearLayout layoutTutorial, @NonNull ImageView locationCepImage,
      @NonNull ImageView locationCityImage, @NonNull ImageView locationCountryImage,
      @NonNull ImageView locationImage, @NonNull LinearLayout locationLayout,
      @NonNull ProgressBar locationProgress, @NonNull RadioButton locationRadio,
      @NonNull TextView locationSelectedText, @NonNull RelativeLayout locationTitle,
      @NonNull CardView locationsLayout, @NonNull Button notNowButton,
      @NonNull TextView radiusCepLabel, @NonNull RelativeLayout radiusCepLayout,
      @NonNull SeekBar radiusCepSeekBar, @NonNull TextView radiusCepText,
      @NonNull RelativeLayout radiusCepTextLayout, @NonNull TextView radiusCityLabel,
      @NonNull RelativeLayout radiusCityLayout, @NonNull SeekBar radiusCitySeekBar,
      @NonNull TextView radiusCityText, @NonNull RelativeLayout radiusCityTextLayout,
      @NonNull TextView radiusLocationLabel, @NonNull RelativeLayout radiusLocationLayout,
      @NonNull SeekBar radiusLocationSeekBar, @NonNull TextView radiusLocationText,
      @NonNull RelativeLayout radiusLocationTextLayout, @NonNull TextView title,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyButtonTutorial = applyButtonTutorial;
    this.cepLabel = cepLabel;
    this.cepLayout = cepLayout;
    this.cepRadio = cepRadio;
    this.cepSelectedText = cepSelectedText;
    this.changeLocationLabel = changeLocationLabel;
    this.cityLayout = cityLayout;
    this.cityRadio = cityRadio;
    this.cityStateLabel = cityStateLabel;
    this.closeDialogImage = closeDialogImage;
    this.countryLabel = countryLabel;
    this.countryLayout = countryLayout;
    this.countryRadio = countryRadio;
    this.headerCep = headerCep;
    this.headerCity = headerCity;
    this.layoutCardLocation = layoutCardLocation;
    this.layoutTutorial = layoutTutorial;
    this.locationCepImage = locationCepImage;
    this.locationCityImage = locationCityImage;
    this.locationCountryImage = locationCountryImage;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.locationProgress = locationProgress;
    this.locationRadio = locationRadio;
    this.locationSelectedText = locationSelectedText;
    this.locationTitle = locationTitle;
    this.locationsLayout = locationsLayout;
    this.notNowButton = notNowButton;
    this.radiusCepLabel = radiusCepLabel;
    this.radiusCepLayout = radiusCepLayout;
    this.radiusCepSeekBar = radiusCepSeekBar;
    this.radiusCepText = radiusCepText;
    this.radiusCepTextLayout = radiusCepTextLayout;
    this.radiusCityLabel = radiusCityLabel;
    this.radiusCityLayout = radiusCityLayout;
    this.radiusCitySeekBar = radiusCitySeekBar;
    this.radiusCityText = radiusCityText;
    this.radiusCityTextLayout = radiusCityTextLayout;
    this.radiusLocationLabel = radiusLocationLabel;
    this.radiusLocationLayout = radiusLocationLayout;
    this.radiusLocationSeekBar = radiusLocationSeekBar;
    this.radiusLocationText = radiusLocationText;
    this.radiusLocationTextLayout = radiusLocationTextLayout;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind. When the binding was built through inflate, this is
    // the newly inflated layout root, and it is attached to the parent only if inflate was asked
    // to attach it.
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element are not turned into
    // LayoutParams and the root is not attached anywhere. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false;
   * otherwise the call to parent.addView dereferences null and throws NullPointerException.
   */
  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root element's layout attributes. Attachment is always deferred by passing false, so that
    // inflate returns the layout root itself rather than the parent, and adding happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_select_location, parent, false);
    if (attachToParent) {
      // With attachToParent true the root now has a parent, so adding it to another container
      // later fails with IllegalStateException until it is removed from this one.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree. rootView must be a RelativeLayout whose descendants carry these
   * IDs with these view classes. Each call repeats the full set of lookups and returns a new
   * binding.
   */
  @NonNull
  public static FragmentSelectLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // In this labeled block, a failed lookup jumps past the return to the error code below, with
    // id still holding the ID that was not found. Reaching the end of the block without a break
    // means every view was found.
    missingId: {
      // id is assigned before each lookup, rather than the constant being passed directly, so that
      // after a break it names the missing view. Lookups run in the listed order, so when several
      // views are missing only the earliest one is reported.
      id = R.id.applyButton;
      // If the view at an ID is a different class than the local declares, the implicit cast on
      // assignment throws ClassCastException instead of breaking to missingId.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyButtonTutorial;
      Button applyButtonTutorial = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonTutorial == null) {
        break missingId;
      }

      id = R.id.cepLabel;
      TextView cepLabel = ViewBindings.findChildViewById(rootView, id);
      if (cepLabel == null) {
        break missingId;
      }

      id = R.id.cepLayout;
      LinearLayout cepLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepLayout == null) {
        break missingId;
      }

      id = R.id.cepRadio;
      RadioButton cepRadio = ViewBindings.findChildViewById(rootView, id);
      if (cepRadio == null) {
        break missingId;
      }

      id = R.id.cepSelectedText;
      TextView cepSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (cepSelectedText == null) {
        break missingId;
      }

      id = R.id.changeLocationLabel;
      TextView changeLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationLabel == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cityRadio;
      RadioButton cityRadio = ViewBindings.findChildViewById(rootView, id);
      if (cityRadio == null) {
        break missingId;
      }

      id = R.id.cityStateLabel;
      TextView cityStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityStateLabel == null) {
        break missingId;
      }

      id = R.id.closeDialogImage;
      ImageView closeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogImage == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryRadio;
      RadioButton countryRadio = ViewBindings.findChildViewById(rootView, id);
      if (countryRadio == null) {
        break missingId;
      }

      id = R.id.headerCep;
      RelativeLayout headerCep = ViewBindings.findChildViewById(rootView, id);
      if (headerCep == null) {
        break missingId;
      }

      id = R.id.headerCity;
      RelativeLayout headerCity = ViewBindings.findChildViewById(rootView, id);
      if (headerCity == null) {
        break missingId;
      }

      id = R.id.layoutCardLocation;
      LinearLayout layoutCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLocation == null) {
        break missingId;
      }

      // This is the only lookup whose resource ID name (layout_tutorial) differs in form from its
      // field name (layoutTutorial); search for the snake_case name when tracing it in the layout.
      id = R.id.layout_tutorial;
      LinearLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = R.id.locationCepImage;
      ImageView locationCepImage = ViewBindings.findChildViewById(rootView, id);
      if (locationCepImage == null) {
        break missingId;
      }

      id = R.id.locationCityImage;
      ImageView locationCityImage = ViewBindings.findChildViewById(rootView, id);
      if (locationCityImage == null) {
        break missingId;
      }

      id = R.id.locationCountryImage;
      ImageView locationCountryImage = ViewBindings.findChildViewById(rootView, id);
      if (locationCountryImage == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationProgress;
      ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.locationRadio;
      RadioButton locationRadio = ViewBindings.findChildViewById(rootView, id);
      if (locationRadio == null) {
        break missingId;
      }

      id = R.id.locationSelectedText;
      TextView locationSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectedText == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      RelativeLayout locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.locationsLayout;
      CardView locationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsLayout == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.radiusCepLabel;
      TextView radiusCepLabel = ViewBindings.findChildViewById(rootView, id);
      if (radiusCepLabel == null) {
        break missingId;
      }

      id = R.id.radiusCepLayout;
      RelativeLayout radiusCepLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusCepLayout == null) {
        break missingId;
      }

      id = R.id.radiusCepSeekBar;
      SeekBar radiusCepSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusCepSeekBar == null) {
        break missingId;
      }

      id = R.id.radiusCepText;
      TextView radiusCepText = ViewBindings.findChildViewById(rootView, id);
      if (radiusCepText == null) {
        break missingId;
      }

      id = R.id.radiusCepTextLayout;
      RelativeLayout radiusCepTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusCepTextLayout == null) {
        break missingId;
      }

      id = R.id.radiusCityLabel;
      TextView radiusCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (radiusCityLabel == null) {
        break missingId;
      }

      id = R.id.radiusCityLayout;
      RelativeLayout radiusCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusCityLayout == null) {
        break missingId;
      }

      id = R.id.radiusCitySeekBar;
      SeekBar radiusCitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusCitySeekBar == null) {
        break missingId;
      }

      id = R.id.radiusCityText;
      TextView radiusCityText = ViewBindings.findChildViewById(rootView, id);
      if (radiusCityText == null) {
        break missingId;
      }

      id = R.id.radiusCityTextLayout;
      RelativeLayout radiusCityTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusCityTextLayout == null) {
        break missingId;
      }

      id = R.id.radiusLocationLabel;
      TextView radiusLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationLabel == null) {
        break missingId;
      }

      id = R.id.radiusLocationLayout;
      RelativeLayout radiusLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationLayout == null) {
        break missingId;
      }

      id = R.id.radiusLocationSeekBar;
      SeekBar radiusLocationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationSeekBar == null) {
        break missingId;
      }

      id = R.id.radiusLocationText;
      TextView radiusLocationText = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationText == null) {
        break missingId;
      }

      id = R.id.radiusLocationTextLayout;
      RelativeLayout radiusLocationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationTextLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out, so every argument is non-null. The
      // cast throws ClassCastException if rootView is not a RelativeLayout, and it does so only
      // after all lookups have succeeded.
      return new FragmentSelectLocationBinding((RelativeLayout) rootView, applyButton,
          applyButtonTutorial, cepLabel, cepLayout, cepRadio, cepSelectedText, changeLocationLabel,
          cityLayout, cityRadio, cityStateLabel, closeDialogImage, countryLabel, countryLayout,
          countryRadio, headerCep, headerCity, layoutCardLocation, layoutTutorial, locationCepImage,
          locationCityImage, locationCountryImage, locationImage, locationLayout,
          locationProgress, locationRadio, locationSelectedText, locationTitle, locationsLayout,
          notNowButton, radiusCepLabel, radiusCepLayout, radiusCepSeekBar, radiusCepText,
          radiusCepTextLayout, radiusCityLabel, radiusCityLayout, radiusCitySeekBar, radiusCityText,
          radiusCityTextLayout, radiusLocationLabel, radiusLocationLayout, radiusLocationSeekBar,
          radiusLocationText, radiusLocationTextLayout, title, titleImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view. It throws Resources.NotFoundException if rootView's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a plain NullPointerException, so callers that want to catch binding
    // failures must catch that class. For example, if only titleImage is missing, the message is
    // the fixed prefix followed by a name ending in id/titleImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
