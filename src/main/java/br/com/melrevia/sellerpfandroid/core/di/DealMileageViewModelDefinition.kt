/*
 * Builds the mileage view model from the mileage use case, the field-limit use case and a Deal,
 * all resolved from the scope rather than passed as parameters.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealMileageViewModelDefinition: Function2<Scope, ParametersHolder,
    DealMileageViewModel> {
  /**
   * The Deal is looked up as a registered instance, so the scope creating this view model must
   * already hold a Deal definition; otherwise resolution throws and the screen's view model cannot
   * be created.
   */
  override operator fun invoke(
    scope: Scope, parameters: ParametersHolder
  ): DealMileageViewModel = DealMileageViewModel(
      scope.get<DealMileageUseCase>(qualifier = null, parameters = null),
      scope.get<FieldsLimitUseCase>(qualifier = null, parameters = null),
      scope.get<Deal>(qualifier = null, parameters = null))}
