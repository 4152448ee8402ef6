/*
 * Central catalogue of service endpoints, plus static helpers for raw network work. Most constants
 * are request paths relative to a base address, with braced segments acting as placeholders filled
 * per call. Others are absolute addresses, image base addresses to which a file name is appended,
 * or timeout and header settings. The helpers share no state: one parses a stream into JSON, one
 * asks the platform ConnectivityManager about the active network, and one downloads and decodes an
 * image. The stream helpers swallow failures and return null, while the connectivity check throws
 * for a null context.
 */
package br.com.melrevia.androidapp.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NetworkUtils {

  /**
   * Timeout values read by other classes in this package; the token read timeout is larger than
   * the general read timeout, 30000 against 20000.
   */
  static final int CONNECT_TIMEOUT = 10000;
  static final int READ_TIMEOUT = 20000;
  public static final int READ_TOKEN_TIMEOUT = 30000;
  private static final String PATH_URL = "/rest";
  /**
   * Relative paths: braced names such as {segment} are placeholders that must be replaced before
   * the request, and the whole path is resolved against a base address.
   */
  public static final String GET_MAKES = "/rest/search/v1/{segment}/makes";
  public static final String GET_PRICE_COMPARISON = "/rest/search/v1/deal/{dealId}/priceComparison";
  public static final String GET_TOP_MODELS = "/rest/search/v1/{segment}/topmodels";
  public static final String GET_CATEGORIES = "/rest/search/v1/{segment}/categories";
  /**
   * The fixed sortBy query travels with every request built from this path, so callers do not pass
   * it.
   */
  public static final String GET_MAKE_MODELS = "/rest/search/v1/{segment}/makes/{makeId}/models?sortBy=1";
  public static final String GET_MAKE_MODEL_YEARS =
      "/rest/search/v1/{segment}/makes/{makeId}/models/{modelId}/years";
  public static final String GET_MAKE_MODEL_TRIMS_BY_YEAR =
      "/rest/search/v1/{segment}/makes/{makeId}/models/{modelId}/years/{year}";
  public static final String GET_DEALERS_BY_TEXT = "/rest/search/v1/dealers";
  public static final String GET_DEALERS_BY_GEOPOSITION = "/rest/search/dealers/{lat}/{lon}";
  /**
   * Five placeholders in path order; each one needs a value for the path to be complete.
   */
  public static final String GET_DEALERS_BY_GEOPOSITION_AND_PAGING ="/rest/search/dealers/{latlon}/{cityId}/{feiraoId}/{maxResults}/{page}";
  public static final String GET_FEIRAO = "/rest/search/feirao/{latlon}/{cityId}";
  public static final String CHANNEL_NEWS = "/rest/search/news/channel/{channelId}/{qt}/{page}";
  public static final String MAIN_NEWS = "/rest/search/news/{segment}/{qt}/{page}";
  public static final String NEWS = "/rest/search/news/{id}";
  public static final String APP_INITIALIZATION = "/rest/apps/{segment}/initialization";
  public static final String CHANNELS = "/rest/search/news/{segment}/channels";
  public static final String GET_DEAL = "/rest/search/v1/deal/{dealId}";
  public static final String GET_DEALS = "/rest/userservice/deals";
  public static final String UPDATE_USER_INFO = "/rest/userservice/updateuserdata/v1";
  public static final String GET_ALL_CPOS = "/rest/cpo/v1/certification";

  /**
   * Three placeholders, including {sop}, which also appears in the deal and model search paths.
   */
  public static final String AM_DEALERS = "/rest/search/amdealers/{dealId}/{sop}/{financing}";
  public static final String FINANCING_SIMULATION = "/rest/financing/financingplans/{dealerId}/{userId}/{modelYear}/{inputValue}/{maxOffers}";
  public static final String OS_TYPEAHEAD = "/rest/search/ostypeahead/{segment}/{text}";

  /**
   * Wishlist operations: add and remove name the deal in the path, while get and clear act on the
   * whole list.
   */
  public static final String GET_WISHLIST = "/rest/userservice/wishlist/get";
  public static final String ADD_WISHLIST = "/rest/userservice/wishlist/add/{dealId}";
  public static final String REMOVE_WISHLIST = "/rest/userservice/wishlist/remove/{dealId}";
  public static final String CLEAR_WISHLIST = "/rest/userservice/wishlist/clear";

  public static final String SEARCH_CITY = "/rest/search/city/{text}";
  public static final String SEARCH_STATE = "/rest/search/uf/{text}";
  public static final String SEARCH_FILTER_TYPE = "/rest/search/searchfilters";
  /**
   * Absolute image base addresses end with a slash so that an image file name can be appended
   * directly.
   */
  public static final String MODEL_IMAGE_URL = "https://img1.carsite.example/dbimg/imgmodelo/4/";
  public static final String MAKE_IMAGE_URL = "https://img0.carsite.example/dbimg/imgmarca/1/";
  public static final String DEALER_IMAGE_URL =
      "https://img1.carsite.example/dbimg/imganunciante/5/";
  public static final String NEWS_IMAGE_URL = "https://img1.carsite.example/dbimg/imgnoticia/7/";
  public static final String DEAL_IMAGE_URL = "https://img0.carsite.example/dbimg/imgadicionalanuncio/2/";
  public static final String PRICE_STATS_URL =
      "/rest/pricingservice/pricestats/{uf}/{trimId}/{modelYear}/{mileage}";
  public static final String SEARCH_CEP = "/rest/search/cep/{cep}";
  /**
   * Both deal searches force includeAMDeals=true in the query; the _DL variant replaces {sop} with
   * {domain} and {uri} segments.
   */
  public static final String SEARCH_DEALS = "/rest/search/deals/{sop}/{order}/{dealsNumber}/{page}?includeAMDeals=true";
  public static final String SEARCH_DEALS_DL = "/rest/search/deals/{domain}/{uri}/{order}/{dealsNumber}/{page}?includeAMDeals=true";
  public static final String UPLOAD_IMAGE_DEAL = "/rest/userservice/uploadimage/{dealId}";
  public static final String REMOVE_IMAGE_DEAL = "/rest/userservice/removeimage/{imageId}";
  public static final String SET_IMAGE_ORDER_DEAL = "/rest/userservice/orderimages/{dealId}/{imageIdsDelimitedByUnderline}";
  public static final String SEARCH_FILTER = "/rest/search/filter/{sop}/{filterName}?includeAMDeals=true";
  public static final String SEARCH_MODEL = "/rest/search/model/{segment}/{text}";
  public static final String SEARCH_MODEL_BY_MAKE = "/rest/search/model/{makeId}";
  public static final String SEARCH_TRIM = "/rest/search/trim/{segment}/{year}/{text}";
  public static final String SEARCH_TRIMS_BY_MODEL = "/rest/search/trim/{modelId}";
  /**
   * Unlike the relative paths, this absolute address carries its placeholder inside the query
   * string rather than the path.
   */
  public static final String DEALER_SITE = "https://www.carsite.example/ache/siteanunciante.jsp?id={dealerId}";
  public static final String FINANCING = "/rest/interaction/financingleadwithanalysis";
  public static final String LEAD = "/rest/interaction/leadwithanalysis";
  public static final String SAVE_FINANCING_SIMULATION = "/rest/interaction/financing/simulation";
  public static final String SAVE_PARTIAL_FINANCIAL_LEAD = "/rest/interaction/partialfinancinglead";
  public static final String FINANCING_VOUCHERS = "/rest/financing/vouchers/{id}";
  public static final String SEARCH_EQUIPMENTS = "/rest/search/equipments/{segment}";
  public static final String UPDATE_DEAL = "/rest/userservice/updatedeal";
  public static final String RENEW_DEAL = "/rest/userservice/renewdeal/{dealId}";
  /**
   * Two delete paths coexist: the older takes only the deal, and the newer also puts a removal
   * status in the path.
   */
  public static final String REMOVE_DEAL_OLD = "/rest/userservice/removedeal/{dealId}";
  public static final String REMOVE_DEAL = "/rest/userservice/removedeal/{dealId}/status/{statusExclusao}";
  public static final String PUBLISH_DEAL = "/rest/userservice/publish/{dealId}";
  public static final String MODEL_FILTER = "/rest/research/filter/{sop}/{filterName}";
  public static final String USER_INFO = "/rest/userservice/me";
  public static final String COUPON_PLANS = "/rest/userservice/plans/v1/{segmentId}/{coupon}";
  public static final String PLANS = "/rest/userservice/plans/{segmentId}";
  public static final String LEADS = "/rest/userservice/leads";
  public static final String CANCEL_BILLING = "/rest/userservice/cancelbilling/{dealId}";
  public static final String TOP_SEARCHED_MODELS = "/rest/research/topsearched/{segment}/{maxResults}";
  public static final String MODEL_SEARCH_FILTERS = "/rest/research/searchfilters";
  public static final String LAUNCHES_MODELS = "/rest/research/launches/{segment}";
  public static final String LIFESTYLES = "/rest/research/lifestyles/{segment}";
  public static final String MODEL_INFO = "/rest/research/modeloverview/{modelId}/{year}";
  public static final String MODEL_TECH_SPECS = "/rest/research/techspecs/{versions}";
  public static final String MODEL_REVIEWS = "/rest/research/reviews/{modelId}/{modelYear}/{order}/{maxResults}/{start}";
  public static final String SEARCH_MODELS = "/rest/research/search/{sop}/{order}/{modelsPerPage}/{pageNumber}";
  public static final String REGISTER_PUSH_URL = "/rest/interaction/registerpushdevice";
  public static final String UNREGISTER_PUSH_URL = "/rest/interaction/unregisterpushdevice/{registration}";
  public static final String SEARCH_NEWS = "/rest/search/v1/{segment}/newsletter";
  /**
   * Host only, with no trailing slash, so any appended path must start with a slash.
   */
  public static final String CAMPAIGN_IMAGE_URL = "https://www.carsite.example";
  public static final String FIPE_IMAGE_URL = "https://img0.carsite.example/dbimg/imgmodelo/2/";
  public static final String GET_COLORS = "/rest/search/colors";
  public static final String GALLERY_MODEL_IMAGE_URL = "https://img0.carsite.example/dbimg/galeriaimgmodelo/5/";
  public static final String GET_FUEL_TYPES = "/rest/search/fueltypes";
  public static final String GET_CAMPAIGNS = "/rest/search/v1/checkcampaigns";
  public static final String MODEL_CATEGORY_IMAGE_URL = "https://img1.carsite.example/dbimg/imgadicionalcategoria/1/";
  public static final String MODEL_CATEGORY_FEIRAO_IMAGE_URL = "https://img1.carsite.example/dbimg/imgadicionalfeirao/1/";
  public static final String FIPE_MODEL_CATEGORY_IMAGE_URL = "https://img1.carsite.example/dbimg/imgcatmodelo/1/";
  public static final String LIFESTYLE_URL = "https://img0.carsite.example/dbimg/imagemlistaitem/4/";
  public static final String MODEL_RECOMMENDATION_IMAGE_URL = "https://img0.carsite.example/dbimg/imgmodelo/2/";
  public static final String CONFIGURATION_URL = "/rest/search/configuration/mobileapps";
  public static final String ENTREGA_FACIL_URL = "https://www.carsite.example/entrega-facil/index.jsp";
  /**
   * Token endpoints exist both as absolute addresses and, below, as relative /auth paths that
   * depend on the base address they are resolved against.
   */
  public static final String GET_TOKEN_FROM_SOCIAL =
      "https://accounts.carsite.example/auth/realms/melrevia/tokens/grants/access/social";
  public static final String GET_TOKEN_FROM_CREDENTIALS =
      "https://accounts.carsite.example/auth/realms/melrevia/protocol/openid-connect/token";
  public static final String LOGOUT = "/auth/realms/melrevia/tokens/logout";
  public static final String SERVICE_REFRESH_TOKEN = "/auth/realms/melrevia/tokens/refresh";
  public static final String REGISTRATION_ACCESS_TOKEN_URL =
      "/auth/realms/melrevia/tokens/registration";
  public static final String USERNAME_ACCESS_TOKEN_URL = "/auth/realms/melrevia/tokens/grants/access";
  public static final String SOCIAL_ACCESS_TOKEN_URL =
      "/auth/realms/melrevia/tokens/grants/access/social";
  public static final String RESET_PASSWORD_URL =
      "/auth/realms/melrevia/login-actions/password-reset-melrevia";
  public static final String RESET_CREDENTIALS_URL =
      "https://accounts.carsite.example/auth/realms/melrevia/login-actions/reset-credentials";
  public static final String CUSTOM_TOKEN_HEADER = "icr-timeout";
  public static final String MODELS_RECOMMENDATIONS =
      "https://ds-recommender.carsite.example/modelos";
  public static final String GET_DEALERSHIPS = "/rest/research/dealers/{makeId}/{ray}";
  /**
   * Much shorter than the general timeouts: 3000 against a 10000 connect and 20000 read.
   */
  public static final int FINANCING_SIMULATION_TIMEOUT = 3000;
  /**
   * These absolute addresses share one host; the update and the two templated config lookups add
   * placeholders to it.
   */
  public static final String VERIFY_USER_EMAIL = "https://vender.carsite.example/pf/api/v1/validarEmail";
  public static final String START_ANNOUNCE_JOURNEY = "https://vender.carsite.example/pf/api/v1/jornada/anuncio";
  public static final String UPDATE_ANNOUNCE_JOURNEY = "https://vender.carsite.example/pf/api/v1/jornada/anuncio/{announceId}";
  public static final String GET_ANNOUNCE_JOURNEY = "https://vender.carsite.example/pf/api/v1/jornada/anuncio";
  public static final String GET_PRECIFICATION_RULES = "https://vender.carsite.example/pf/api/v1/jornada/config/section/{section}/key/{key}";
  /**
   * A config lookup with section and key already fixed, unlike the templated
   * GET_PRECIFICATION_RULES and GET_FEATURE_TOGGLE_SELLER.
   */
  public static final String GET_FEATURE_TOGGLE_PHOTOS = "https://vender.carsite.example/pf/api/v1/jornada/config/section/anuncio/key/minimoFotos";
  public static final String GET_FEATURE_TOGGLE_SELLER = "https://vender.carsite.example/pf/api/v1/jornada/config/section/{section}/key/{key}/boolean";
  public static final String URL_FINANCING_SIMULATION = "https://carsite.example/simulacao/?env=mobile";
  /**
   * Ends with an empty id parameter, so the ID is concatenated onto the end.
   */
  public static final String CPO_DETAILS_URL = "https://www.carsite.example/cpo/cpo.jsp?isApp=true&id=";
  /**
   * Absolute and on a separate host, so it does not depend on any base address.
   */
  public static final String SAVE_FINANCIAL_SIMULATION = "https://api.financiamento.bank.example/v1/external/simulation";
  public static final String SURVEY_REMOVE_DEAL = "https://mycars-server.carsite.example/meuicarros/dadosicarros/statusexclusao/{deleteStatus}";
  public static final String DELETE_ACCOUNT = "https://lgpd-bff.carsite.example/v1/solicitation/mobile";
  public static final String CONCIERGE_SURVEY = "https://api-survey.carsite.example/prod";

  /**
   * Returns a JSON from an input stream.
   */
  public static JSONObject jsonFromInputStream(final InputStream inputStream) {
    // Declared outside the try so the finally block can close whatever was opened before a
    // failure.
    InputStreamReader streamReader = null;
    BufferedReader bufferReader = null;
    JSONObject jsonObject = null;

    try {
      // A null stream or an unsupported charset throws here; like a read or parse error, it is
      // swallowed and null is returned.
      streamReader = new InputStreamReader(inputStream, "UTF-8");
      bufferReader = new BufferedReader(streamReader);
      String line;
      StringBuilder response = new StringBuilder();
      // readLine strips line terminators, so the lines are joined with no separator; JSON treats
      // line breaks between tokens as whitespace.
      while ((line = bufferReader.readLine()) != null) {
        response.append(line);
      }
      // Only an object is accepted; a top-level JSON array throws and yields null.
      jsonObject = new JSONObject(response.toString());
    } catch (Exception ignored) {
    } finally {
      if (bufferReader != null) {
        try {
          // Closing the BufferedReader also closes the InputStreamReader and the caller's stream,
          // so the second close below has nothing left to release.
          bufferReader.close();
        } catch (IOException ignored) {
        }
      }

      if (streamReader != null) {
        try {
          streamReader.close();
        } catch (IOException ignored) {
        }
      }
    }

    // Null whenever reading or parsing failed at any step.
    return jsonObject;
  }

  public static boolean isNetworkConnectionAvailable(final Context context) {
    // A null context throws at once, carrying the generic unexpected-error message.
    if (context == null) {
      throw new IllegalArgumentException(CustomCallback.UNEXPECTED_ERROR);
    }
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when there is no default network, which counts as
    // unavailable.
    final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    // A network that is still connecting counts as available, so a true result does not mean
    // traffic can flow yet.
    return info != null && info.isAvailable() && info.isConnectedOrConnecting();
  }

  public static Bitmap getBitmapfromUrl(String imageUrl) {
    Bitmap imageBitmap = null;
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
      // A malformed address throws MalformedURLException here and ends in the catch.
      URL url = new URL(imageUrl);
      // Wraps the connection with Firebase Performance instrumentation so the request is recorded
      // for monitoring; the wrapper is still used as an HttpURLConnection.
      connection =
          (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      connection.setDoInput(true);
      // This call blocks on the network; on the Android main thread it throws
      // NetworkOnMainThreadException, which the catch turns into null.
      connection.connect();
      input = connection.getInputStream();

      // decodeStream yields null when the bytes are not a decodable image, so null covers both
      // download and decode failures.
      imageBitmap = BitmapFactory.decodeStream(input);

    } catch (Exception e) {
      e.printStackTrace();
      // The finally block still runs after this return, closing the stream and disconnecting.
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException ignored) {
        }
      }
      if (connection != null) {
        // Disconnect releases the connection after the stream is closed, on success and failure
        // alike.
        connection.disconnect();
      }
    }

    return imageBitmap;
  }
}
