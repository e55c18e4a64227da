/*
 * Supplies PaymentMethodViewModel as a Koin definition object; invoke builds a new instance per
 * call, reading nothing from the scope or the definition parameters.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.payment.method.PaymentMethodViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentMethodViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodViewModel {
        return PaymentMethodViewModel()
    }
}
