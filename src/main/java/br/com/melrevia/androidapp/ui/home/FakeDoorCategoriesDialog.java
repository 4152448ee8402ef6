/*
 * Dialog fragment that shows a category's image and one button that closes it. The category comes
 * from setFakeDoorCategoriesDialog, or from the fragment arguments once the view is built. Glide
 * loads the image from the category's URL into the ImageView.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Categories;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class FakeDoorCategoriesDialog extends BaseDialogFragment {

    private Categories categorySelected;

    public static FakeDoorCategoriesDialog newInstance() {
        return new FakeDoorCategoriesDialog();
    }

    /**
     * Must be called before the view is created, because onViewCreated reads categorySelected. The
     * value is kept in the fragment's arguments too, so a fragment recreated by the system reads
     * it back from there.
     */
    public void setFakeDoorCategoriesDialog(Categories categorySelected){
        this.categorySelected = categorySelected;
        Bundle args = new Bundle();
        args.putSerializable("category_selected", categorySelected);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_fake_door_categories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFakeDoorCategories(view);
    }

    private void initFakeDoorCategories(View view) {
        // After the system recreates the fragment only the arguments survive, so the field is null
        // and the category is read back from there.
        if (categorySelected == null) {
            categorySelected = (Categories) getArguments().getSerializable("category_selected");
        }
        ImageView categoriesImage = view.findViewById(R.id.image_view_fake_door_categories);
        Button buttonDialogCustom = view.findViewById(R.id.button_dialog_custom_fake_door_categories);

        // Decoded as a bitmap that prefers ARGB_8888, so it keeps full colour and alpha;
        // no_picture is shown until loading finishes.
        Glide.with(getContext()).load(categorySelected.getImageURL())
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(getContext(), DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(categoriesImage));

        buttonDialogCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only delegates to the base class; dismissing has no extra effect here.
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        // Shows the dialog with the rounded material alert style.
        return R.style.MaterialAlertDialogRounded;
    }
}
