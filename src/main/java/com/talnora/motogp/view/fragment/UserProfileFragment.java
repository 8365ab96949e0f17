/*
 * Shows a user's profile: header details, preference check boxes, personal fields, preferred
 * language and a read-only races list. onViewReady runs injection, list setup and presenter start
 * in that order. The presenter then drives the screen through the ProfileView callbacks such as
 * showProgress, showContent and showProfile. Empty or missing text values become a localized 'not
 * specified' string, and a profile returned through onActivityResult redraws the fields. Clicks
 * hand logout to the presenter and editing and newsletter settings to the navigator.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.locale.LanguageCodes;
import com.talnora.motogp.injection.component.user.ProfileComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.UserProfilePresenter;
import com.talnora.motogp.model.UserProfileModel;
import com.talnora.motogp.view.ProfileView;
import com.talnora.motogp.view.adapter.RacesAdapter;
import com.talnora.motogp.view.menu.MenuHost;

public class UserProfileFragment extends BaseFragment implements ProfileView
{
    /**
     * Neither presenter nor racesAdapter is assigned in this class; both are used only after
     * injectDependencies runs in onViewReady.
     */
    public UserProfilePresenter presenter;
    RacesAdapter racesAdapter;

    @Bind(R.id.content)View content;
    @Bind(R.id.progress_bar)ProgressBar progressBar;

    @Bind(R.id.user_profile_header_name)TextView tvHeaderName;
    @Bind(R.id.tv_user_profile_header_date)TextView tvHeaderBirthday;
    @Bind(R.id.user_profile_header_place)TextView tvHeaderCity;
    @Bind(R.id.account_creation_from)TextView tvAccountCreation;

    @Bind(R.id.cb_newsletter) CheckBox cbNewsletter;
    @Bind(R.id.cb_videopass) CheckBox cbVideoPass;
    @Bind(R.id.cb_partners) CheckBox cbPartners;
    @Bind(R.id.cb_store) CheckBox cbStore;
    @Bind(R.id.cb_special_tickets) CheckBox cbSpecialTickets;
    @Bind(R.id.cb_tickets_sale) CheckBox cbTicketSales;

    @Bind(R.id.tv_profile_username) TextView tvUsername;
    @Bind(R.id.tv_profile_email) TextView tvEmail;
    @Bind(R.id.tv_profile_first_name) TextView tvFirstName;
    @Bind(R.id.tv_profile_surname) TextView tvSurname;
    @Bind(R.id.tv_profile_birth_date) TextView tvBirthDate;
    @Bind(R.id.tv_profile_gender) TextView tvGender;
    @Bind(R.id.tv_profile_telephone1) TextView tvHomePhone;
    @Bind(R.id.tv_profile_telephone2) TextView tvMobilePhone;
    @Bind(R.id.tv_profile_address) TextView tvAddress;
    @Bind(R.id.tv_profile_postcode) TextView tvPostCode;
    @Bind(R.id.tv_profile_city) TextView tvCity;
    @Bind(R.id.tv_profile_state) TextView tvState;
    @Bind(R.id.tv_profile_country) TextView tvCountry;
    @Bind(R.id.tv_preferred_language) TextView prefferredLanguage;
    @Bind(R.id.profile_races_list) RecyclerView racesList;

    /**
     * Takes no arguments; the bundle stays empty.
     */
    public static UserProfileFragment newInstance()
    {
        Bundle arguments = new Bundle();
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.g(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_user_profile;
    }

    /**
     * Order matters: setupRacesList and initPresenter use racesAdapter and presenter, so they run
     * after injection. The list is also set up before the presenter starts and can call
     * showProfile, which fills racesAdapter.
     */
    @Override
    protected void onViewReady(Bundle savedInstanceState)
    {
        injectDependencies();
        setupRacesList();
        initPresenter();
    }

    private void injectDependencies()
    {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.inject(this);
    }

    private void setupRacesList()
    {
        // Races are shown, not edited, on this screen.
        racesAdapter.setEditable(false);
        racesList.setAdapter(racesAdapter);
        racesList.setHasFixedSize(true);
        racesList.setFocusable(false);
        racesList.setFocusableInTouchMode(false);
        // With nested scrolling off and no focus, the list does not scroll on its own or grab
        // focus inside the page.
        racesList.setNestedScrollingEnabled(false);
    }

    private void initPresenter()
    {
        // The view is set before initialize so that any callback the presenter makes during it has
        // a target.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void showContent()
    {
        // Returns without touching the views when x() gives null.
        if (x() == null)
        {
            return;
        }
        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void navigateToHome()
    {
        navigator.navigateToHome(m());
    }

    @Override
    public void showProgress()
    {
        // Each view is checked because the binder leaves these fields null before bind and after
        // unbind.
        if (content != null)
        {
            content.setVisibility(View.INVISIBLE);
        }
        if (progressBar != null)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a 'user_profile' parcelable redraws the screen; a
        // cancel, missing data or a missing model leaves the current values.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            UserProfileModel userProfileModel = data.getParcelableExtra("user_profile");
            if (userProfileModel != null)
            {
                showProfile(userProfileModel);
            }
        }
    }

    @Override
    public void showProfile(UserProfileModel user)
    {
        // Birth date and city appear twice, in the header and in the detail rows, both through
        // valueOrNotSpecified.
        tvHeaderName.setText(valueOrNotSpecified(user.getFullName()));
        tvHeaderBirthday.setText(valueOrNotSpecified(user.getBirthDate()));
        tvHeaderCity.setText(valueOrNotSpecified(user.getCity()));
        tvAccountCreation.setText(valueOrNotSpecified(user.getAccountCreation()));

        prefferredLanguage.setText(valueOrNotSpecified(languageName(user.getPreferredLanguage())));

        // The check boxes take the raw booleans, with no placeholder.
        cbNewsletter.setChecked(user.isNewsletter());
        cbPartners.setChecked(user.isPartners());
        cbSpecialTickets.setChecked(user.isSpecialTickets());
        cbStore.setChecked(user.isStore());
        cbVideoPass.setChecked(user.isVideoPass());
        cbTicketSales.setChecked(user.isTicketsSale());

        tvUsername.setText(valueOrNotSpecified(user.getUsername()));
        tvEmail.setText(valueOrNotSpecified(user.getEmail()));
        tvFirstName.setText(valueOrNotSpecified(user.getFirstName()));
        tvSurname.setText(valueOrNotSpecified(user.getSurname()));
        tvBirthDate.setText(valueOrNotSpecified(user.getBirthDate()));
        tvGender.setText(valueOrNotSpecified(user.getGender()));
        tvHomePhone.setText(valueOrNotSpecified(user.getHomePhone()));
        tvMobilePhone.setText(valueOrNotSpecified(user.getMobilePhone()));
        tvAddress.setText(valueOrNotSpecified(user.getAddress()));
        tvPostCode.setText(valueOrNotSpecified(user.getPostcode()));
        tvState.setText(valueOrNotSpecified(user.getState()));
        tvCity.setText(valueOrNotSpecified(user.getCity()));
        tvCountry.setText(valueOrNotSpecified(user.getCountry()));
        // The adapter receives the races list as the model returns it.
        racesAdapter.setRaces(user.getRaces());
    }

    @Override
    public void onProfileAction(String action, int message, UserProfileModel userProfileModel)
    {

    }

    /**
     * Example: null, '' or '   ' trim to empty and give the profile_field_not_specified string; '
     * Rome ' is returned as is, spaces kept.
     */
    private String valueOrNotSpecified(String value)
    {
        if (value == null || value.trim().isEmpty())
        {
            return getContext().getResources().getString(R.string.profile_field_not_specified);
        }
        else
        {
            return value;
        }
    }

    @OnClick(R.id.bt_profile_log_out)
    public void onLogoutClick()
    {
        // Logout is left entirely to the presenter.
        presenter.logout();
    }

    @OnClick(R.id.tv_profile_edit_personal_info)
    public void editProfileClick()
    {
        navigator.navigateToEditProfile(m());
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked()
    {
        // Opens the menu only when x() yields an fb_menu view that is visible; m() must be a
        // MenuHost, or the cast throws ClassCastException.
        if (x().findViewById(R.id.fb_menu) != null && x().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE)
        {
            ((MenuHost) m()).openMenu();
        }
    }

    /**
     * Jumps to edit newsletter
     */
    @OnClick(R.id.tv_profile_edit_newsletter_preferences)
    public void editNewsletterPreferncesClick()
    {
        navigator.navigateToEditNewsletter(m());
    }

    /**
     * Converts languageCode to its corresponding language name
     * from R.array.app_languages array, falling back to the first entry
     */
    private String languageName(String languageCode)
    {
        // Matching is by position: languages[i] names languageCodes[i], so the string array needs
        // at least as many entries as there are codes. The loop does not stop at a match, so with
        // a repeated code the last index wins, and a null or unknown code keeps languages[0].
        // Example: if the code equals languageCodes[2], languages[2] is returned.
        String[] languages = getContext().getResources().getStringArray(R.array.app_languages);
        String[] languageCodes = LanguageCodes.codes;
        String languageName = languages[0];

        for (int i = 0; i < languageCodes.length; i++)
        {
            if (languageCodes[i].equals(languageCode))
            {
                languageName = languages[i];
            }
        }

        return languageName;
    }

    /**
     * Hands this screen's presenter to BaseFragment.
     */
    @Override
    protected BasePresenter getPresenter()
    {
        return presenter;
    }
}
