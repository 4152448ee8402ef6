package br.com.melrevia.androidapp.model.helper;

import br.com.melrevia.androidapp.model.ShareData;

/**
 * Classe abstrata que obriga os objetos assinados a expôr sua classe {@link ShareData}
 * para que possam ser compartilhados
 */
public abstract class Shareable {

    /**
     * Null unless setShareData or a subclass assigns it.
     */
    protected ShareData shareData;

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }
}
