/*
 * Loads the purchasable video packages as soon as the view model is created and exposes them, or
 * the load error, through LiveData. A purchase is then started by list position. packagesLiveData
 * must hold a value before purchasePackageAt is called, because it is read with a non-null
 * assertion. Each purchase outcome replaces purchaseStateLiveData, which starts as IdleState.
 */
package com.fennovex.motogpapp.ui.viewmodel.tv

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.inapp.InAppPackages
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.inapp.ObtainVideoPackagesUseCase
import com.fennovex.motogpapp.domain.ucase.inapp.PurchasePackageUseCase
import com.fennovex.motogpapp.ui.model.PackageItem
import com.fennovex.motogpapp.ui.model.PackagesState
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel

class InAppViewModel(
    obtainVideoPackages: ObtainVideoPackagesUseCase,
    private val purchasePackage: PurchasePackageUseCase,
    private val analytics: Analytics,
) :
    BaseViewModel() {

    val packagesLiveData = MutableLiveData<PackagesState>()

    val purchaseStateLiveData = MutableLiveData<PurchaseState>().apply {
        value = PurchaseState.IdleState
    }

    init {
        obtainVideoPackages(Unit) { packages ->
            when (packages) {
                is UseCaseResult.UseCaseSuccess -> publishPackages(packages.data)
                is UseCaseResult.UseCaseFailure -> errorLiveData.value = packages.error
            }
        }
    }

    /**
     * Publishes the categories and packages
     */
    private fun publishPackages(inAppPackages: InAppPackages) {
        // Title and categories are copied unchanged; each package keeps only its id, title, sku,
        // price and description in its PackageItem.
        packagesLiveData.value =
            PackagesState(inAppPackages.title, inAppPackages.categories, inAppPackages.packages.map {
                PackageItem(
                    it.id,
                    it.title,
                    it.sku,
                    it.price,
                    description = it.description
                )
            })
    }

    fun purchasePackageAt(pos: Int) {
        // Negative positions are ignored, but a position past the end of the list throws
        // IndexOutOfBoundsException.
        if (pos >= 0) {
            val pack = packagesLiveData.value!!.packages[pos]
            // The use case takes the sku and the id as a Pair. Its result becomes SuccessState or
            // an ErrorState carrying the error message.
            purchasePackage(pack.sku to pack.id) {
                when (it) {
                    is UseCaseResult.UseCaseSuccess -> purchaseStateLiveData.value =
                        PurchaseState.SuccessState
                    is UseCaseResult.UseCaseFailure -> purchaseStateLiveData.value =
                        PurchaseState.ErrorState(it.error.message)
                }

            }
        }
    }

    fun trackScreenView(trackScreen: AnalyticsScreen) {
        analytics.trackScreen(trackScreen)
    }

    sealed class PurchaseState {
        object SuccessState : PurchaseState()
        object IdleState : PurchaseState()
        class ErrorState(val errorMessage: String) : PurchaseState()
    }
}
