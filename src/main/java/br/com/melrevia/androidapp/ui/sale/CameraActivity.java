/*
 * Camera screen that takes numbered photos for a deal, or into a temporary area when no deal id
 * was passed, and tells the caller whether new pictures exist. takePicture saves each shot to a
 * file and hands it to HandleImageRotationWorker; only that worker's success callback increments
 * photoCount, updates the title and shows the apply menu. An OrientationEventListener, enabled in
 * onResume and disabled in onPause, maps sensor angles to four orientation constants so the flash
 * icon and landscape hint rotate while the activity stays locked to portrait. Leaving either
 * returns a result or deletes the photos after confirmation.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.sale.worker.HandleImageRotationWorker;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.Directory;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CameraActivity extends BaseActivity {

    /**
     * Bundle keys for state kept across recreation; hasLocalPictures is not saved and is read
     * again from the intent.
     */
    private static final String KEY_PHOTO_COUNT = "saved_photo_count";
    private static final String KEY_CAMERA_VISIBLE = "saved_camera_visible";

    /**
     * Created as the activity is instantiated, so posted title updates run on the main thread.
     */
    private Handler handler = new Handler();
    private CameraView cameraView;
    private Fotoapparat fotoapparat;
    private String dealId;
    /**
     * Count of photos fully processed; it is also the next file name, so the first shot is saved
     * as "0" and the second as "1".
     */
    private int photoCount = 0;
    private boolean hasLocalPictures = false;
    private boolean isCameraVisible = false;
    /**
     * Read by onCreateOptionsMenu; it turns true once a photo exists, and invalidateOptionsMenu
     * makes the change visible.
     */
    private boolean showApplyMenu = false;
    private boolean flashEnabled = false;
    private TextView landscapeRecommendedText;
    private View loadingLayout;

    private static final int ORIENTATION_PORTRAIT_NORMAL = 1;
    private static final int ORIENTATION_PORTRAIT_INVERTED = 2;
    private static final int ORIENTATION_LANDSCAPE_NORMAL = 3;
    private static final int ORIENTATION_LANDSCAPE_INVERTED = 4;
    private OrientationEventListener mOrientationEventListener;
    /**
     * -1 matches none of the four constants, so the first sensor reading always counts as a change
     * and triggers changeRotation.
     */
    private int mOrientation = -1;
    /**
     * Angle last returned by ViewAnimator.rotate for the flash icon, used as the start angle of
     * the next rotation.
     */
    private int currentDegrees = 0;
    private ImageView flashImage;
    private HandleImageRotationWorker handleImageRotationWorker;
    /**
     * Created on the first audible shutter and released in onDestroy.
     */
    private MediaActionSound shutterSound;

    /**
     * Views and click handlers are wired before setupCamera runs, so cameraView is already bound
     * when the camera is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flashImage = findViewById(R.id.flashImage);
        landscapeRecommendedText = findViewById(R.id.landscapeRecommendedText);
        cameraView = findViewById(R.id.cameraView);
        loadingLayout = findViewById(R.id.loadingLayout);

        View takePictureButton = findViewById(R.id.takePictureButton);
        ViewAnimator.animatePulseButton(takePictureButton);
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });

        flashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flashEnabled = !flashEnabled;
                flashImage.setImageResource(flashEnabled ? R.drawable.ic_flash_on_white_36dp : R.drawable.ic_flash_off_white_36dp);
                toogleFlash();
            }
        });

        // Both extras come from the caller; a missing has_new_pictures is treated as false.
        dealId = getIntent().getStringExtra("deal_id");
        hasLocalPictures = getIntent().getBooleanExtra("has_new_pictures", false);

        if (savedInstanceState != null) {
            photoCount = savedInstanceState.getInt(KEY_PHOTO_COUNT);
            isCameraVisible = savedInstanceState.getBoolean(KEY_CAMERA_VISIBLE);
            // The apply menu comes back after recreation only if photos were already taken, e.g. a
            // restored photoCount of 2 shows it and 0 does not.
            showApplyMenu = photoCount > 0;
        }
        setupCamera();
        isCameraVisible = true;
        checkHasFlashToShowButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stopping before starting means every start follows a stop; the null check covers the
        // case where setupCamera has not run.
        if (fotoapparat != null) {
            fotoapparat.stop();
            fotoapparat.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fotoapparat != null) {
            fotoapparat.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    protected void onDestroy() {
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The screen is locked to portrait before super.onResume, so rotation is shown by turning
        // individual views from sensor readings instead.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
        // Refreshes the title on every resume so it matches photoCount, including a value restored
        // from saved state.
        setTitleText(photoCount);

        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Previous orientation, used to detect a change
                    int lastOrientation = mOrientation;

                    // Map the sensor angle to an orientation constant, depending on the display rotation
                    int rotation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                    // When the display reports ROTATION_0 the sensor angle maps as 315 to 44 to
                    // LANDSCAPE_NORMAL, 225 to 314 to PORTRAIT_INVERTED, 135 to 224 to
                    // LANDSCAPE_INVERTED and 46 to 134 to PORTRAIT_NORMAL. An angle of exactly 45
                    // fits none of the ranges, so the previous orientation is kept.
                    if (rotation == Surface.ROTATION_0) {
                        if (orientation >= 315 || orientation < 45) {
                            if (mOrientation != ORIENTATION_LANDSCAPE_NORMAL) {
                                mOrientation = ORIENTATION_LANDSCAPE_NORMAL;
                            }
                        } else if (orientation >= 225 && orientation < 315) {
                            if (mOrientation != ORIENTATION_PORTRAIT_INVERTED) {
                                mOrientation = ORIENTATION_PORTRAIT_INVERTED;
                            }
                        } else if (orientation >= 135 && orientation < 225) {
                            if (mOrientation != ORIENTATION_LANDSCAPE_INVERTED) {
                                mOrientation = ORIENTATION_LANDSCAPE_INVERTED;
                            }
                        } else if (orientation > 45 && orientation < 135) {
                            if (mOrientation != ORIENTATION_PORTRAIT_NORMAL) {
                                mOrientation = ORIENTATION_PORTRAIT_NORMAL;
                            }
                        }
                    } else {
                        // Any other display rotation maps the same ranges to different constants,
                        // e.g. 315 to 44 gives PORTRAIT_NORMAL and 225 to 314 gives
                        // LANDSCAPE_NORMAL.
                        if (orientation >= 315 || orientation < 45) {
                            if (mOrientation != ORIENTATION_PORTRAIT_NORMAL) {
                                mOrientation = ORIENTATION_PORTRAIT_NORMAL;
                            }
                        } else if (orientation >= 225 && orientation < 315) {
                            if (mOrientation != ORIENTATION_LANDSCAPE_NORMAL) {
                                mOrientation = ORIENTATION_LANDSCAPE_NORMAL;
                            }
                        } else if (orientation >= 135 && orientation < 225) {
                            if (mOrientation != ORIENTATION_PORTRAIT_INVERTED) {
                                mOrientation = ORIENTATION_PORTRAIT_INVERTED;
                            }
                        } else if (orientation > 45 && orientation < 135) {
                            if (mOrientation != ORIENTATION_LANDSCAPE_INVERTED) {
                                mOrientation = ORIENTATION_LANDSCAPE_INVERTED;
                            }
                        }
                    }
                    // Only a change of constant reaches changeRotation; readings of 100 then 110
                    // under ROTATION_0 both give PORTRAIT_NORMAL and animate once.
                    if (lastOrientation != mOrientation) {
                        changeRotation(mOrientation, lastOrientation);
                    }
                }
            };
        }
        // Without a usable orientation sensor the listener stays disabled and the icons never
        // rotate.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * The apply item is inflated only while showApplyMenu is set, so it appears after the first
     * processed photo.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showApplyMenu) {
            getMenuInflater().inflate(R.menu.apply_menu_white, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_apply_button:
                setPicturesResult();
                break;

            case android.R.id.home:
                // The up button takes the same path as back and returns false instead of reaching
                // super.
                verifyPicturesTaken();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never finishes directly; verifyPicturesTaken chooses between confirming a discard and
     * returning a result.
     */
    @Override
    public void onBackPressed() {
        verifyPicturesTaken();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PHOTO_COUNT, photoCount);
        outState.putBoolean(KEY_CAMERA_VISIBLE, isCameraVisible);
    }

    /**
     * With photos taken a yes/no question is shown and only the positive button deletes them and
     * finishes; with none the activity closes through setPicturesResult.
     */
    private void verifyPicturesTaken() {
        if (photoCount > 0) {
            Alert.showQuestion(this,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                deleteLocalPictures();
                            }
                        }
                    }, getString(R.string.warning),
                    getString(R.string.exit_and_loose_pictures),
                    getString(R.string.yes),
                    getString(R.string.no)
            );
        } else {
            setPicturesResult();
        }
    }


    /**
     * Deletes the deal's pictures when a deal id exists, otherwise the temporary ones, then
     * finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    private void deleteLocalPictures() {
        if (dealId != null) {
            Directory.removeDealPictures(dealId);
        } else {
            Directory.removeLocalPictures();
        }
        finish();
    }

    /**
     * Returns RESULT_OK with has_new_pictures true when photos were taken here; otherwise
     * RESULT_CANCELED carrying the flag the caller passed in, e.g. opened with true and no new
     * shots gives CANCELED with true.
     */
    private void setPicturesResult() {
        int result = RESULT_CANCELED;
        Intent intent = new Intent();
        intent.putExtra("has_new_pictures", hasLocalPictures);
        if (photoCount > 0) {
            result = RESULT_OK;
            intent.putExtra("has_new_pictures", true);
        }
        setResult(result, intent);
        finish();
    }

    /**
     * The count is captured as a final copy and the title is set in a Runnable posted to the
     * main-thread handler.
     */
    private void setTitleText(final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.pictures_title, count));
                }
            }
        });
    }

    /**
     * Turns the flash icon toward a fixed angle per orientation: 0 or 360 for LANDSCAPE_NORMAL,
     * 180 for LANDSCAPE_INVERTED, 270 for PORTRAIT_NORMAL and 90 for PORTRAIT_INVERTED. Landscape
     * orientations show the hint text, while portrait ones rotate it with the icon and fade it
     * out.
     */
    private void changeRotation(int orientation, int lastOrientation) {
        switch (orientation) {
            case ORIENTATION_LANDSCAPE_NORMAL:
                float currentLandscapeNormal = currentDegrees;
                // Coming from PORTRAIT_NORMAL at 270, targeting 360 instead of 0 keeps the start
                // and end angles 90 degrees apart rather than 270.
                int targetLandscapeNormal = lastOrientation == ORIENTATION_PORTRAIT_NORMAL ? 360 : 0;
                currentDegrees = ViewAnimator.rotate(flashImage, currentLandscapeNormal, targetLandscapeNormal);
                landscapeRecommendedText.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                landscapeRecommendedText.clearAnimation();
                showLandscapeRecommended();
                break;

            case ORIENTATION_LANDSCAPE_INVERTED:
                currentDegrees = ViewAnimator.rotate(flashImage, currentDegrees, 180);
                landscapeRecommendedText.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                landscapeRecommendedText.clearAnimation();
                showLandscapeRecommended();
                break;

            case ORIENTATION_PORTRAIT_NORMAL:
                float currentPortraitNormal = currentDegrees;
                // Leaving LANDSCAPE_NORMAL, the start is forced to 360 so the turn to 270 spans 90
                // degrees rather than going from 0 to 270.
                if (lastOrientation == ORIENTATION_LANDSCAPE_NORMAL) {
                    currentPortraitNormal = 360;
                }
                int targetPortraitNormal = 270;
                currentDegrees = ViewAnimator.rotate(flashImage, currentPortraitNormal, targetPortraitNormal);
                // The hint text uses the same start angle and the icon's new angle as its end.
                ViewAnimator.rotate(landscapeRecommendedText, currentPortraitNormal, currentDegrees);
                hideLandscapeRecommended();
                break;

            case ORIENTATION_PORTRAIT_INVERTED:
                float currentPortraitInverted = currentDegrees;
                currentDegrees = ViewAnimator.rotate(flashImage, currentPortraitInverted, 90);
                ViewAnimator.rotate(landscapeRecommendedText, currentPortraitInverted, currentDegrees);
                hideLandscapeRecommended();
                break;
        }
    }

    private void showLandscapeRecommended() {
        landscapeRecommendedText.animate().alpha(1.0f);
    }

    private void hideLandscapeRecommended() {
        landscapeRecommendedText.animate().alpha(0.0f);
    }

    /**
     * The flash toggle is hidden on devices that report no camera flash feature.
     */
    private void checkHasFlashToShowButton() {
        if (hasFlash()) {
            flashImage.setVisibility(View.VISIBLE);
        } else {
            flashImage.setVisibility(View.GONE);
        }
    }

    private boolean hasFlash() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Builds the camera for this activity instance with the back lens, highest photo resolution
     * and a center-cropped preview, and for focus and flash picks the first listed option the
     * camera supports. Flash off is listed first, matching flashEnabled starting as false.
     */
    private void setupCamera() {
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(ResolutionSelectorsKt.highestResolution())
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusPicture(),
                        FocusModeSelectorsKt.autoFocus(),
                        FocusModeSelectorsKt.fixed()
                ))
                .flash(SelectorsKt.firstAvailable(
                        FlashSelectorsKt.off(),
                        FlashSelectorsKt.autoRedEye(),
                        FlashSelectorsKt.autoFlash(),
                        FlashSelectorsKt.torch()
                ))
                .logger(LoggersKt.logcat())
                .build();
    }

    /**
     * Shows the loading overlay, writes the shot to a file named after photoCount and hands the
     * saved file to handleRotation; an exception while preparing or capturing hides the overlay
     * and shows an error toast.
     */
    private void takePicture() {
        final File pictureFile;
        try {
            loadingLayout.setVisibility(View.VISIBLE);
            if (dealId != null) {
                pictureFile = Directory.createImageDealFile(String.valueOf(photoCount), dealId);
            } else {
                pictureFile = Directory.createImageTempFile(String.valueOf(photoCount));
            }

            // A file left from an earlier shot with the same index is removed so the new photo
            // replaces it.
            if (pictureFile.exists()) {
                pictureFile.delete();
            }

            PhotoResult photoResult = fotoapparat.takePicture();
            playCameraShutter();
            // whenAvailable runs once the photo has been written, and only then does rotation
            // handling start with the file's absolute path.
            photoResult
                    .saveToFile(pictureFile)
                    .whenAvailable(new Function1<Unit, Unit>() {
                        @Override
                        public Unit invoke(Unit unit) {
                            handleRotation(pictureFile.getAbsolutePath());
                            return null;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            loadingLayout.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.save_picture_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called only from the rotation worker's success callback, so a photo counts once its file has
     * been processed.
     */
    private void updatePicturesCount() {
        photoCount++;
        hasLocalPictures = true;
        showApplyMenu = true;
        setTitleText(photoCount);
        // Rebuilds the options menu so the apply item, now allowed by showApplyMenu, appears.
        invalidateOptionsMenu();
    }

    /**
     * With flash enabled the torch is used where supported, otherwise off; disabling always
     * selects off.
     */
    private void toogleFlash() {
        UpdateConfiguration updateConfiguration = flashEnabled ?
                UpdateConfiguration
                        .builder()
                        .flash(SelectorsKt.firstAvailable(
                                FlashSelectorsKt.torch(),
                                FlashSelectorsKt.off()
                        ))
                        .build() :
                UpdateConfiguration
                        .builder()
                        .flash(SelectorsKt.firstAvailable(FlashSelectorsKt.off()))
                        .build();

        if (fotoapparat != null) {
            fotoapparat.updateConfiguration(updateConfiguration);
        }
    }

    /**
     * A worker still running from an earlier shot is cancelled and dropped before the new one is
     * created and executed with the file path.
     */
    private void handleRotation(String pictureFile) {
        if (handleImageRotationWorker != null) {
            handleImageRotationWorker.cancel(true);
            handleImageRotationWorker = null;
        }

        handleImageRotationWorker = new HandleImageRotationWorker(new HandleImageRotationWorker.OnHandleRotationListener() {
            @Override
            public void onHandleRotationFinished() {
                // Success increments the count and hides the overlay; error and cancellation only
                // hide the overlay, with a toast on error, so the count is unchanged in both.
                updatePicturesCount();
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(CameraActivity.this, getString(R.string.save_picture_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHandleRotationCancelled() {
                loadingLayout.setVisibility(View.GONE);
            }
        });
        handleImageRotationWorker.execute(pictureFile);
    }

    /**
     * Plays the shutter click only in normal ringer mode, so silent and vibrate modes stay quiet;
     * the MediaActionSound is created on first use and then reused.
     */
    public void playCameraShutter() {
        final AudioManager mgr = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        if (mgr != null) {
            int ringerMode = mgr.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                if (shutterSound == null) {
                    shutterSound = new MediaActionSound();
                }
                shutterSound.play(MediaActionSound.SHUTTER_CLICK);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_camera;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
