/*
 * Check box whose button drawable plays a sixteen-frame tick animation forward when checked and
 * the same frames reversed when unchecked. Constructors call init to build both animations and
 * pick the starting drawable. Every setChecked call goes through the two-argument form, which
 * either swaps in a freshly built animation and starts it on the next message-loop pass or shows
 * the first or last frame as a static drawable.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import br.com.melrevia.androidapp.R;

public class AnimatedCheckBox extends AppCompatCheckBox {
    private AnimationDrawable toCheckAnim;
    private AnimationDrawable toUncheckAnim;
    /**
     * Field initializers run only after super(...) returns, so a setChecked call made from the
     * superclass constructor sees this as false and skips the drawable work below.
     */
    private boolean hasBegan = true;

    public AnimatedCheckBox(Context context) {
        super(context);
        init();
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds 16 frames of 15 ms each, so the forward animation lasts 240 ms; it is rebuilt before
     * each animated check so playback restarts from frame 0 on a new drawable.
     */
    private void initToCheckAnim() {
        toCheckAnim = new AnimationDrawable();
        // Make frames
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_000), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_001), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_002), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_003), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_004), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_005), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_006), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_007), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_008), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_009), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_010), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_011), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_012), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_013), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_014), 15);
        toCheckAnim.addFrame(getResources().getDrawable(R.drawable.btn_check_to_on_mtrl_015), 15);

        // Don't loop
        toCheckAnim.setOneShot(true);
    }

    /**
     * Reuses the Drawable objects of toCheckAnim in reverse, frame 15 down to 0, so both
     * animations share frame instances; toCheckAnim is built first if it is still null.
     */
    private void initToUncheckAnim() {
        toUncheckAnim = new AnimationDrawable();
        if (toCheckAnim == null) {
            initToCheckAnim();
        }

        // Get frames in reverse order
        for (int i = toCheckAnim.getNumberOfFrames() - 1; i >= 0; i--) {
            Drawable frame = toCheckAnim.getFrame(i);
            toUncheckAnim.addFrame(frame, 15);
        }

        // Don't loop
        toUncheckAnim.setOneShot(true);
    }

    private void init() {
        initToCheckAnim();
        initToUncheckAnim();
        // An unstarted AnimationDrawable shows its first frame, so a checked box shows frame 015
        // through the reverse animation and an unchecked one shows frame 000.
        setButtonDrawable(isChecked() ? toUncheckAnim : toCheckAnim);
    }

    @Override
    public void setChecked(boolean checked) {
        // Plain setChecked calls, including those from toggling, take the animated path.
        setChecked(checked, true);
    }

    public void setChecked(boolean checked, boolean animate) {
        super.setChecked(checked);

        if (hasBegan) {
            if (animate) {
                if (!isChecked()) {
                    // Rebuilding gives a fresh drawable whose playback begins at its first frame
                    // rather than where an earlier run stopped.
                    initToUncheckAnim();
                    setButtonDrawable(toUncheckAnim);
                } else {
                    initToCheckAnim();
                    setButtonDrawable(toCheckAnim);
                }
                // Starting is posted so it runs after the new drawable is on the view; the checked
                // state is read again then, so a change in between starts the matching animation.
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isChecked()) {
                            toUncheckAnim.start();
                        } else {
                            toCheckAnim.start();
                        }
                    }
                });
            } else {
                // Without animation the end frames are shown statically: 015 for checked, 000 for
                // unchecked.
                if (isChecked()) {
                    this.setButtonDrawable(R.drawable.btn_check_to_on_mtrl_015);
                } else {
                    this.setButtonDrawable(R.drawable.btn_check_to_on_mtrl_000);
                }
            }
        }
    }
}
