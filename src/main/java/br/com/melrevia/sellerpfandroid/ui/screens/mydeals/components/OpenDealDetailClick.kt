/*
 * Returns a handler that, on click, opens a deal's detail through MonolitoScreens.openDealDetail.
 * It uses the deal's id, read from the LiveData at that moment, and sends no analytics event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context

import androidx.lifecycle.MutableLiveData

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.utils.MonolitoScreens

fun openDealDetailClick(
        context: Context,
        deal: MutableLiveData<Deal>
): () -> Unit {
    return {
        MonolitoScreens.openDealDetail(
                context,
                deal.value!!.id
        )
    }
}
