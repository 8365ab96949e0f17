/*
 * Hosts the user profile screens. On create it inflates the layout, wires the menu presenter, adds
 * the main profile fragment and subscribes to the view model's LiveData for logout, toolbar
 * styling, visibility and navigation. Navigation events are taken once and either replace a
 * fragment on the back stack or start a picker activity for result. Picker results return through
 * onActivityResult, matched by the request codes in the companion object, and go back to the view
 * model. On tablets, personal details open at once, and back closes the activity unless the
 * fragment tagged CHANGE_EMAIL_TAG exists.
 */
package com.fennovex.motogpapp.ui.view.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.fennovex.motogpapp.ui.Event
import com.fennovex.motogpapp.ui.ImageUtils
import com.fennovex.motogpapp.ui.model.ProfileDestination
import com.fennovex.motogpapp.ui.view.profile.country.UserProfileCountriesActivity
import com.fennovex.motogpapp.ui.view.profile.phonecode.UserProfilePhoneCodesActivity
import com.fennovex.motogpapp.ui.view.profile.preferencecenter.PreferenceCenterFragment
import com.fennovex.motogpapp.ui.viewmodel.UserProfileViewModel
import com.fennovex.officialmotogp.R
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.talnora.motogp.databinding.ActivityUserProfileBinding
import com.talnora.motogp.navigation.Navigator
import com.talnora.motogp.presenter.MotoGpMenuPresenter
import com.talnora.motogp.view.menu.MenuListener
import javax.inject.Inject

class UserProfileActivity : BaseActivity(), MenuListener {

    private val viewModel by viewModels<UserProfileViewModel>()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var motoGpMenuPresenter: MotoGpMenuPresenter

    override fun openMenu() {
        motoGpMenuPresenter.showMenu(true)
    }

    /**
     * Every result is first forwarded to all attached fragments, so a fragment that started an
     * activity still receives its answer. Only then are the two picker request codes handled here.
     * Both pickers return the chosen code under the same "extra_country" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.onActivityResult(requestCode, resultCode, data)
        }

        // Cancelled picks, other result codes and a missing extra are ignored, so the view model
        // keeps its previous values.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_COUNTRY -> data?.getStringExtra("extra_country")
                    ?.let { viewModel.setPostalCode(it) }
                REQUEST_SELECT_PHONE_CODE -> data?.getStringExtra("extra_country")
                    ?.let { viewModel.setPhoneCountryCode(it) }
            }
        }
    }

    override fun onBackPressed() {
        // In this layout the profile opens straight into a detail screen, so back closes
        // the activity unless the change e-mail screen is on the back stack.
        if (ImageUtils.isTablet(this)) {
            // Only FragmentReplacer gives a fragment this tag, and only for the change e-mail
            // destination, so this finds that screen if it is still attached.
            val changeEmailFragment = supportFragmentManager.fragments.firstOrNull {
                it.tag == CHANGE_EMAIL_TAG
            }

            if (changeEmailFragment != null) {
                // The default handling pops the back stack, which leaves change e-mail and returns
                // to the detail screen beneath it.
                super.onBackPressed()
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        motoGpMenuPresenter.attachView(binding.motoGpMenu)
        // The click opens the menu only while the button is visible. Its visibility is driven by
        // the progressVisible observer below.
        binding.menuFAB.setOnClickListener {
            if (it.visibility == View.VISIBLE) openMenu()
        }

        setSupportActionBar(binding.toolbar)
        motoGpMenuPresenter.setSelectedSection(0)

        // The main fragment always goes into the primary container. FragmentReplacer sends detail
        // screens to the secondary container when the layout has one.
        supportFragmentManager.beginTransaction()
            .add(R.id.profile_fragment_container, UserProfileMainFragment.newInstance())
            .commit()

        // The Facebook session is logged out only when a current, unexpired access token exists.
        // Navigation to home happens either way.
        viewModel.logoutEvent.observe(this, {
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken != null && !accessToken.isExpired) {
                LoginManager.getInstance().logOut()
            }
            navigator.navigateToHome(this)
        })

        // Each emission is a pair, destructured into a string resource id for the title and a
        // color resource id for its text.
        viewModel.toolbarTitle.observe(this, { (titleId, colorId) ->
            binding.toolbar.title = getString(titleId)
            binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, colorId))
        })

        viewModel.toolbarColor.observe(this, {
            binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(this, it)
            )
        })

        // The toolbar and the line under it are always shown or hidden together.
        viewModel.loadingVisible.observe(this, {
            binding.toolbar.visibility = if (it) View.VISIBLE else View.GONE
            binding.toolbarLine.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.progressVisible.observe(this, {
            binding.menuFAB.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.navigationEvent.observe(this, NavigationObserver(this, binding))
        // Loads the profile. Its results reach the screen only through the LiveData observed
        // above.
        viewModel.fetchUserProfile()

        // On tablets the detail pane opens with personal details at once. That is why
        // onBackPressed finishes the activity instead of popping back to an empty pane.
        if (ImageUtils.isTablet(this)) {
            viewModel.openPersonalDetails()
        }
    }

    /**
     * Turns each navigation event into either a fragment transaction or a picker activity started
     * for result. It keeps the activity and binding so the inner FragmentReplacer can reach the
     * fragment manager and check for the secondary container.
     */
    private class NavigationObserver(
        private val activity: UserProfileActivity,
        private val binding: ActivityUserProfileBinding
    ) : Observer<Event<ProfileDestination>> {

        override fun onChanged(event: Event<ProfileDestination>) {
            // An event whose content has already been taken yields null here and causes no
            // navigation.
            val destination = event.getContentIfNotHandled() ?: return

            val fragmentReplacer = FragmentReplacer()
            when (destination) {
                ProfileDestination.PERSONAL_DETAILS -> fragmentReplacer.showFragment(
                    PersonalDetailsFragment.newInstance()
                )
                // Picker answers arrive later in onActivityResult. The request code tells which
                // view model setter receives the returned code.
                ProfileDestination.COUNTRIES -> {
                    val intent = Intent(activity, UserProfileCountriesActivity::class.java)
                    activity.startActivityForResult(intent, REQUEST_SELECT_COUNTRY)
                }
                ProfileDestination.PHONE_CODES -> {
                    val intent = Intent(activity, UserProfilePhoneCodesActivity::class.java)
                    activity.startActivityForResult(intent, REQUEST_SELECT_PHONE_CODE)
                }
                ProfileDestination.CHANGE_EMAIL -> fragmentReplacer.showFragment(
                    ChangeEmailFragment.newInstance(),
                    CHANGE_EMAIL_TAG
                )
                ProfileDestination.PREFERENCES_CENTER -> fragmentReplacer.showFragment(
                    PreferenceCenterFragment.newInstance()
                )
                ProfileDestination.CHANGE_PASSWORD -> fragmentReplacer.showFragment(
                    ChangePasswordFragment.newInstance()
                )
                ProfileDestination.MANAGE_ACCOUNT -> fragmentReplacer.showFragment(
                    ManageAccountFragment.newInstance()
                )
            }
        }

        private inner class FragmentReplacer {
            fun showFragment(fragment: Fragment, tag: String? = null) {
                // Layouts with a secondary container show detail screens next to the main one
                val containerId = if (binding.profileFragmentSecondaryContainer != null) {
                    R.id.profile_fragment_secondary_container
                } else {
                    R.id.profile_fragment_container
                }

                // Every detail screen is pushed onto the back stack, so back returns to the
                // previous one. The tag names both the fragment and the back stack entry and is
                // null except for change e-mail.
                activity.supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
            }
        }
    }

    companion object {
        /**
         * Request codes tell the two pickers' results apart. The tag links FragmentReplacer to the
         * back handling in onBackPressed.
         */
        private const val REQUEST_SELECT_COUNTRY = 1
        private const val REQUEST_SELECT_PHONE_CODE = 2
        private const val CHANGE_EMAIL_TAG = "CHANGE_EMAIL_TAG"
    }
}
