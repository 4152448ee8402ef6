/*
 * Displays a status screen with an icon, a title, an optional subtitle and one button that closes
 * the host activity. newInstance stores the four values in the fragment's arguments Bundle, which
 * survives recreation. onViewCreated looks up the views and then fills them from those arguments,
 * so the lookups must run first.
 */
package br.com.melrevia.androidapp.ui.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;

public class StatusFragment extends BaseFragment {

    private ImageView statusImage;
    private Button statusButton;
    private TextView statusTitleText;
    private TextView statusSubtitleText;

    /**
     * The image must be a drawable resource id; a null subtitle hides the subtitle view rather
     * than showing empty text.
     */
    public static StatusFragment newInstance(int statusImageResource, String statusTitle, String statusSubtitle, String statusTextButton) {
        StatusFragment fragment = new StatusFragment();

        Bundle args = new Bundle();
        args.putInt("key_status_image", statusImageResource);
        args.putString("key_status_title", statusTitle);
        args.putString("key_status_subtitle", statusSubtitle);
        args.putString("key_status_text_button", statusTextButton);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusImage = view.findViewById(R.id.statusImage);
        statusButton = view.findViewById(R.id.statusButton);
        statusTitleText = view.findViewById(R.id.statusTitleText);
        statusSubtitleText = view.findViewById(R.id.statusSubtitleText);

        setupViews();
        setupListener();
    }

    private void setupViews() {
        // Without arguments, as when the fragment is built without newInstance, the views keep
        // their layout defaults.
        if (getArguments() != null) {
            statusImage.setImageResource(getArguments().getInt("key_status_image"));
            statusTitleText.setText(getArguments().getString("key_status_title"));
            statusButton.setText(getArguments().getString("key_status_text_button"));

            setStatusSubtitleText(getArguments().getString("key_status_subtitle", null));
        }
    }

    private void setStatusSubtitleText(String statusSubtitle) {
        if (statusSubtitle != null) {
            statusSubtitleText.setText(statusSubtitle);
        } else {
            statusSubtitleText.setVisibility(View.GONE);
        }
    }

    private void setupListener() {
        // The activity may already be detached when the click arrives, so finish is called only
        // when getActivity is non-null.
        statusButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
