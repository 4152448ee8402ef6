/*
 * Bottom sheet telling the user about an app update; it offers only a close icon and a scrollable
 * description. onViewCreated makes the surrounding sheet container transparent, so the layout's
 * own background shape shows, and opens the sheet fully expanded. It then binds the views and the
 * close listener. It shares the close icon and description ids with RedirectToWebBottomSheet, so
 * the two layouts must keep those ids.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpdateAppInfoBottomSheet extends BottomSheetDialogFragment {

    private ImageView closeDialog;
    private TextView description;

    public static UpdateAppInfoBottomSheet newInstance() {
        return new UpdateAppInfoBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_app_info_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent of the inflated view is the sheet container. Its tint and colour are cleared
        // so that only the layout's own background is drawn.
        View bottomSheet = (View) view.getParent();
        bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        bottomSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // Opens expanded instead of peeking, so the whole message is visible at once.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        setUpViews(view);
        setUpListeners();
    }

    private void setUpViews(View view) {
        closeDialog = view.findViewById(R.id.update_app_info_image_view_close);
        description = view.findViewById(R.id.description_custom_dialog_delete_account);
        // Lets long text scroll inside the description view instead of being cut off.
        description.setMovementMethod(new ScrollingMovementMethod());
    }

    private void setUpListeners() {
        // Closing is the only action; dismiss removes the sheet without any other side effect.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
