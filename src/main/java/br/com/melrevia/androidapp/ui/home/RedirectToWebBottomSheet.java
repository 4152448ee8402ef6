/*
 * Bottom sheet offering to continue in the browser for selling. On the redirect tap, it reads the
 * stored refresh token from the "local" preferences and encrypts it with AESCBCEncryptor. It joins
 * the init vector and the cipher text, URL-encodes the result as UTF-8, and passes it to RulesUrls
 * as the bean parameter before firing an ACTION_VIEW intent. The close icon and the cancel button
 * only dismiss the sheet. Views and listeners are bound in onViewCreated, so the click handlers
 * exist only after the layout has been inflated.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.sellerpfandroid.core.utils.AESCBCEncryptor;
import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RedirectToWebBottomSheet extends BottomSheetDialogFragment {
    private Button redirectButton;
    private Button cancelButton;
    private ImageView closeDialog;
    private TextView description;


    public static RedirectToWebBottomSheet newInstance() {
        return new RedirectToWebBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redirect_to_web_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent is the bottom sheet container. Clearing its tint and colour lets the inflated
        // layout's own background show through.
        View bottomSheet = (View) view.getParent();
        bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        bottomSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // Opens fully expanded instead of peeking, so the buttons are visible without dragging.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        setUpViews(view);
        setUpListeners();
    }

    private void setUpViews(View view) {
        closeDialog = view.findViewById(R.id.update_app_info_image_view_close);
        description = view.findViewById(R.id.description_custom_dialog_delete_account);
        redirectButton = view.findViewById(R.id.btn_redirect);
        cancelButton = view.findViewById(R.id.btn_cancel_redirect);
        // Lets the description scroll within its own bounds when the text is longer than the view.
        description.setMovementMethod(new ScrollingMovementMethod());
    }

    private void setUpListeners() {
        closeDialog.setOnClickListener(v -> dismiss());
        cancelButton.setOnClickListener(v -> dismiss());
        redirectButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getRedirectURL()));
            startActivity(intent);
        });
    }

    private String getRedirectURL() {
        String url = "";
        try {
            // UTF-8 is always supported, so the catch is not expected to run; if it did, the URL
            // would keep its initial value. Encoding is needed because the encrypted string is
            // placed in a query parameter.
            String urlEnc = URLEncoder.encode(getEncryptedRefreshToken(), "utf-8");
            url = RulesUrls.RedirectSellerLp(urlEnc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    private String getEncryptedRefreshToken() {
        SharedPreferences preferences = requireContext().getSharedPreferences("local", Context.MODE_PRIVATE);
        // The configuration's isNewEncryptPf flag is passed to the encryptor, so the token's
        // format follows that setting.
        EncryptedData encryptedRefreshToken = AESCBCEncryptor.encrypt(preferences.getString("key_reditect_refresh_token", ""), AppSingleton.getInstance(requireContext()).getConfiguration().isNewEncryptPf());

        // The init vector comes first, followed by the cipher text, in one string.
        return encryptedRefreshToken.getInitVector() + encryptedRefreshToken.getCipherText();
    }
}
