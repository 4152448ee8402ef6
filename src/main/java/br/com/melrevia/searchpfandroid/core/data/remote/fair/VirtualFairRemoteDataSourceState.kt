/*
 * Result of the virtual-fair data source: Error carries an ErrorDefault, and Success carries a
 * non-null NewFilterNetwork payload.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.fair

import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class VirtualFairRemoteDataSourceState {
    class Error(val error: ErrorDefault) : VirtualFairRemoteDataSourceState()
    class Success(val response: NewFilterNetwork) : VirtualFairRemoteDataSourceState()
}
