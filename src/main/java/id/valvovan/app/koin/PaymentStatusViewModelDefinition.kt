/*
 * Creates PaymentStatusViewModel on Koin's request through a stateless Function2 singleton; the
 * scope and parameters are accepted only to satisfy the definition signature.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.payment.status.PaymentStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentStatusViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentStatusViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentStatusViewModel {
        return PaymentStatusViewModel()
    }
}
