/*
 * Base for building a web view that runs a chat script kept in the app's assets.
 * getDigitalAssistant reads the asset named by getFileName and passes its text to formatFile,
 * which swaps the ${...} placeholders below for real values. The result is then loaded as HTML.
 * Subclasses supply the file name and the substitution, and removeBlankFields is the shared last
 * step they call.
 */
package br.com.melrevia.androidapp.ui.search.lead.zflow;

import android.content.Context;
import android.webkit.WebView;

import br.com.melrevia.androidapp.util.FileUtils;

public abstract class ZFlowDigitalAssistant {

    /**
     * Placeholder tokens matched literally by String.replace in subclasses; each subclass fills
     * only some of them, and the others stay in the text.
     */
    static final String NAME = "${contatoprovider.nome}";
    static final String EMAIL = "${contatoprovider.email}";
    static final String CPF = "${contatoprovider.cpf}";
    static final String DDD = "${contatoprovider.ddd}";
    static final String PHONE = "${contatoprovider.telefone}";
    static final String DEFAULT_DDD = "${contatoprovider.dddCelular}";
    static final String DEFAULT_PHONE = "${contatoprovider.celular}";
    static final String TRIM_ID = "${anuncio.versaoId}";
    static final String CNPJ = "${anunciantePJ.cnpj}";
    static final String KEY_CHECK_FINANCING = "${checkFinancing}";
    static final String SELLER_FINANCING_RESULT = "${anunciantePJ.retornoFinanciamento}";
    static final String MAKE_DESCRIPTION = "${anuncio.marcaDescription}";
    static final String TRIM_DESCRIPTION = "${anuncio.versaoDescription}";
    static final String MODEL_YEAR = "${anuncio.anoModelo}";
    static final String MANUFACTURE_YEAR = "${anuncio.anoFabricacao}";
    static final String MOLICAR_ID = "${anuncio.codigoMolicarFull}";
    static final String DEAL_PRICE = "${anuncio.precoSimples}";
    static final String RESULT_LEAD_ID = "${contatoprovider.idConversao}";
    static final String IS_0KM = "${anuncio.isEstoque0Km}";
    static final String UPFRONT_VALUE = "${upfrontValue}";
    static final String INSTALLMENTS = "${installments}";

    protected Context context;

    ZFlowDigitalAssistant(Context context) {
        this.context = context;
    }

    public abstract String getFileName();

    public abstract String formatFile(String zFlowScript);

    /**
     * Deletes only the literal empty token ${}; named placeholders that were not filled, such as
     * ${anuncio.versaoId} in a simulation script, are left as they are.
     */
    String removeBlankFields(String scriptZFlow) {
        return scriptZFlow.replaceAll("\\$\\{\\}", "");
    }

    /**
     * Returns null when the context is null or formatFile returns null, so callers must check the
     * result before adding the view.
     */
    public WebView getDigitalAssistant() throws Exception {

        String zFlowScript = getZFlowScript();

        if (zFlowScript != null) {

            WebView webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


            // A fixed base URL is given so the script's relative requests resolve against that
            // host instead of a blank origin.
            webView.loadDataWithBaseURL("https://channels.zflow.com.br", zFlowScript, "text/html", "utf-8", null);

            return webView;

        }

        return null;
    }

    private String getZFlowScript() {

        if (context != null) {
            return formatFile(FileUtils.getFileFromAssets(context, getFileName()));
        }

        return null;
    }



}
