/*
 * Holds typed references to the views of the fragment_home_fipe_kbb layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child id in a fixed order and throws on the first one it can't find.
 * Only bind calls the private constructor, so every instance it returns has each field set to a
 * non-null view. The root must be a LinearLayout, because bind casts it before building the
 * object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public fields are
 * final, so callers can read them but never reassign them after construction.
 */
public final class FragmentHomeFipeKbbBinding implements ViewBinding {
  /**
   * The inflated root itself, the same object bind received, cast to LinearLayout. It is private
   * and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bannerDivider;

  /**
   * Typed as ImageButton, while btnHelp below is an ImageView. Each declared type has to match the
   * class the layout uses at that id.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView checkPriceText;

  @NonNull
  public final ImageView expandCategoriesImage;

  @NonNull
  public final ImageView expandMakesImage;

  @NonNull
  public final TextView fipeDescriptionText;

  @NonNull
  public final View fipeLastSeenDivider;

  @NonNull
  public final ImageView fipeLogo;

  @NonNull
  public final RelativeLayout fipeTableLayout;

  @NonNull
  public final RelativeLayout fipeTableTextLayout;

  @NonNull
  public final TextView fipeTitleText;

  @NonNull
  public final RelativeLayout hero;

  @NonNull
  public final TextView melreviaDescriptionText;

  @NonNull
  public final View melreviaDivider;

  @NonNull
  public final RelativeLayout melreviaLayout;

  @NonNull
  public final ImageView melreviaLogo;

  @NonNull
  public final RelativeLayout melreviaTextLayout;

  @NonNull
  public final TextView melreviaTitleText;

  @NonNull
  public final View kbbDivider;

  @NonNull
  public final FrameLayout lastFipeSeenLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final View modelTextDivider;

  @NonNull
  public final RelativeLayout searchByCategoryLayout;

  @NonNull
  public final TextView searchByCategoryText;

  @NonNull
  public final View searchByMakeDivider;

  @NonNull
  public final RelativeLayout searchByMakeLayout;

  @NonNull
  public final TextView searchByMakeText;

  /**
   * Shares its name with a field in FragmentHomeSaleBinding, but each binding resolves the id
   * inside its own root, so the two fields refer to different views.
   */
  @NonNull
  public final FrameLayout searchVehicleContainer;

  /**
   * MaterialToolbar comes from the Material Components library, so the layout must declare that
   * class or a subclass of it at R.id.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ScrollView vehicleLayout;

  /**
   * Arguments are matched purely by position, and bind passes them in exactly this order. Many
   * parameters share a type (several plain Views, TextViews and RelativeLayouts), so a reorder
   * here that bind doesn't mirror still compiles but stores views in the wrong fields.
   */
  private FragmentHomeFipeKbbBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull ImageView backgroundImage,
      @NonNull View bannerDivider, @NonNull ImageButton btnBack, @NonNull ImageView btnHelp,
      @NonNull TextView checkPriceText, @NonNull ImageView expandCategoriesImage,
      @NonNull ImageView expandMakesImage, @NonNull TextView fipeDescriptionText,
      @NonNull View fipeLastSeenDivider, @NonNull ImageView fipeLogo,
      @NonNull RelativeLayout fipeTableLayout, @NonNull RelativeLayout fipeTableTextLayout,
      @NonNull TextView fipeTitleText, @NonNull RelativeLayout hero,
      @NonNull TextView melreviaDescriptionText, @NonNull View melreviaDivider,
      @NonNull RelativeLayout melreviaLayout, @NonNull ImageView melreviaLogo,
      @NonNull RelativeLayout melreviaTextLayout, @NonNull TextView melreviaTitleText,
      @NonNull View kbbDivider, @NonNull FrameLayout lastFipeSeenLayout,
      @NonNull FrameLayout mainLayout, @NonNull View modelTextDivider,
      @NonNull RelativeLayout searchByCategoryLayout, @NonNull TextView searchByCategoryText,
      @NonNull View searchByMakeDivider, @NonNull RelativeLayout searchByMakeLayout,
      @NonNull TextView searchByMakeText, @NonNull FrameLayout searchVehicleContainer,
      @NonNull MaterialToolbar toolbar, @NonNull ScrollView vehicleLayout) {
    // No null checks are done here. Non-null values hold only because bind exits before
    // construction whenever a lookup returns null.
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.backgroundImage = backgroundImage;
    this.bannerDivider = bannerDivider;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.checkPriceText = checkPriceText;
    this.expandCategoriesImage = expandCategoriesImage;
    this.expandMakesImage = expandMakesImage;
    this.fipeDescriptionText = fipeDescriptionText;
    this.fipeLastSeenDivider = fipeLastSeenDivider;
    this.fipeLogo = fipeLogo;
    this.fipeTableLayout = fipeTableLayout;
    this.fipeTableTextLayout = fipeTableTextLayout;
    this.fipeTitleText = fipeTitleText;
    this.hero = hero;
    this.melreviaDescriptionText = melreviaDescriptionText;
    this.melreviaDivider = melreviaDivider;
    this.melreviaLayout = melreviaLayout;
    this.melreviaLogo = melreviaLogo;
    this.melreviaTextLayout = melreviaTextLayout;
    this.melreviaTitleText = melreviaTitleText;
    this.kbbDivider = kbbDivider;
    this.lastFipeSeenLayout = lastFipeSeenLayout;
    this.mainLayout = mainLayout;
    this.modelTextDivider = modelTextDivider;
    this.searchByCategoryLayout = searchByCategoryLayout;
    this.searchByCategoryText = searchByCategoryText;
    this.searchByMakeDivider = searchByMakeDivider;
    this.searchByMakeLayout = searchByMakeLayout;
    this.searchByMakeText = searchByMakeText;
    this.searchVehicleContainer = searchVehicleContainer;
    this.toolbar = toolbar;
    this.vehicleLayout = vehicleLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so the
   * root element's layout_ attributes from XML are not applied.
   */
  @NonNull
  public static FragmentHomeFipeKbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the call reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeFipeKbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind needs the layout's own root. parent is still passed so the
    // root gets layout params of that parent's type.
    View root = inflater.inflate(R.layout.fragment_home_fipe_kbb, parent, false);
    // Adding the view by hand gives the same tree as attachToRoot true, while root keeps pointing
    // at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a lookup fails, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate. Lookups stop at
   * the first null. For example, if btnBack and toolbar are both absent, id is left at
   * R.id.btnBack and only that id is reported. If an id belongs to a view of another class, the
   * assignment throws ClassCastException at that line instead of the missing-view error.
   */
  @NonNull
  public static FragmentHomeFipeKbbBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Before each lookup, id is set to the id being searched. That way it names exactly the view
    // that failed when a break lands past the block.
    missingId: {
      // Checked first, so a root that holds none of these ids gets an error naming adViewLayout.
      id = R.id.adViewLayout;
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bannerDivider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.checkPriceText;
      TextView checkPriceText = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceText == null) {
        break missingId;
      }

      id = R.id.expandCategoriesImage;
      ImageView expandCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (expandCategoriesImage == null) {
        break missingId;
      }

      id = R.id.expandMakesImage;
      ImageView expandMakesImage = ViewBindings.findChildViewById(rootView, id);
      if (expandMakesImage == null) {
        break missingId;
      }

      id = R.id.fipeDescriptionText;
      TextView fipeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fipeDescriptionText == null) {
        break missingId;
      }

      id = R.id.fipeLastSeenDivider;
      View fipeLastSeenDivider = ViewBindings.findChildViewById(rootView, id);
      if (fipeLastSeenDivider == null) {
        break missingId;
      }

      id = R.id.fipeLogo;
      ImageView fipeLogo = ViewBindings.findChildViewById(rootView, id);
      if (fipeLogo == null) {
        break missingId;
      }

      id = R.id.fipeTableLayout;
      RelativeLayout fipeTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipeTableLayout == null) {
        break missingId;
      }

      id = R.id.fipeTableTextLayout;
      RelativeLayout fipeTableTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipeTableTextLayout == null) {
        break missingId;
      }

      id = R.id.fipeTitleText;
      TextView fipeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fipeTitleText == null) {
        break missingId;
      }

      id = R.id.hero;
      RelativeLayout hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.melreviaDescriptionText;
      TextView melreviaDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (melreviaDescriptionText == null) {
        break missingId;
      }

      id = R.id.melreviaDivider;
      View melreviaDivider = ViewBindings.findChildViewById(rootView, id);
      if (melreviaDivider == null) {
        break missingId;
      }

      id = R.id.melreviaLayout;
      RelativeLayout melreviaLayout = ViewBindings.findChildViewById(rootView, id);
      if (melreviaLayout == null) {
        break missingId;
      }

      id = R.id.melreviaLogo;
      ImageView melreviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (melreviaLogo == null) {
        break missingId;
      }

      id = R.id.melreviaTextLayout;
      RelativeLayout melreviaTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (melreviaTextLayout == null) {
        break missingId;
      }

      id = R.id.melreviaTitleText;
      TextView melreviaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (melreviaTitleText == null) {
        break missingId;
      }

      // The checks follow the field order, which puts kbbDivider after the melrevia views. When
      // several views are missing, this order decides which id is reported.
      id = R.id.kbbDivider;
      View kbbDivider = ViewBindings.findChildViewById(rootView, id);
      if (kbbDivider == null) {
        break missingId;
      }

      id = R.id.lastFipeSeenLayout;
      FrameLayout lastFipeSeenLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastFipeSeenLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.modelTextDivider;
      View modelTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (modelTextDivider == null) {
        break missingId;
      }

      id = R.id.searchByCategoryLayout;
      RelativeLayout searchByCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchByCategoryLayout == null) {
        break missingId;
      }

      id = R.id.searchByCategoryText;
      TextView searchByCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchByCategoryText == null) {
        break missingId;
      }

      id = R.id.searchByMakeDivider;
      View searchByMakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchByMakeDivider == null) {
        break missingId;
      }

      id = R.id.searchByMakeLayout;
      RelativeLayout searchByMakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchByMakeLayout == null) {
        break missingId;
      }

      id = R.id.searchByMakeText;
      TextView searchByMakeText = ViewBindings.findChildViewById(rootView, id);
      if (searchByMakeText == null) {
        break missingId;
      }

      id = R.id.searchVehicleContainer;
      FrameLayout searchVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every lookup above found its view.
      id = R.id.vehicleLayout;
      ScrollView vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException here, and only after all child lookups have passed.
      return new FragmentHomeFipeKbbBinding((LinearLayout) rootView, adViewLayout, backgroundImage,
          bannerDivider, btnBack, btnHelp, checkPriceText, expandCategoriesImage,
          expandMakesImage, fipeDescriptionText, fipeLastSeenDivider, fipeLogo, fipeTableLayout,
          fipeTableTextLayout, fipeTitleText, hero, melreviaDescriptionText, melreviaDivider,
          melreviaLayout, melreviaLogo, melreviaTextLayout, melreviaTitleText, kbbDivider,
          lastFipeSeenLayout, mainLayout, modelTextDivider, searchByCategoryLayout,
          searchByCategoryText, searchByMakeDivider, searchByMakeLayout, searchByMakeText,
          searchVehicleContainer, toolbar, vehicleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable name ending in id/btnBack rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
