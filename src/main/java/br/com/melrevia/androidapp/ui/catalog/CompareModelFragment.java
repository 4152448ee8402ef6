/*
 * Shows a side-by-side comparison of two car models: prices, images, mechanical and dimension
 * rows, equipment availability and an ad banner, with a sticky header that appears on scroll.
 * Loading is a chain. A background task lists the first model's trims and keeps the cheapest one.
 * Its callback runs the same task for the second model, and that callback sends both trim ids,
 * joined as "firstId,secondId" in the trims builder, to a tech-spec request whose success builds
 * every row. Each change button records the other column's trim id and opens a dialog; the chosen
 * trim clears all rows and requests the new pair. Trim lists, the id pair and the specs go into
 * instance state so a recreated view can rebuild without refetching.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.PerformanceData;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.model.TrimTechSpec;
import br.com.melrevia.androidapp.model.enums.EquipmentCategory;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.helper.CityConsumptionCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.CompareBrandNewBuilder;
import br.com.melrevia.androidapp.ui.catalog.helper.DisplacementsCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.HighwayConsumptionCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.PowerCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.Time0To100Compare;
import br.com.melrevia.androidapp.ui.catalog.helper.TopSpeedCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.TorqueCompare;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives trim choices from ChangeTrimDialog. The row containers it holds get one appended cell
 * per column each time buildLayout runs, so they must be cleared before any rebuild.
 */
public class CompareModelFragment extends BaseFragment implements ChangeTrimDialog.OnTrimSelectedListener {

    /**
     * Instance-state keys for the comma-joined trim id pair and the fetched spec array. The two
     * trim lists are saved under the literal keys "first_trims" and "second_trims".
     */
    private static final String KEY_TRIMS_TO_COMPARE = "trims_to_compare";
    private static final String KEY_TRIM_TECH_SPEC = "trims_tech_spec";

    private TextView versusText, headerVersusText, mechanicalTitleText, dimensionsTitleText, heightTitleText, widthTitleText;
    private TextView extensionTitleText, wheelBaseTitleText, weightTitleText, tankTitleText, occupantsTitleText, overallRatingTitleText;
    private TextView engineTitleText, steeringTypeTitleText, doorsTitleText, trunkTitleText, gearTitleText, fuelTitleText;
    private TextView horsepowerTitleText, cylinderTitleText, torqueTitleText, topSpeedTitleText, time0to10TitleText;
    private TextView cityConsumptionTitleText, highwayConsumptionTitleText, headerFirstModelNameText, headerSecondModelNameText;
    private TextView tractionTitleText, frontSuspensionTitleText, rearSuspensionTitleText, brakeTitleText;
    private ImageView headerFirstModelImage, headerSecondModelImage;
    private RelativeLayout headerLayout;
    /**
     * Scroll offset past which the sticky header appears. It stays 0 until the first pre-draw
     * after buildLayout, so until then any downward scroll shows the header.
     */
    private int positionToShowHeader = 0;
    private LinearLayout dividerBackgroundLayout;
    private LinearLayout overallRatingLayout, engineLayout, steeringTypeLayout, doorsLayout, trunkLayout, gearLayout, fuelLayout;
    private LinearLayout horsepowerLayout, topSpeedHorsepowerLayout, time0to10HorsepowerLayout, cityConsumptionHorsepowerLayout;
    private LinearLayout highwayConsumptionHorsepowerLayout, torqueHorsepowerLayout, cylinderLayout, tractionLayout, frontSuspensionLayout;
    private LinearLayout rearSuspensionLayout, brakeLayout;

    private LinearLayout heightLayout, widthLayout, extensionLayout, wheelBaseLayout, weightLayout, tankLayout, occupantsLayout, equipmentLayout;

    private VerticalScrollView scrollView;
    private ProgressBar progress;

    private Button firstShowTrimsButton, secondShowTrimsButton;
    private FrameLayout adViewLayout;
    private AdManagerAdView adView;
    /**
     * Specs from the last successful request, in column order. They are saved in instance state
     * and passed to the banner task to build the ad request.
     */
    private TrimTechSpec[] trimTechSpecs;
    /**
     * Kept so that starting a new fetch for a column cancels the one still running for it.
     */
    private GetTrimByModelWorker getTrimByFirstModelWorker, getTrimBySecondModelWorker;

    private View firstModelHeaderLayout, secondModelHeaderLayout;
    /**
     * Hidden text fields holding each column's current trim id. buildLayout writes them and the
     * change buttons parse them back.
     */
    private TextView firstHiddenTrimId, secondHiddenTrimId;
    private ImageView firstModelImage, secondModelImage;
    private TextView firstModelNameText, secondModelNameText;
    private TextView firstModelPriceText, secondModelPriceText;

    /**
     * Tracks the header's visibility so the scroll listener calls setVisibility only when the
     * state actually flips.
     */
    private boolean isShowHeader = false;
    private ArrayList<Trim> firstTrims, secondTrims;
    /**
     * Comma-joined pair of trim ids sent to the tech-spec request, first column first, e.g.
     * "101,205".
     */
    private StringBuilder trims;
    /**
     * A change button sets these. The column that stays keeps its trim id and the column being
     * changed is null, which tells onTrimSelected on which side the picked trim goes.
     */
    private String firstTrimIdToCompare, secondTrimIdToCompare;

    /**
     * Both model ids are read back in onViewCreated and the first worker. Each is passed to
     * searchTrims, which lists that model's trims.
     */
    public static CompareModelFragment newInstance(long firstModelId, long secondModelId) {
        CompareModelFragment fragment = new CompareModelFragment();
        Bundle args = new Bundle();
        args.putLong("first_trim_compare", firstModelId);
        args.putLong("second_trim_compare", secondModelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compare_brand_new, container, false);
    }

    /**
     * Binds views and listeners, then either rebuilds from saved specs or starts the fetch chain
     * from the first model id in the arguments.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Text view
        versusText = view.findViewById(R.id.versusText);
        headerVersusText = view.findViewById(R.id.headerVersusText);
        mechanicalTitleText = view.findViewById(R.id.mechanicalTitleText);
        dimensionsTitleText = view.findViewById(R.id.dimensionsTitleText);
        heightTitleText = view.findViewById(R.id.heightTitleText);
        widthTitleText = view.findViewById(R.id.widthTitleText);
        extensionTitleText = view.findViewById(R.id.extensionTitleText);
        wheelBaseTitleText = view.findViewById(R.id.wheelBaseTitleText);
        weightTitleText = view.findViewById(R.id.weightTitleText);
        tankTitleText = view.findViewById(R.id.tankTitleText);
        occupantsTitleText = view.findViewById(R.id.occupantsTitleText);
        overallRatingTitleText = view.findViewById(R.id.overallRatingTitleText);
        engineTitleText = view.findViewById(R.id.engineTitleText);
        steeringTypeTitleText = view.findViewById(R.id.steeringTypeTitleText);
        doorsTitleText = view.findViewById(R.id.doorsTitleText);
        trunkTitleText = view.findViewById(R.id.trunkTitleText);
        gearTitleText = view.findViewById(R.id.gearTitleText);
        fuelTitleText = view.findViewById(R.id.fuelTitleText);
        horsepowerTitleText = view.findViewById(R.id.horsepowerTitleText);
        cylinderTitleText = view.findViewById(R.id.cylinderTitleText);
        torqueTitleText = view.findViewById(R.id.torqueTitleText);
        topSpeedTitleText = view.findViewById(R.id.topSpeedTitleText);
        time0to10TitleText = view.findViewById(R.id.time0to10TitleText);
        cityConsumptionTitleText = view.findViewById(R.id.cityConsumptionTitleText);
        highwayConsumptionTitleText = view.findViewById(R.id.highwayConsumptionTitleText);
        tractionTitleText = view.findViewById(R.id.tractionTitleText);
        frontSuspensionTitleText = view.findViewById(R.id.frontSuspensionTitleText);
        rearSuspensionTitleText = view.findViewById(R.id.rearSuspensionTitleText);
        brakeTitleText = view.findViewById(R.id.brakeTitleText);
        headerFirstModelNameText = view.findViewById(R.id.headerFirstModelNameText);
        headerSecondModelNameText = view.findViewById(R.id.headerSecondModelNameText);

        // Image view
        headerFirstModelImage = view.findViewById(R.id.headerFirstModelImage);
        headerSecondModelImage = view.findViewById(R.id.headerSecondModelImage);

        // Layout
        headerLayout = view.findViewById(R.id.headerLayout);
        dividerBackgroundLayout = view.findViewById(R.id.dividerBackgroundLayout);
        overallRatingLayout = view.findViewById(R.id.overallRatingLayout);
        engineLayout = view.findViewById(R.id.engineLayout);
        steeringTypeLayout = view.findViewById(R.id.steeringTypeLayout);
        doorsLayout = view.findViewById(R.id.doorsLayout);
        trunkLayout = view.findViewById(R.id.trunkLayout);
        gearLayout = view.findViewById(R.id.gearLayout);
        fuelLayout = view.findViewById(R.id.fuelLayout);
        horsepowerLayout = view.findViewById(R.id.horsepowerLayout);
        torqueHorsepowerLayout = view.findViewById(R.id.torqueLayout);
        cylinderLayout = view.findViewById(R.id.cylinderLayout);
        topSpeedHorsepowerLayout = view.findViewById(R.id.topSpeedLayout);
        time0to10HorsepowerLayout = view.findViewById(R.id.time0to10Layout);
        cityConsumptionHorsepowerLayout = view.findViewById(R.id.cityConsumptionLayout);
        highwayConsumptionHorsepowerLayout = view.findViewById(R.id.highwayConsumptionLayout);
        heightLayout = view.findViewById(R.id.heightLayout);
        widthLayout = view.findViewById(R.id.widthLayout);
        extensionLayout = view.findViewById(R.id.extensionLayout);
        wheelBaseLayout = view.findViewById(R.id.wheelBaseLayout);
        weightLayout = view.findViewById(R.id.weightLayout);
        tankLayout = view.findViewById(R.id.tankLayout);
        occupantsLayout = view.findViewById(R.id.occupantsLayout);
        equipmentLayout = view.findViewById(R.id.equipmentLayout);
        tractionLayout = view.findViewById(R.id.tractionLayout);
        frontSuspensionLayout = view.findViewById(R.id.frontSuspensionLayout);
        rearSuspensionLayout = view.findViewById(R.id.rearSuspensionLayout);
        brakeLayout = view.findViewById(R.id.brakeLayout);

        // Scroll view
        scrollView = view.findViewById(R.id.scrollView);

        progress = view.findViewById(R.id.progress);

        firstShowTrimsButton = view.findViewById(R.id.showFirstTrimsButton);
        secondShowTrimsButton = view.findViewById(R.id.showSecondTrimsButton);

        adViewLayout = view.findViewById(R.id.adViewLayout);

        firstModelHeaderLayout = view.findViewById(R.id.firstModelHeaderLayout);
        secondModelHeaderLayout = view.findViewById(R.id.secondModelHeaderLayout);

        // Both column cards use the same inner ids, so each lookup is scoped to its own card
        // rather than to the whole view.
        firstModelImage = firstModelHeaderLayout.findViewById(R.id.modelImage);
        firstHiddenTrimId = firstModelHeaderLayout.findViewById(R.id.trimId);
        firstModelNameText = firstModelHeaderLayout.findViewById(R.id.modelNameText);
        firstModelPriceText = firstModelHeaderLayout.findViewById(R.id.modelPriceText);

        secondModelImage = secondModelHeaderLayout.findViewById(R.id.modelImage);
        secondHiddenTrimId = secondModelHeaderLayout.findViewById(R.id.trimId);
        secondModelNameText = secondModelHeaderLayout.findViewById(R.id.modelNameText);
        secondModelPriceText = secondModelHeaderLayout.findViewById(R.id.modelPriceText);

        // Keeps the second column's trim id and clears the first, so onTrimSelected puts the
        // picked trim in the first column. The current id is parsed from the hidden field and
        // handed to the dialog together with the first model's trim list.
        firstShowTrimsButton.setOnClickListener(v -> {
            secondTrimIdToCompare = secondHiddenTrimId.getText().toString();
            firstTrimIdToCompare = null;
            long trimId = Long.parseLong(firstHiddenTrimId.getText().toString());
            ChangeTrimDialog mDialog = ChangeTrimDialog.newInstance(firstTrims, trimId);
            mDialog.setOnTrimSelectedListener(CompareModelFragment.this);
            mDialog.show(getActivity().getSupportFragmentManager(), "changeTrim");
        });

        // Mirror of the first button: keeps the first column's id so the picked trim becomes the
        // second column.
        secondShowTrimsButton.setOnClickListener(v -> {
            firstTrimIdToCompare = firstHiddenTrimId.getText().toString();
            secondTrimIdToCompare = null;
            long trimId = Long.parseLong(secondHiddenTrimId.getText().toString());
            ChangeTrimDialog mDialog = ChangeTrimDialog.newInstance(secondTrims, trimId);
            mDialog.setOnTrimSelectedListener(CompareModelFragment.this);
            mDialog.show(getActivity().getSupportFragmentManager(), "changeTrim");
        });

        scrollView.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Shows the header once scrolled past positionToShowHeader and hides it below that
                // point. At exactly the offset neither branch runs. Example with an offset of 300:
                // y = 301 shows it, y = 300 leaves it as it was, y = 299 hides it. INVISIBLE keeps
                // the header's layout space.
                int scrollY = Math.abs(y);
                if (scrollY > positionToShowHeader) {
                    if (!isShowHeader) {
                        isShowHeader = true;
                        headerLayout.setVisibility(View.VISIBLE);
                    }
                } else if (isShowHeader && scrollY < positionToShowHeader) {
                    isShowHeader = false;
                    headerLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        Bundle args = getArguments();

        // Saved state is used only when arguments are present too. If no specs were saved, the
        // earlier fetch never finished, so the chain restarts from the first model. The restored
        // trim lists and id pair remain until the chain replaces them.
        if (args != null && savedInstanceState != null) {
            String trimsString = savedInstanceState.getString(KEY_TRIMS_TO_COMPARE);
            if (trimsString != null) {
                trims = new StringBuilder(trimsString);
            }

            Parcelable[] parcelables = savedInstanceState.getParcelableArray(KEY_TRIM_TECH_SPEC);
            firstTrims = savedInstanceState.getParcelableArrayList("first_trims");
            secondTrims = savedInstanceState.getParcelableArrayList("second_trims");

            // The bundle hands back a Parcelable[], so each element is cast into a new
            // TrimTechSpec[] instead of casting the whole array.
            if (parcelables != null) {
                trimTechSpecs = new TrimTechSpec[parcelables.length];
                int i = 0;
                for (Parcelable parcelable : parcelables) {
                    trimTechSpecs[i] = (TrimTechSpec) parcelable;
                    i++;
                }
                // With saved specs no request runs, so the spinner is hidden and the rows are
                // rebuilt at once.
                scrollView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                buildLayout(trimTechSpecs);
            } else {
                runGetTrimFirstModel(args.getLong("first_trim_compare", 0L));
            }
        } else if (args != null) {
            runGetTrimFirstModel(args.getLong("first_trim_compare", 0L));
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view with the fragment's views. adView is set when a banner is attached
        // and is touched here and in onResume and onPause, so all three skip when it is null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Screen tracking is turned off for this fragment, so no screen name is supplied.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface() {
        // Applies fonts only while attached to an activity. Section titles are bold, the two
        // versus labels italic and every row title regular.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, versusText, FontHelper.FontName.ROBOTO_ITALIC);
            FontHelper.changeTypeface(activity, headerVersusText, FontHelper.FontName.ROBOTO_ITALIC);
            FontHelper.changeTypeface(activity, mechanicalTitleText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, dimensionsTitleText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, heightTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, widthTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, extensionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, wheelBaseTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, weightTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, tankTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, occupantsTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, overallRatingTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, engineTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, steeringTypeTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, doorsTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, trunkTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, gearTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, fuelTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, tractionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, frontSuspensionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, rearSuspensionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, brakeTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, horsepowerTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, cylinderTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, torqueTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, topSpeedTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, time0to10TitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, cityConsumptionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, highwayConsumptionTitleText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, headerFirstModelNameText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, headerSecondModelNameText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    /**
     * First link of the chain. It lists the first model's trims, picks the cheapest, starts the id
     * pair with its id and a trailing comma, then starts the second model's fetch. Nothing runs
     * while the fragment has no activity.
     */
    private void runGetTrimFirstModel(final long modelId) {
        if (getTrimByFirstModelWorker != null) {
            getTrimByFirstModelWorker.cancel(true);
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getTrimByFirstModelWorker = new GetTrimByModelWorker(activity, new OnGetTrimByModellWorkerListener() {
                @Override
                public void onPreExecute() {
                    progress.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    dividerBackgroundLayout.setVisibility(View.GONE);
                }

                @Override
                public void onPostExecute(Trim[] trims) {
                    // The worker calls back only with a non-empty array, so trims[0] exists.
                    // isAdded drops a result that arrives after the fragment has gone.
                    if (isAdded() && trims != null) {
                        Trim min = trims[0];
                        firstTrims = new ArrayList<>(Arrays.asList(trims));
                        // The strict comparison keeps the earliest trim among equal prices. Prices
                        // 90, 80, 80 pick the trim at index 1.
                        for (Trim trim : trims) {
                            if (min.getBrandNewPrice() > trim.getBrandNewPrice()) {
                                min = trim;
                            }
                        }
                        // A fresh builder drops any pair left over from saved state or an earlier
                        // load. After this step it reads e.g. "101,".
                        CompareModelFragment.this.trims = new StringBuilder();
                        CompareModelFragment.this.trims.append(min.getId());
                        CompareModelFragment.this.trims.append(",");

                        Bundle args = getArguments();
                        if (args != null) {
                            long secondModelId = args.getLong("second_trim_compare");
                            // A missing argument reads as 0.
                            runGetTrimBySecondModel(secondModelId);
                        }
                    }
                }

                @Override
                public void closeCompare(String message) {
                    CompareModelFragment.this.closeCompare(message);
                }
            });
            // Runs on the thread pool rather than AsyncTask's serial executor, so it does not
            // queue behind other serial tasks.
            getTrimByFirstModelWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, modelId);
        }
    }

    /**
     * Second link of the chain. It appends the second model's cheapest trim to the pair the first
     * link began, giving e.g. "101,205", and requests both specs. It depends on the first link
     * having created the trims builder.
     */
    private void runGetTrimBySecondModel(final long modelId) {
        if (getTrimBySecondModelWorker != null) {
            getTrimBySecondModelWorker.cancel(true);
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getTrimBySecondModelWorker = new GetTrimByModelWorker(activity, new OnGetTrimByModellWorkerListener() {
                @Override
                public void onPreExecute() {
                    if (isAdded()) {
                        progress.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        dividerBackgroundLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPostExecute(Trim[] trims) {
                    if (isAdded() && trims != null) {
                        Trim min = trims[0];
                        secondTrims = new ArrayList<>(Arrays.asList(trims));
                        for (Trim trim : trims) {
                            if (min.getBrandNewPrice() > trim.getBrandNewPrice()) {
                                min = trim;
                            }
                        }
                        // Completes the pair. The builder must already hold "firstId," from the
                        // first link.
                        CompareModelFragment.this.trims.append(min.getId());

                        runGetTechSpecs(CompareModelFragment.this.trims.toString());
                    }
                }

                @Override
                public void closeCompare(String message) {
                    CompareModelFragment.this.closeCompare(message);
                }
            });
            getTrimBySecondModelWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, modelId);
        }
    }

    /**
     * Requests specs for the comma-joined id pair asynchronously. On success the specs are stored
     * and every row is built; on error the whole screen closes with the message.
     */
    private void runGetTechSpecs(String trimSearch) {
        // On the initial chain the worker has already shown the spinner. This branch covers a trim
        // change, where the comparison is still on screen.
        if (progress.getVisibility() != View.VISIBLE) {
            progress.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            dividerBackgroundLayout.setVisibility(View.GONE);
        }
        Call<TrimTechSpec[]> call = RestServices.getResearchServices().getTechSpecs(trimSearch);
        call.enqueue(new FragmentCustomCallback<TrimTechSpec[]>(this) {
            @Override
            public void onSuccess(TrimTechSpec[] response, Response rawResponse) {
                // Stored before building, so the banner task and instance state use the specs now
                // on screen.
                CompareModelFragment.this.trimTechSpecs = response;
                CompareModelFragment.this.buildLayout(response);
            }

            @Override
            public void onError(ErrorResponse error) {
                CompareModelFragment.this.closeCompare(error.getMessage());
            }

            // Undoes the loading state set above, but only while the fragment is still added.
            @Override
            public void switchVisibility() {
                super.switchVisibility();
                if (isAdded()) {
                    scrollView.setVisibility(View.VISIBLE);
                    dividerBackgroundLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onTrimSelected(Trim trim) {
        removeAllViews();
        trims = new StringBuilder();
        if (firstTrimIdToCompare != null) {
            trims.append(firstTrimIdToCompare);
            trims.append(",");
            trims.append(trim.getId());
        } else {
            trims.append(trim.getId());
            trims.append(",");
            trims.append(secondTrimIdToCompare);
        }
        firstTrimIdToCompare = null;
        secondTrimIdToCompare = null;
        runGetTechSpecs(trims.toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("first_trims", firstTrims);
        outState.putParcelableArrayList("second_trims", secondTrims);
        if (trims != null) {
            outState.putString(KEY_TRIMS_TO_COMPARE, trims.toString());
        }
        outState.putParcelableArray(KEY_TRIM_TECH_SPEC, trimTechSpecs);
    }

    /**
     * Finishes the whole activity, not just this fragment. A non-null message is also logged and
     * shown as a short toast. Nothing happens once the fragment is detached.
     */
    private void closeCompare(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            if (message != null) {
                LogUtil.logError(activity, message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lists one model's trims with a blocking Retrofit call on a background thread and reports the
     * outcome to the listener on the main thread. The context is held only weakly and is needed
     * only to describe an exception.
     */
    private static class GetTrimByModelWorker
            extends AsyncTask<Long, Void, br.com.melrevia.androidapp.net.helper.Response<Trim[]>> {

        private WeakReference<Context> contextWeakReference;
        private OnGetTrimByModellWorkerListener listener;

        GetTrimByModelWorker(Context context, @Nullable OnGetTrimByModellWorkerListener listener) {
            contextWeakReference = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (listener != null) {
                listener.onPreExecute();
            }
        }

        @Override
        protected br.com.melrevia.androidapp.net.helper.Response<Trim[]> doInBackground(Long... params) {
            br.com.melrevia.androidapp.net.helper.Response<Trim[]> result = new br.com.melrevia.androidapp.net.helper.Response<>();
            try {
                // params[0] is the model id. The true flag is passed to searchTrims as given.
                retrofit2.Response<Trim[]> response = RestServices.getSearchServices().searchTrims(params[0], true).execute();
                if (response.isSuccessful()) {
                    result.setData(response.body());
                } else {
                    result.setStatus(br.com.melrevia.androidapp.net.helper.Response.Status.ERROR);
                    result.setMessage(ErrorUtils.parseError(response).getMessage());
                }
            } catch (Exception e) {
                Context context = contextWeakReference.get();
                if (context != null) {
                    result.setError(context, e);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(br.com.melrevia.androidapp.net.helper.Response<Trim[]> response) {
            super.onPostExecute(response);

            // Success with a non-empty array goes to onPostExecute. Success with no trims, or any
            // other status, closes the comparison with the result's message; when that message is
            // null, no toast is shown.
            if (response.getStatus() == br.com.melrevia.androidapp.net.helper.Response.Status.OK && listener != null) {
                Trim[] trims = response.getData();
                if (trims != null && trims.length != 0) {
                    listener.onPostExecute(trims);
                } else {
                    listener.closeCompare(response.getMessage());
                }
            } else if (listener != null){
                listener.closeCompare(response.getMessage());
            }
        }
    }

    /**
     * Starts the banner task with the current specs. The fragment reference is set after
     * construction so the task can hand the new ad view back for the lifecycle calls.
     */
    private void runAdAsync() {
        CompareModelFragment.BannerLoaderAsyncTask task =
                new CompareModelFragment.BannerLoaderAsyncTask(getActivity(), adViewLayout, trimTechSpecs);
        task.fragmentReference = new WeakReference<>(this);
        // Plain execute uses AsyncTask's serial executor, so this task waits behind any other
        // serial task.
        task.execute();
    }

    /**
     * Builds the ad request on a background thread and the ad view on the main thread. Only weak
     * references to the activity, fragment and layout are held, so a slow load cannot pin them.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> adViewLayoutReference;
        private final TrimTechSpec[] trimTechSpecs;
        /**
         * runAdAsync sets this after construction. It lets onPostExecute store the new ad view on
         * the fragment.
         */
        private WeakReference<CompareModelFragment> fragmentReference;

        BannerLoaderAsyncTask(FragmentActivity activity, FrameLayout layout, TrimTechSpec[] trimTechSpecs) {
            activityReference = new WeakReference<>(activity);
            adViewLayoutReference = new WeakReference<>(layout);
            this.trimTechSpecs = trimTechSpecs;
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... unsupported) {
            FragmentActivity activity = activityReference.get();
            // Without specs there is nothing to build the request from. A null result makes
            // onPostExecute skip the banner.
            if (activity != null && trimTechSpecs != null) {
                return PublisherAdUtil.getPublisherAdRequestWithModelComparison(activity, trimTechSpecs);
            }
            return null;
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest adRequest) {
            FragmentActivity activity = activityReference.get();
            FrameLayout layout = adViewLayoutReference.get();
            // The ad view is built, attached and loaded only while the activity is alive and not
            // finishing, and every piece is still reachable.
            if (activity != null && !activity.isFinishing() && adRequest != null && layout != null) {
                AdManagerAdView adView = PublisherAdUtil.createAdView(
                        activity,
                        PublisherAdUtil.AdType.ZERO_KM_COMPARE,
                        PublisherAdUtil.AdDivIdType.MINI_1,
                        PublisherAdUtil.getAdaptiveBanner(activity));
                // Clearing first means a rebuild after a trim change replaces the earlier banner
                // instead of stacking a second one.
                layout.removeAllViews();
                layout.addView(adView);
                adView.loadAd(adRequest);
                CompareModelFragment fragment = fragmentReference.get();
                if (fragment != null) {
                    // The previous banner was just removed from the layout, so it is destroyed
                    // before the field is replaced. This keeps destroy, pause and resume pointed
                    // at the banner that is actually shown.
                    if (fragment.adView != null && fragment.adView != adView) {
                        fragment.adView.destroy();
                    }
                    fragment.adView = adView;
                }
            }
        }
    }

    /**
     * Fills both column headers, appends one cell per column to every row, then measures the
     * header threshold and loads the banner. The row containers must start empty: a fresh view
     * provides that, and onTrimSelected clears them before each later build.
     */
    private void buildLayout(TrimTechSpec[] techSpecs) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CompareBrandNewBuilder compareBrandNewBuilder = new CompareBrandNewBuilder(activity);
            List<TrimTechSpec> trimTechSpecList = new ArrayList<>();
            boolean isFirstModel = true;

            // A single spec is added twice so both columns show it and buildEquipmentLayout finds
            // an element at index 1. With more than two specs, only the first fills the first
            // column and every later one goes through the second-column branch.
            if (techSpecs.length == 1) {
                trimTechSpecList.add(techSpecs[0]);
                trimTechSpecList.add(techSpecs[0]);
            } else {
                Collections.addAll(trimTechSpecList, techSpecs);
            }

            for (TrimTechSpec techSpec : trimTechSpecList) {
                // isFirstModel is true only on the first pass, so the first entry fills the first
                // card and the first half of the sticky header.
                if (isFirstModel) {
                    // The change buttons parse back the id written here.
                    firstHiddenTrimId.setText(String.valueOf(techSpec.getId()));
                    firstModelNameText.setText(techSpec.getName());
                    headerFirstModelNameText.setText(String.format("%s %s", techSpec.getModel().getMakeName(),
                            techSpec.getModel().getName()));

                    String formattedPrice = FormatHelper.formatPrice(techSpec.getSuggestedPrice());
                    firstModelPriceText.setText(formattedPrice);

                    Model model = techSpec.getModel();
                    // The image file name joins the model id and picture version, e.g. model 512
                    // with version 3 gives "512_3.png".
                    String modelImageUrl = "https://img1.autos.example/dbimg/imgmodelo/4/" + model.getId() + "_" + model.getPictureVersion() + ".png";

                    // The same image is loaded twice, once into the column card and once into the
                    // sticky header. Both loads decode to ARGB_8888 and show a placeholder while
                    // loading.
                    Glide.with((Activity) activity).load(modelImageUrl).asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .placeholder(R.drawable.no_picture).into(new BitmapImageViewTarget(firstModelImage));

                    Glide.with((Activity) activity).load(modelImageUrl).asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .placeholder(R.drawable.no_picture).into(new BitmapImageViewTarget(headerFirstModelImage));

                    isFirstModel = false;
                } else {
                    secondHiddenTrimId.setText(String.valueOf(techSpec.getId()));
                    secondModelNameText.setText(techSpec.getName());
                    headerSecondModelNameText.setText(String.format("%s %s", techSpec.getModel().getMakeName(),
                            techSpec.getModel().getName()));

                    String formattedPrice = FormatHelper.formatPrice(techSpec.getSuggestedPrice());
                    secondModelPriceText.setText(formattedPrice);

                    Model model = techSpec.getModel();
                    String modelImageUrl = "https://img1.autos.example/dbimg/imgmodelo/4/" + model.getId() + "_" + model.getPictureVersion() + ".png";

                    Glide.with((Activity) activity).load(modelImageUrl).asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .placeholder(R.drawable.no_picture).into(new BitmapImageViewTarget(secondModelImage));

                    Glide.with((Activity) activity).load(modelImageUrl).asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .placeholder(R.drawable.no_picture).into(new BitmapImageViewTarget(headerSecondModelImage));
                }

                // Row builders append in iteration order, so the first cell of each row belongs to
                // the first column.
                buildMechanicalLayout(compareBrandNewBuilder, techSpec);
                buildDimensionsLayout(compareBrandNewBuilder, techSpec);
            }

            buildEquipmentLayout(compareBrandNewBuilder, trimTechSpecList);
            // The threshold needs laid-out positions, so it is computed in the first pre-draw
            // after the rows are added. The listener removes itself so this runs once per build.
            // Example: a title top of 900 and a button bottom of 600 give 300.
            scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                    positionToShowHeader = mechanicalTitleText.getTop() - firstShowTrimsButton.getBottom();
                    return true;
                }
            });
            runAdAsync();
        }
    }

    /**
     * Adds one availability block per equipment category, comparing the optional maps of columns 0
     * and 1, so the list must hold at least two specs. If the app-wide equipment list is null or
     * empty, no block is added.
     */
    private void buildEquipmentLayout(CompareBrandNewBuilder compareBrandNewBuilder, List<TrimTechSpec> trimTechSpecList) {
        Activity activity = getActivity();
        if (activity != null) {
            Equipment[] allEquipments = AppSingleton.getInstance(activity.getApplicationContext()).getEquipments();
            if(allEquipments != null && allEquipments.length > 0) {
                Map<EquipmentCategory, List<Equipment>> category = Equipment.buildCategoryLayoutMap(allEquipments);
                for (Map.Entry<EquipmentCategory, List<Equipment>> categoryEntry : category.entrySet()) {
                    LinearLayout equipmentAvailableLayout = compareBrandNewBuilder.createAvailabilityLayout(categoryEntry.getKey(),
                            categoryEntry.getValue(), trimTechSpecList.get(0).getMapOptionals(), trimTechSpecList.get(1).getMapOptionals());
                    equipmentLayout.addView(equipmentAvailableLayout);
                }
            }
        }
    }

    /**
     * Appends this spec's cell to each of the nine dimension rows. Trunk and door counts also come
     * from the dimensions data.
     */
    private void buildDimensionsLayout(CompareBrandNewBuilder compareBrandNewBuilder, TrimTechSpec techSpec) {
        TextView heightTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getHeight()));
        heightLayout.addView(heightTextView);

        TextView widthTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getWidth()));
        widthLayout.addView(widthTextView);

        TextView lengthTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getLength()));
        extensionLayout.addView(lengthTextView);

        TextView wheelBaseTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getWheelbase()));
        wheelBaseLayout.addView(wheelBaseTextView);

        TextView weightTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getWeight()));
        weightLayout.addView(weightTextView);

        TextView tankTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getTank()));
        tankLayout.addView(tankTextView);

        TextView trunkTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getTrunk()));
        trunkLayout.addView(trunkTextView);

        TextView occupantsTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getOccupants()));
        occupantsLayout.addView(occupantsTextView);

        TextView doorsTextView = compareBrandNewBuilder.createTextView(String.valueOf(techSpec.getDimensions().getDoors()));
        doorsLayout.addView(doorsTextView);
    }

    /**
     * Appends this spec's cell to each mechanical and performance row. The seven createHorsepower
     * rows all receive the same performance data list and differ only by the helper class passed.
     */
    private void buildMechanicalLayout(CompareBrandNewBuilder compareBrandNewBuilder, TrimTechSpec techSpec) {

        LinearLayout ratingLayout = compareBrandNewBuilder.createRatingLayout(techSpec.getOverallRating());
        overallRatingLayout.addView(ratingLayout);

        TextView engineTextView = compareBrandNewBuilder.createTextView(techSpec.getEnginePerformance().getEngine());
        engineLayout.addView(engineTextView);

        TextView steeringtypeTextView = compareBrandNewBuilder.createTextView(techSpec.getMechanical().getSteeringType());
        steeringTypeLayout.addView(steeringtypeTextView);

        TextView gearTextView = compareBrandNewBuilder.createTextView(techSpec.getMechanical().getGear());
        gearLayout.addView(gearTextView);

        // Joins the fuel of every performance entry with " - ". Fuels A and B give "A - B", a
        // single fuel has no separator, and no entries give an empty cell.
        StringBuilder sb = new StringBuilder();

        for (PerformanceData data : techSpec.getEnginePerformance().getPerformanceDatas()) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }
            sb.append(data.getFuel());
        }

        TextView fuelTextView = compareBrandNewBuilder.createTextView(sb.toString());
        fuelLayout.addView(fuelTextView);

        TextView tractionTextView = compareBrandNewBuilder.createTextView(techSpec.getMechanical().getTraction());
        tractionLayout.addView(tractionTextView);

        TextView frontSuspensionTextView = compareBrandNewBuilder.createTextView(techSpec.getMechanical().getFrontSuspension());
        frontSuspensionLayout.addView(frontSuspensionTextView);

        TextView rearSuspensionTextView = compareBrandNewBuilder.createTextView(techSpec.getMechanical().getRearSuspension());
        rearSuspensionLayout.addView(rearSuspensionTextView);

        // Shows the front brake when it is non-null and non-empty; otherwise it shows the rear
        // brake, which is not checked.
        String frontBrake = techSpec.getMechanical().getFrontBrake();
        TextView brakeTextView = compareBrandNewBuilder.createTextView(frontBrake != null && !frontBrake.isEmpty() ? frontBrake :
                techSpec.getMechanical().getRearBrake());
        brakeLayout.addView(brakeTextView);

        LinearLayout horsepowerLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), PowerCompare.class);
        this.horsepowerLayout.addView(horsepowerLayout);

        LinearLayout cylinderLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), DisplacementsCompare.class);
        this.cylinderLayout.addView(cylinderLayout);

        LinearLayout torqueLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), TorqueCompare.class);
        torqueHorsepowerLayout.addView(torqueLayout);

        LinearLayout topSpeedLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), TopSpeedCompare.class);
        topSpeedHorsepowerLayout.addView(topSpeedLayout);

        LinearLayout time0to10Layout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), Time0To100Compare.class);
        time0to10HorsepowerLayout.addView(time0to10Layout);

        LinearLayout cityConsumptionLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), CityConsumptionCompare.class);
        cityConsumptionHorsepowerLayout.addView(cityConsumptionLayout);

        LinearLayout highwayConsumptionLayout = compareBrandNewBuilder.createHorsepower(getActivity(),
                techSpec.getEnginePerformance().getPerformanceDatas(), HighwayConsumptionCompare.class);
        highwayConsumptionHorsepowerLayout.addView(highwayConsumptionLayout);
    }

    /**
     * Clears each of the 26 row containers the builders append to, equipment included. Header
     * texts and images are left as they are, since buildLayout overwrites them, and the ad layout
     * is cleared by the banner task.
     */
    private void removeAllViews() {
        overallRatingLayout.removeAllViews();
        engineLayout.removeAllViews();
        steeringTypeLayout.removeAllViews();
        doorsLayout.removeAllViews();
        trunkLayout.removeAllViews();
        gearLayout.removeAllViews();
        tractionLayout.removeAllViews();
        frontSuspensionLayout.removeAllViews();
        rearSuspensionLayout.removeAllViews();
        brakeLayout.removeAllViews();
        fuelLayout.removeAllViews();
        horsepowerLayout.removeAllViews();
        equipmentLayout.removeAllViews();
        torqueHorsepowerLayout.removeAllViews();
        cylinderLayout.removeAllViews();
        topSpeedHorsepowerLayout.removeAllViews();
        time0to10HorsepowerLayout.removeAllViews();
        cityConsumptionHorsepowerLayout.removeAllViews();
        highwayConsumptionHorsepowerLayout.removeAllViews();
        heightLayout.removeAllViews();
        widthLayout.removeAllViews();
        extensionLayout.removeAllViews();
        wheelBaseLayout.removeAllViews();
        weightLayout.removeAllViews();
        tankLayout.removeAllViews();
        occupantsLayout.removeAllViews();
    }

    /**
     * Callbacks from GetTrimByModelWorker, all on the main thread. onPreExecute runs before the
     * request, onPostExecute only with a non-empty array, and closeCompare on any failure or empty
     * result, with a message that may be null.
     */
    interface OnGetTrimByModellWorkerListener {
        void onPreExecute();

        void onPostExecute(Trim[] trims);

        void closeCompare(String message);
    }
}
