/*
 * Shows a "sell your model" prompt with the model name in bold and a button that opens the seller
 * landing page. The model name, trim id and year travel in the fragment arguments. configViews
 * uses the name, and startSaleCar sends trim id and year to SaleCarInformationActivity. The sale
 * screen opens either after checkLogin reports a valid token or when the login request returns
 * RESULT_OK in onActivityResult.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.CustomTypefaceSpan;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.SellerModuleNavigation;

public class FipeSellShortcutFragment extends BaseFragment {

	private TextView sellModelText;
	private Button sellNowButton;

	/**
	 * Packs the three values into the arguments under keys that configViews and startSaleCar read
	 * back.
	 */
	public static FipeSellShortcutFragment newInstance(String modelName, long trimId, int year) {
		FipeSellShortcutFragment fragment = new FipeSellShortcutFragment();
		Bundle bundle = new Bundle();
		bundle.putString("model_name", modelName);
		bundle.putLong("trim_id", trimId);
		bundle.putInt("year", year);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fipe_sell_shortcut, container, false);
	}

	/**
	 * changeTypeface reads sellModelText and sellNowButton, so both fields are assigned before
	 * super.onViewCreated runs.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		inflateViews(view);
		super.onViewCreated(view, savedInstanceState);
		configViews();
	}

	private void configViews() {
		String modelName = getArguments().getString("model_name");
		// The name is formatted into R.string.sell_model and then passed with the full text, so
		// buildSellModelText can find it and make it bold.
		sellModelText.setText(
				buildSellModelText(modelName, getString(R.string.sell_model, modelName)),
				TextView.BufferType.SPANNABLE);
		// The button goes to the seller landing page, not to startSaleCar.
		sellNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View view) {
				SellerModuleNavigation.navigateToLandingPage(getContext());
            }
		});
	}

	/**
	 * On a valid token the sale screen opens; login cancellation and service errors are ignored.
	 */
	private void checkLogin() {
		TokenManager.verifyToken(this, true, new TokenManager.OnResultTokenResponseListener() {
			@Override
			public void onResultToken() {
				startSaleCar();
			}

			@Override
			public void onLoginCanceled() {

			}

			@Override
			public void onServiceError(TokenResponse tokenResponse) {

			}
		});
	}

	private void inflateViews(View view) {
		sellModelText = view.findViewById(R.id.sellModelText);
		sellNowButton = view.findViewById(R.id.sellNowButton);
	}

	/**
	 * Both views get the regular font; the bold model name comes from the span in
	 * buildSellModelText.
	 */
	@Override
	public void changeTypeface() {
		FontHelper.changeTypeface(getActivity(), sellModelText, FontHelper.FontName.ROBOTO_REGULAR);
		FontHelper.changeTypeface(getActivity(), sellNowButton, FontHelper.FontName.ROBOTO_REGULAR);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Resumes the sale flow only for the login request (TOKEN_REQ) with RESULT_OK.
		if (requestCode == ReqCode.TOKEN_REQ && resultCode == Activity.RESULT_OK) {
			startSaleCar();
		}
	}

	private void startSaleCar() {
		// Bundle getters return 0 when a key is missing, so a fragment built without newInstance
		// sends zeros.
		long trimId = getArguments().getLong("trim_id");
		int year = getArguments().getInt("year");

		Intent intent = new Intent(getActivity(), SaleCarInformationActivity.class);
		intent.putExtra("year", year);
		intent.putExtra("trim_id", trimId);
		startActivity(intent);
	}

	/**
	 * The whole text gets the regular typeface, and the first occurrence of the model name gets
	 * bold on top of it.
	 */
	private SpannableStringBuilder buildSellModelText(String modelName, String sellModelText) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		// The formatted text must contain modelName; otherwise indexOf gives -1, which setSpan
		// rejects as a start.
		int modelNameIndex = sellModelText.indexOf(modelName);
		SpannableString spannableString = new SpannableString(sellModelText);
		spannableString.setSpan(new CustomTypefaceSpan(getActivity(),
						FontHelper.FontName.ROBOTO_REGULAR), 0, sellModelText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For example, if the text were "Sell your Uno", the model "Uno" sits at index 10 and the
		// bold span covers 10 to 13.
		spannableString.setSpan(new CustomTypefaceSpan(getActivity(),
				FontHelper.FontName.ROBOTO_BOLD), modelNameIndex,
				modelNameIndex + modelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.append(spannableString);

		return spannableStringBuilder;
	}

	/**
	 * No screen name, and tracking is disabled for this fragment.
	 */
	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	protected boolean hasTrackScreenName() {
		return false;
	}
}
