package br.com.melrevia.androidapp.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.helper.GsonHelper;
import br.com.melrevia.androidapp.net.helper.UserInfoBroadcastSender;
import br.com.melrevia.androidapp.net.services.CertificationServices;
import br.com.melrevia.androidapp.net.services.FinancingServices;
import br.com.melrevia.androidapp.net.services.InteractionServices;
import br.com.melrevia.androidapp.net.services.NewsServices;
import br.com.melrevia.androidapp.net.services.PricingServices;
import br.com.melrevia.androidapp.net.services.ResearchServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.oauth.TokenHelper;
import br.com.melrevia.androidapp.oauth.TokenServices;
import br.com.melrevia.androidapp.oauth.model.Token;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The legacy REST services, all on one Retrofit for the REST host. Each request carries the
 * user's bearer token when one is stored.
 */
public class RestServices {

    private static final String BASE_URL = "https://internal-api.example";

    private static Context appContext;
    private static Retrofit retrofit;
    private static SearchServices searchServices;
    private static InteractionServices interactionServices;
    private static ResearchServices researchServices;
    private static NewsServices newsServices;
    private static FinancingServices financingServices;
    private static PricingServices pricingServices;
    private static CertificationServices certificationServices;
    private static TokenServices tokenServices;

    public static synchronized void setupServices(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (retrofit == null) {
            retrofit = buildRetrofit(BASE_URL);
            searchServices = retrofit.create(SearchServices.class);
            interactionServices = retrofit.create(InteractionServices.class);
            researchServices = retrofit.create(ResearchServices.class);
            newsServices = retrofit.create(NewsServices.class);
            financingServices = retrofit.create(FinancingServices.class);
            pricingServices = retrofit.create(PricingServices.class);
            certificationServices = retrofit.create(CertificationServices.class);
            tokenServices = retrofit.create(TokenServices.class);
        }
    }

    public static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder()
                            .header("User-Agent", getUserAgent());
                    Token token = appContext != null ? TokenHelper.getToken(appContext) : null;
                    if (token != null && token.getAccessToken() != null
                            && chain.request().header("Authorization") == null) {
                        builder.header("Authorization", "Bearer " + token.getAccessToken());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // callbacks on the main thread, as Retrofit does on a device (its platform check fails on the JVM)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(new SynchronousCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.buildCustomGson()))
                .build();
    }

    public static String getUserAgent() {
        return "MelreVia-Android/6.0.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static SearchServices getSearchServices() {
        setupServices(null);
        return searchServices;
    }

    public static InteractionServices getInteractionServices() {
        setupServices(null);
        return interactionServices;
    }

    public static ResearchServices getResearchServices() {
        setupServices(null);
        return researchServices;
    }

    public static NewsServices getNewsServices() {
        setupServices(null);
        return newsServices;
    }

    public static FinancingServices getFinancingServices() {
        setupServices(null);
        return financingServices;
    }

    public static PricingServices getPricingServices() {
        setupServices(null);
        return pricingServices;
    }

    public static CertificationServices getCertificationServices() {
        setupServices(null);
        return certificationServices;
    }

    public static TokenServices getTokenServices() {
        setupServices(null);
        return tokenServices;
    }

    /**
     * Loads the apps' configuration and keeps it in AppSingleton. Runs on the caller's thread.
     */
    public static void getConfigurationServices(Context context) throws IOException, NetworkException {
        setupServices(context);
        Response<Configuration> response = getSearchServices().getConfiguration().execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new NetworkException(CustomCallback.UNEXPECTED_ERROR, CustomCallback.UNEXPECTED_ERROR_SHORT, response.code());
        }
        AppSingleton.getInstance(context.getApplicationContext()).setConfiguration(response.body());
    }

    public static void getUserInformation(Context context) {
        getUserInformation(context, null);
    }

    /**
     * Loads the logged user's data into AppSingleton and tells the listeners.
     */
    public static void getUserInformation(final Context context, final GetUserInformationCallback callback) {
        setupServices(context);
        final Context applicationContext = context.getApplicationContext();
        getInteractionServices().getUserInfo().enqueue(new CustomCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo body, retrofit2.Response response) {
                if (body != null) {
                    AppSingleton.getInstance(applicationContext).setUserInfo(body);
                }
                UserInfoBroadcastSender.sendBroadcast(applicationContext, false);
                if (callback != null) {
                    callback.onUserInfoSuccess();
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                UserInfoBroadcastSender.sendBroadcast(applicationContext, true);
                if (callback != null) {
                    callback.onUserInfoError();
                }
            }
        });
    }

    /**
     * For service methods that return the body itself instead of a Call: the call runs at once; an
     * HTTP error is thrown as a NetworkException.
     */
    private static class SynchronousCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        Response<Object> response = call.execute();
                        if (response.isSuccessful()) {
                            return response.body();
                        }
                        throw new NetworkException(CustomCallback.UNEXPECTED_ERROR, CustomCallback.UNEXPECTED_ERROR_SHORT, response.code());
                    } catch (Exception e) {
                        throw RestServices.<RuntimeException>sneakyThrow(e);
                    }
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E sneakyThrow(Exception e) throws E {
        throw (E) e;
    }
}
