/*
 * Screen listing subscription packages, with login and restore controls and a side menu. initViews
 * attaches the fragment to SubscribePresenter and InAppPresenter and the menu view to
 * MotoGpMenuPresenter, then starts them. The view interfaces it implements then receive package
 * lists, progress and content states, login state and restore results. A purchase goes through
 * InAppPresenter by SKU when the adapter reports present as true; otherwise the user is sent to
 * log in.
 */
package com.talnora.motogp.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import butterknife.OnClick
import com.fennovex.officialmotogp.R
import com.talnora.motogp.model.SubscriptionPackage
import com.talnora.motogp.presenter.BasePresenter
import com.talnora.motogp.presenter.InAppPresenter
import com.talnora.motogp.presenter.MotoGpMenuPresenter
import com.talnora.motogp.presenter.SubscribePresenter
import com.talnora.motogp.view.LoginStateView
import com.talnora.motogp.view.PackagesView
import com.talnora.motogp.view.adapter.SubscribeAdapter
import com.talnora.motogp.view.menu.MenuListener
import com.talnora.motogp.view.menu.MotoGpMenu
import javax.inject.Inject

class SubscribeFragment : BaseFragment(), PackagesView, LoginStateView,
    SubscribeAdapter.SubscribeAdapterListener, MenuListener {

    @Bind(R.id.content)
    lateinit var content: View

    @Bind(R.id.progress_bar)
    lateinit var progress: ProgressBar

    @Bind(R.id.rv_packages)
    lateinit var recyclerView: RecyclerView

    @Bind(R.id.bt_packages_login)
    lateinit var btLogin: View

    @Bind(R.id.loginLayout)
    lateinit var loginLayout: View

    @Bind(R.id.offersTextView)
    lateinit var offersTextView: View

    @Bind(R.id.menu)
    lateinit var menu: MotoGpMenu

    @Inject
    lateinit var subscribePresenter: SubscribePresenter

    @Inject
    lateinit var inAppPresenter: InAppPresenter

    @Inject
    lateinit var motoGpMenuPresenter: MotoGpMenuPresenter

    @Inject
    lateinit var subscribeAdapter: SubscribeAdapter

    private var viewCache: HashMap<Int, View>? = null

    companion object Factory {
        fun create(): SubscribeFragment {
            return SubscribeFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_more_packages
    }

    /**
     * Only the in-app presenter is returned to the base class; the other two are attached and
     * started by hand in initViews.
     */
    override fun getPresenter(): BasePresenter<*> {
        return inAppPresenter
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // Hidden but keeping their layout space until setLoggedIn or onLoginSuccess sets the login
        // state.
        loginLayout.visibility = View.INVISIBLE
        offersTextView.visibility = View.INVISIBLE

        inAppPresenter.attachInAppView(this)
        initMenuPresenter()

        // The adapter and its listener are in place before subscribePresenter.start, so packages
        // passed to showPackages reach a bound list.
        recyclerView.adapter = subscribeAdapter
        subscribeAdapter.setListener(this)
        subscribePresenter.attachView(this)
        subscribePresenter.start()
    }

    private fun initMenuPresenter() {
        motoGpMenuPresenter.attachView(menu)
        motoGpMenuPresenter.start()
    }

    @OnClick(R.id.bt_packages_login)
    fun onLoginClick() {
        navigator.openLogin(activity)
    }

    @OnClick(R.id.fb_menu)
    fun onMenuButtonClicked() {
        // The menu opens only when the fb_menu button exists in the current view and is visible.
        if (view?.findViewById<View>(R.id.fb_menu) != null) {
            val fbMenu = view!!.findViewById<View>(R.id.fb_menu)
            if (fbMenu.visibility == View.VISIBLE) {
                openMenu()
            }
        }
    }

    override fun openMenu() {
        motoGpMenuPresenter.setMenuOpen(true)
    }

    @OnClick(R.id.bt_packages_restore_purchase)
    fun onRestorePurchaseClick() {
        inAppPresenter.restorePurchases()
    }

    /**
     * Called by SubscribeActivity after a successful login result; restarts the in-app presenter
     * and switches from the login prompt to the offers.
     */
    fun onLoginSuccess() {
        inAppPresenter.start()
        loginLayout.visibility = View.GONE
        offersTextView.visibility = View.VISIBLE
    }

    /**
     * Every call restarts the in-app presenter, and the login layout and offers text always take
     * opposite states: false shows login and hides offers.
     */
    override fun setLoggedIn(isLogged: Boolean) {
        inAppPresenter.start()
        loginLayout.visibility = if (isLogged) View.GONE else View.VISIBLE
        offersTextView.visibility = if (isLogged) View.VISIBLE else View.GONE
    }

    override fun showRestoredDialog() {
        val localFragmentActivity = requireActivity()
        // A finishing activity gets no dialog; once the dialog is dismissed the activity is
        // restarted with its current intent.
        if (!localFragmentActivity.isFinishing) {
            AlertDialog.Builder(
                requireActivity(),
                R.style.AppTheme_AlertDialog
            )
                .g(R.string.inapp_purchases_restored_correctly)
                .setOnDismissListener {
                    navigator.restartActivity(activity, requireActivity().intent)
                }
                .a().show()
        }
    }

    override fun onItemDetails(item: SubscriptionPackage) {

    }

    override fun onPurchaseClick(present: Boolean, item: SubscriptionPackage) {
        // present true buys item.sku through the in-app presenter; false sends the user to log in
        // first.
        if (present) {
            inAppPresenter.purchaseProduct(item.sku)
        } else {
            navigator.openLogin(activity)
        }
    }

    override fun purchasePackage(item: SubscriptionPackage) {
        subscribePresenter.purchase(item)
    }

    override fun showContent() {
        content.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    override fun showPackages(packages: List<SubscriptionPackage>) {
        subscribeAdapter.setItems(packages)
    }

    /**
     * Only reveals the progress bar; content stays as it is until showContent hides the progress
     * again.
     */
    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun showEmpty() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
