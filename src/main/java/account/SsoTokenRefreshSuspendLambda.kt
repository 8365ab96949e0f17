/*
 * Chooses the dependency set from mode. With 0, it runs a DispatchingSuspendLambda with the
 * repository's reportDependencies; any other value runs a DataFetchLambda with its
 * clientDependencies. Both lambdas receive the access token from tokens and the constant 4, and
 * the scoped result is returned untyped.
 */
package account

import app.auth3.ClientDependencies
import app.auth3.ReportDependencies
import app.continuations.DispatchingSuspendLambda
import app.datafetch.DataFetchLambda
import app.util2.AppUtils
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import svg.CustomerRepository

internal suspend fun runWithAccessToken(mode: Int, customerRepository: CustomerRepository, tokens: Tokens): Any {
    return if (mode == 0) {
        val dependencies = customerRepository.reportDependencies as ReportDependencies
        AppUtils.runScoped(DispatchingSuspendLambda(dependencies, tokens.accessToken, null, 4))
    } else {
        val dependencies = customerRepository.clientDependencies as ClientDependencies
        AppUtils.runScoped(DataFetchLambda(dependencies, tokens.accessToken, null, 4))
    }
}
