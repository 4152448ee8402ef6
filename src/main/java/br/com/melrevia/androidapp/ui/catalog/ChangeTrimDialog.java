/*
 * Dialog that lists trims with check controls and passes the checked trim to a listener when Apply
 * is pressed. newInstance stores the trims and the current trim id in the arguments, onViewCreated
 * reads them back, builds a TrimAdapter from them and tracks the latest checked trim in
 * trimSelected. The listener lives only in a field, so a dialog recreated by the system has none
 * until setOnTrimSelectedListener is called again.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.catalog.adapter.TrimAdapter;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;

public class ChangeTrimDialog extends BaseDialogFragment {

    private static final String KEY_ACTUAL_TRIM = "actual_trim";
    private TextView changeTrimText;
    private LinearLayout containerListViewLayout;
    private ArrayList<Trim> trims;
    private TrimAdapter adapter;
    /**
     * Stays null unless setOnTrimSelectedListener is called; Apply then just dismisses.
     */
    private OnTrimSelectedListener listener;
    private Button cancelButton;
    private Button applyButton;
    private long actualTrimId;
    /**
     * Null until the user checks a trim; it is set only by the adapter's checked-change callback.
     */
    private Trim trimSelected;

    public interface OnTrimSelectedListener {
        void onTrimSelected(Trim trim);
    }

    public static ChangeTrimDialog newInstance(ArrayList<Trim> trims, long actualTrimId) {
        ChangeTrimDialog dialog = new ChangeTrimDialog();

        Bundle args = new Bundle();
        args.putParcelableArrayList("first_trims", trims);
        args.putLong(KEY_ACTUAL_TRIM, actualTrimId);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_change_trim, container, false);

        // The window may be absent, for example when the fragment is shown embedded rather than as
        // a dialog, so styling is skipped in that case. The rounded drawable set last replaces the
        // transparent background set first.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        changeTrimText = (TextView) view.findViewById(R.id.changeTrimText);
        containerListViewLayout = (LinearLayout) view.findViewById(R.id.containerListViewLayout);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        applyButton = (Button) view.findViewById(R.id.applyButton);

        // Returns null if the dialog was not built through newInstance, since these keys exist
        // only there.
        trims = getArguments().getParcelableArrayList("first_trims");
        actualTrimId = getArguments().getLong(KEY_ACTUAL_TRIM);

        // The current trim id is passed to the adapter, which receives it alongside the list.
        adapter = new TrimAdapter(getActivity(), trims, actualTrimId);

        // A ListView is created in code and added to the layout's container, with its height set
        // to wrap its content.
        ListView listView = new ListView(getActivity());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(adapter);

        containerListViewLayout.addView(listView);

        adapter.setOnCheckedChangeListener(new TrimAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(Trim trim) {
                trimSelected = trim;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is reported when no trim was checked or no listener is set, but the
                // dialog closes in every case. dismissAllowingStateLoss still works if state has
                // already been saved.
                if(listener != null && trimSelected != null) listener.onTrimSelected(trimSelected);
                dismissAllowingStateLoss();
            }
        });

        // Runs after every view field is bound, so inherited setup that reaches these fields finds
        // them non-null.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        // Depends on changeTrimText, which is assigned in onViewCreated, so it must not run before
        // that.
        FontHelper.changeTypeface(getActivity(), changeTrimText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    public void setOnTrimSelectedListener(OnTrimSelectedListener listener){
        this.listener = listener;
    }
}
