/*
 * Edits a comma-separated feature list for a deal. The text field autocompletes from the
 * descriptions array, and a list of the same options below appends the tapped option plus ", ".
 * Any options-menu item returns the trimmed text, minus a trailing comma, as the "features" result
 * and finishes the activity. The soft keyboard is forced open when the view is created and hidden
 * when it is destroyed.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.adapter.SimpleTextViewAdapter;
import br.com.melrevia.androidapp.util.CharacterTokenizer;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.Arrays;

public class FeaturesFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListView descriptionsListView;
    private MultiAutoCompleteTextView descriptionsText;

    public static FeaturesFragment newInstance(final String features) {
        final FeaturesFragment fragment = new FeaturesFragment();
        final Bundle bundle = new Bundle();
        // A trailing ", " lets typing or list taps continue after a separator; null or empty
        // features store nothing, so the field starts empty.
        if (features != null && !features.isEmpty()) {
            bundle.putString("features", features + ", ");
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_features, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionsText = (MultiAutoCompleteTextView) view.findViewById(R.id.descriptionsText);
        descriptionsListView = (ListView) view.findViewById(R.id.descriptionsListView);
        final View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.header_separator, null);
        final TextView separatorText = (TextView) headerView.findViewById(R.id.separator);
        separatorText.setText(getString(R.string.or_select_options_below));
        // The header is not selectable, but it still counts in list positions.
        descriptionsListView.addHeaderView(headerView, null, false);

        final Typeface roboto = FontHelper.getTypeface(getActivity(), FontHelper.FontName.ROBOTO_REGULAR);
        // Reads the prepared features text from the arguments.
        descriptionsText.setText(getArguments().getString("features"));
        descriptionsText.setAdapter(new SimpleTextViewAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1,
                Arrays.asList(getResources().getStringArray(R.array.descriptions)),
                roboto));

        // Splits the field into items for autocompletion at each typed token.
        descriptionsText.setTokenizer(new CharacterTokenizer(' ', ", "));


        descriptionsListView.setOnItemClickListener(this);
        descriptionsListView.setAdapter(new SimpleTextViewAdapter(getActivity(),
                android.R.layout.simple_list_item_1,
                Arrays.asList(getResources().getStringArray(R.array.descriptions)), roboto));

        descriptionsText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Forces the keyboard open for the focused text field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        changeTypefaceTextView(separatorText);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.apply_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final Intent intent = new Intent();
        String text = descriptionsText.getText().toString().trim();
        if(text.endsWith(",")){
            text = text.substring(0, text.length()-1);
        }
        intent.putExtra("features", text);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard opened in onViewCreated, using this fragment's window token.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header view, so the clicked position maps straight to its
        // option.
        final String selectedText = (String) descriptionsListView.getItemAtPosition(position);
        final String currentText = descriptionsText.getText().toString();
        // Appends after the current text, e.g. "ABS, " plus "Airbag" gives "ABS, Airbag, ", then
        // moves the cursor to the end.
        descriptionsText.setText(currentText + selectedText + ", ");
        descriptionsText.setSelection(descriptionsText.getText().length());
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void changeTypefaceTextView(TextView textView) {
        // Applies Roboto Light to the given text view.
        FontHelper.changeTypeface(getActivity(), textView, FontHelper.FontName.ROBOTO_LIGHT);
    }
    
}
