/*
 * Shows other models of the same make as the given ModelOverview, two per page in a ViewPager with
 * a circle page indicator. onViewCreated reads the overview from the arguments, sets the title
 * from the make name, and starts ModelsWorker with the make id. The worker calls the search
 * service off the main thread and wraps the outcome in the app's Response type. On an OK status
 * the listener pairs up the models and installs ModelsPagerAdapter, which creates one
 * TwoModelsFragment per pair. An ERROR status is only logged.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.TwoModels;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.net.helper.Response;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreModelsFragment extends BaseFragment {

    /**
     * model
     */
    private ModelOverview modelOverview;

    /**
     * views
     */
    private TextView titleText;
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private ProgressBar progress;

    /**
     * workers
     */
    private ModelsWorker modelsWorker;

    public static MoreModelsFragment newInstance(final ModelOverview modelOverview) {
        final MoreModelsFragment fragment = new MoreModelsFragment();

        final Bundle args = new Bundle();
        args.putParcelable("model_overview", modelOverview);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_models, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = (TextView) view.findViewById(R.id.titleText);
        pager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        progress = (ProgressBar) view.findViewById(R.id.progress);

        Bundle args = getArguments();
        // Without an overview argument nothing is loaded, and the views keep their layout
        // defaults.
        if (args != null) {
            if (args.containsKey("model_overview")) {
                modelOverview = args.getParcelable("model_overview");
                if (modelOverview != null) {
                    titleText.setText(getString(R.string.more_models_0km, modelOverview.getMake().getName()));

                    runModelsWorker(modelOverview.getMake().getId());
                }
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets the title font, and is skipped while detached from an activity.
     */
    @Override
    public void changeTypeface() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, titleText, FontHelper.FontName.ROBOTO_MEDIUM);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * If the fragment has no activity, no worker is started and the views are left as they are.
     */
    private void runModelsWorker(final long makeId) {
        if (modelsWorker != null) {
            modelsWorker.cancel(true);
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            modelsWorker = new ModelsWorker(activity, new ModelsWorker.OnModelsWorkerListener() {
                @Override
                public void onPreExecute() {
                    // Callbacks can arrive after the fragment is detached; isAdded keeps them from
                    // touching views then.
                    if (isAdded()) {
                        progress.setVisibility(View.VISIBLE);
                        pager.setVisibility(View.GONE);
                        indicator.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPostExecute(final Model[] models) {
                    if (isAdded()) {
                        progress.setVisibility(View.GONE);
                        pager.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.VISIBLE);

                        // pairs models two per page; the last page may hold a single one
                        List<TwoModels> twoModels = new ArrayList<TwoModels>();
                        // For example, 5 models make the loop run with i = 0, 2 and 4, producing
                        // three pages: (0,1), (2,3) and (4,null).
                        for (int i = 0; i < models.length; i += 2) {
                            Model firstModel = models[i];
                            Model secondModel = (i + 1 < models.length ? models[i + 1] : null);

                            twoModels.add(new TwoModels(firstModel, secondModel));
                        }

                        // The child fragment manager is used because the page fragments live
                        // inside this fragment.
                        final FragmentManager fragmentManager = getChildFragmentManager();
                        ModelsPagerAdapter modelsPagerAdapter = new ModelsPagerAdapter(fragmentManager,
                                modelOverview.getMake().getName(), twoModels);

                        pager.setAdapter(modelsPagerAdapter);
                        // The indicator is bound after the adapter is set so it can read the page
                        // count.
                        indicator.setViewPager(pager);
                    }
                }
            });
            modelsWorker.execute(makeId);
        }
    }

    /**
     * Always returns an app Response instead of null, and the outcome is carried in its status and
     * message. onPostExecute acts only on OK or ERROR status, and any other status does nothing.
     */
    private static class ModelsWorker extends AsyncTask<Long, Void, Response<Model[]>> {

        interface OnModelsWorkerListener {
            void onPreExecute();

            void onPostExecute(final Model[] models);
        }

        private WeakReference<Context> contextWeakReference;

        private OnModelsWorkerListener listener;

        ModelsWorker(final Context context, final OnModelsWorkerListener listener) {
            this.contextWeakReference = new WeakReference<Context>(context);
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
        protected Response<Model[]> doInBackground(final Long... params) {
            final Response<Model[]> responseApp = new Response<Model[]>();

            try {
                final long makeId = params[0];

                // searchModel is called synchronously on the worker thread with the make id and
                // true.
                final retrofit2.Response<Model[]> response = RestServices.getSearchServices().searchModel(makeId, true)
                        .execute();

                if (response.isSuccessful()) {
                    responseApp.setData(response.body());
                } else {
                    responseApp.setStatus(Response.Status.ERROR);
                    responseApp.setMessage(ErrorUtils.parseError(response).getMessage());
                }

            } catch (Exception e) {
                // The error is recorded only if the context is still alive; otherwise the Response
                // is returned without it.
                final Context context = contextWeakReference.get();
                if (context != null) {
                    responseApp.setError(context, e);
                }
            }

            return responseApp;
        }

        @Override
        protected void onPostExecute(final Response<Model[]> responseApp) {
            super.onPostExecute(responseApp);
            // The listener is called only on OK status. On ERROR the message is logged, and only
            // if a context is still available.
            if (listener != null && responseApp.getStatus() == Response.Status.OK) {
                final Model[] models = responseApp.getData();
                listener.onPostExecute(models);
            } else if (responseApp.getStatus() == Response.Status.ERROR) {
                final Context context = contextWeakReference.get();
                if (context != null) {
                    LogUtil.logError(context, responseApp.getMessage());
                }
            }
        }
    }


    /**
     * FragmentStatePagerAdapter builds each page fragment only when the pager asks for it. There
     * is one page per TwoModels entry, and the page count is the size of the list.
     */
    public class ModelsPagerAdapter extends FragmentStatePagerAdapter {

        private List<TwoModels> models;
        private String makeName;

        ModelsPagerAdapter(final FragmentManager fragmentManager, final String makeName, final List<TwoModels> models) {
            super(fragmentManager);

            this.models = models;
            this.makeName = makeName;
        }

        @Override
        public Fragment getItem(final int position) {
            TwoModels twoModels = models.get(position);
            return TwoModelsFragment.newInstance(makeName, twoModels.getFirstModel(), twoModels.getSecondModel());
        }

        @Override
        public int getCount() {
            return models.size();
        }
    }

}
