/*
 * Screen asking the user to update the app. The button opens the app's store listing with an
 * ACTION_VIEW intent built from the package name. The activity finishes only if that launch
 * succeeds; if no app handles the intent, a toast is shown and the screen stays open. The drawer
 * menu is hidden.
 */
package br.com.melrevia.androidapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;

public class UpdateAppActivity extends BaseActivity {

    private TextView labelUpdateTitle;
    private TextView labelUpdateDescription;
    private Button buttonUpdate;

    private View.OnClickListener buttonUpdateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(intent);
                // finish is skipped when startActivity throws, so the user stays on this screen.
                finish();
            } catch (ActivityNotFoundException e) {
                Log.d("UpdateAppActivity", e.getLocalizedMessage());
                Toast.makeText(UpdateAppActivity.this, "Não foi possível abrir a loja de aplicativos.", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById runs after super.onCreate, so the layout from getLayoutResource must be in
        // place by then.
        labelUpdateTitle = (TextView) findViewById(R.id.labelUpdateTitle);
        labelUpdateDescription = (TextView) findViewById(R.id.labelUpdateDescription);
        buttonUpdate = findViewById(R.id.buttonUpdate);
        buttonUpdate.setOnClickListener(buttonUpdateClick);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_app;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
