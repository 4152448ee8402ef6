package br.com.melrevia.androidapp.model.helper;

import android.content.Context;

/**
 * Interface que representa os métodos de uma opção de ordenação para as ofertas
 */
public interface OrderInterface {
    /**
     * Retorna a chave de strings de uma ordenação
     * @return retorna a chave de strings de uma ordenação
     */
    int getStringRes();

    /**
     * Método para retorno do label da ordenação
     * @param context contexto usado para obter o texto
     * @return Retorna o label da ordenação
     */
    String getString(Context context, int index);
}
