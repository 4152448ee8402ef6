/*
 * Gives direct, typed references to the fifteen named views of the
 * new_fragment_home_financing_simulation layout plus its ScrollView root. Both inflate overloads
 * build the tree from that layout and pass its root to bind, which can also be called alone on a
 * tree inflated elsewhere. bind looks up each required view by id and calls the private
 * constructor only when every one is found. The first absent id ends the search with a
 * NullPointerException naming it. All references are final, so an instance stays tied to the one
 * tree it was bound to.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.BaseMaterialEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class NewFragmentHomeFinancingSimulationBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. Its ScrollView type relies on the cast in bind, so the
     * layout's root element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout buttonLayout;

    @NonNull
    public final TextInputLayout cpfInput;

    @NonNull
    public final BaseMaterialEditText cpfText;

    @NonNull
    public final BaseMaterialEditText dealPriceText;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final BaseMaterialEditText emailText;

    @NonNull
    public final TextInputLayout priceInput;

    @NonNull
    public final Button privacyTerms;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CheckBox receiveOffersCheck;

    @NonNull
    public final Button sendFinancingSimulatingButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textViewLgpdDisclaimer;

    @NonNull
    public final TextInputLayout yearInput;

    @NonNull
    public final BaseMaterialEditText yearTextSimulation;

    /**
     * Private so that instances come only through bind. Four parameters are TextInputLayout and
     * four are BaseMaterialEditText, so a swapped pair in the call from bind would still compile
     * but bind the wrong views.
     */
    private NewFragmentHomeFinancingSimulationBinding(@NonNull ScrollView rootView,
                                                      @NonNull FrameLayout buttonLayout, @NonNull TextInputLayout cpfInput,
                                                      @NonNull BaseMaterialEditText cpfText, @NonNull BaseMaterialEditText dealPriceText,
                                                      @NonNull TextInputLayout emailInput, @NonNull BaseMaterialEditText emailText,
                                                      @NonNull TextInputLayout priceInput, @NonNull Button privacyTerms,
                                                      @NonNull ProgressBar progressBar, @NonNull CheckBox receiveOffersCheck,
                                                      @NonNull Button sendFinancingSimulatingButton, @NonNull TextView textView,
                                                      @NonNull TextView textViewLgpdDisclaimer, @NonNull TextInputLayout yearInput,
                                                      @NonNull BaseMaterialEditText yearTextSimulation) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cpfInput = cpfInput;
        this.cpfText = cpfText;
        this.dealPriceText = dealPriceText;
        this.emailInput = emailInput;
        this.emailText = emailText;
        this.priceInput = priceInput;
        this.privacyTerms = privacyTerms;
        this.progressBar = progressBar;
        this.receiveOffersCheck = receiveOffersCheck;
        this.sendFinancingSimulatingButton = sendFinancingSimulatingButton;
        this.textView = textView;
        this.textViewLgpdDisclaimer = textViewLgpdDisclaimer;
        this.yearInput = yearInput;
        this.yearTextSimulation = yearTextSimulation;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root receives no layout parameters from a container and is attached
     * nowhere.
     */
    @NonNull
    public static NewFragmentHomeFinancingSimulationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflater returns the layout's own root rather than the
     * parent, which is what bind needs; a non-null parent still supplies the root's layout
     * parameters. Passing attachToParent true with a null parent makes addView throw.
     */
    @NonNull
    public static NewFragmentHomeFinancingSimulationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_fragment_home_financing_simulation, parent, false);
        // The view is added before bind runs, so if a required view is missing the exception comes
        // after the tree is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works down the ids in a fixed order, setting id before each lookup so that when a lookup
     * returns null, id names exactly that view. For example, if buttonLayout and cpfInput are
     * found but cpfText is not, the block exits with id equal to R.id.cpfText and the later ids
     * are never tried.
     */
    @NonNull
    public static NewFragmentHomeFinancingSimulationBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block acting as one exit for every failed lookup. The success path returns from
        // inside it, so falling out of it always means a view was missing.
        missingId: {
            id = R.id.buttonLayout;
            // findChildViewById returns null when no descendant of rootView has this id. Its
            // result is assigned as the variable's declared type, so a view of another class under
            // this id fails with a ClassCastException instead of yielding null.
            FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cpfInput;
            TextInputLayout cpfInput = ViewBindings.findChildViewById(rootView, id);
            if (cpfInput == null) {
                break missingId;
            }

            id = R.id.cpfText;
            BaseMaterialEditText cpfText = ViewBindings.findChildViewById(rootView, id);
            if (cpfText == null) {
                break missingId;
            }

            id = R.id.dealPriceText;
            BaseMaterialEditText dealPriceText = ViewBindings.findChildViewById(rootView, id);
            if (dealPriceText == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.emailText;
            BaseMaterialEditText emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.priceInput;
            TextInputLayout priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.privacyTerms;
            Button privacyTerms = ViewBindings.findChildViewById(rootView, id);
            if (privacyTerms == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.receiveOffersCheck;
            CheckBox receiveOffersCheck = ViewBindings.findChildViewById(rootView, id);
            if (receiveOffersCheck == null) {
                break missingId;
            }

            id = R.id.sendFinancingSimulatingButton;
            Button sendFinancingSimulatingButton = ViewBindings.findChildViewById(rootView, id);
            if (sendFinancingSimulatingButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textViewLgpdDisclaimer;
            TextView textViewLgpdDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textViewLgpdDisclaimer == null) {
                break missingId;
            }

            id = R.id.yearInput;
            TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
            if (yearInput == null) {
                break missingId;
            }

            id = R.id.yearTextSimulation;
            BaseMaterialEditText yearTextSimulation = ViewBindings.findChildViewById(rootView, id);
            if (yearTextSimulation == null) {
                break missingId;
            }

            // Reached only with all fifteen views found. The cast throws ClassCastException if the
            // root is not a ScrollView.
            return new NewFragmentHomeFinancingSimulationBinding((ScrollView) rootView, buttonLayout,
                    cpfInput, cpfText, dealPriceText, emailInput, emailText, priceInput, privacyTerms,
                    progressBar, receiveOffersCheck, sendFinancingSimulatingButton, textView,
                    textViewLgpdDisclaimer, yearInput, yearTextSimulation);
        }
        // Turns the numeric id into its full resource name, of the form package:id/name, so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers get either a complete binding or an
        // exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
