/*
 * Connects the profile screen's layout to its fragment. bind looks up each required view by id and
 * stores 27 of them in the fragment's fields, using castView to convert each to its field type. It
 * also wires four more views, which get no field, to the logout, edit-profile, menu and
 * edit-newsletter handlers. unbind nulls the same 27 fields, so code that runs after unbinding
 * finds them null.
 */
package com.talnora.motogp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class UserProfileFragment$$ViewBinder<T extends  UserProfileFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
        // content is used only as a plain View, so no castView step is needed; each other lookup
        // passes the id and description twice, once to find the view and once for the cast error.
        target.content = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        // progressBar is the loading indicator that showProgress and showContent swap with
        // content.
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        // Header group: name, birthday, city and account creation, filled by the fragment's
        // showProfile.
        target.tvHeaderName = finder.castView((View) finder.findRequiredView(source, R.id.user_profile_header_name, "field 'tvHeaderName'"), R.id.user_profile_header_name, "field 'tvHeaderName'");
        target.tvHeaderBirthday = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_profile_header_date, "field 'tvHeaderBirthday'"), R.id.tv_user_profile_header_date, "field 'tvHeaderBirthday'");
        target.tvHeaderCity = finder.castView((View) finder.findRequiredView(source, R.id.user_profile_header_place, "field 'tvHeaderCity'"), R.id.user_profile_header_place, "field 'tvHeaderCity'");
        target.tvAccountCreation = finder.castView((View) finder.findRequiredView(source, R.id.account_creation_from, "field 'tvAccountCreation'"), R.id.account_creation_from, "field 'tvAccountCreation'");
        // The six preference check boxes, each checked to match one boolean of the profile model.
        target.cbNewsletter = finder.castView((View) finder.findRequiredView(source, R.id.cb_newsletter, "field 'cbNewsletter'"), R.id.cb_newsletter, "field 'cbNewsletter'");
        target.cbVideoPass = finder.castView((View) finder.findRequiredView(source, R.id.cb_videopass, "field 'cbVideoPass'"), R.id.cb_videopass, "field 'cbVideoPass'");
        target.cbPartners = finder.castView((View) finder.findRequiredView(source, R.id.cb_partners, "field 'cbPartners'"), R.id.cb_partners, "field 'cbPartners'");
        target.cbStore = finder.castView((View) finder.findRequiredView(source, R.id.cb_store, "field 'cbStore'"), R.id.cb_store, "field 'cbStore'");
        target.cbSpecialTickets = finder.castView((View) finder.findRequiredView(source, R.id.cb_special_tickets, "field 'cbSpecialTickets'"), R.id.cb_special_tickets, "field 'cbSpecialTickets'");
        target.cbTicketSales = finder.castView((View) finder.findRequiredView(source, R.id.cb_tickets_sale, "field 'cbTicketSales'"), R.id.cb_tickets_sale, "field 'cbTicketSales'");
        // Detail rows of the profile, each shown through valueOrNotSpecified in the fragment.
        target.tvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_username, "field 'tvUsername'"), R.id.tv_profile_username, "field 'tvUsername'");
        target.tvEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_email, "field 'tvEmail'"), R.id.tv_profile_email, "field 'tvEmail'");
        target.tvFirstName = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_first_name, "field 'tvFirstName'"), R.id.tv_profile_first_name, "field 'tvFirstName'");
        target.tvSurname = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_surname, "field 'tvSurname'"), R.id.tv_profile_surname, "field 'tvSurname'");
        target.tvBirthDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_birth_date, "field 'tvBirthDate'"), R.id.tv_profile_birth_date, "field 'tvBirthDate'");
        target.tvGender = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_gender, "field 'tvGender'"), R.id.tv_profile_gender, "field 'tvGender'");
        // telephone1 is bound to the home phone field and telephone2 to the mobile phone field.
        target.tvHomePhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_telephone1, "field 'tvHomePhone'"), R.id.tv_profile_telephone1, "field 'tvHomePhone'");
        target.tvMobilePhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_telephone2, "field 'tvMobilePhone'"), R.id.tv_profile_telephone2, "field 'tvMobilePhone'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_address, "field 'tvAddress'"), R.id.tv_profile_address, "field 'tvAddress'");
        target.tvPostCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_postcode, "field 'tvPostCode'"), R.id.tv_profile_postcode, "field 'tvPostCode'");
        target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_city, "field 'tvCity'"), R.id.tv_profile_city, "field 'tvCity'");
        target.tvState = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_state, "field 'tvState'"), R.id.tv_profile_state, "field 'tvState'");
        target.tvCountry = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile_country, "field 'tvCountry'"), R.id.tv_profile_country, "field 'tvCountry'");
        // Shows the language name that the fragment maps from the profile's language code.
        target.prefferredLanguage = finder.castView((View) finder.findRequiredView(source, R.id.tv_preferred_language, "field 'prefferredLanguage'"), R.id.tv_preferred_language, "field 'prefferredLanguage'");
        // The races list; the fragment sets its adapter and scrolling behavior after binding.
        target.racesList = finder.castView((View) finder.findRequiredView(source, R.id.profile_races_list, "field 'racesList'"), R.id.profile_races_list, "field 'racesList'");
        ((View) finder.findRequiredView(source, R.id.bt_profile_log_out, "method 'onLogoutClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // The logout view has no field; its click calls onLogoutClick, which hands logout to
            // the presenter.
            @Override
            public void doClick(View v)
            {
                // target is final so that the anonymous listener can reach the fragment.
                target.onLogoutClick();
            }
        });
		((View) finder.findRequiredView(source, R.id.tv_profile_edit_personal_info, "method 'editProfileClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // Tapping the edit-personal-info text calls editProfileClick on the fragment.
            @Override
            public void doClick(View v)
            {
                target.editProfileClick();
            }
        });
		((View) finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // The menu button's click goes to onMenuButtonClicked, which opens the menu only when
            // that button is found and visible.
            @Override
            public void doClick(View v)
            {
                target.onMenuButtonClicked();
            }
        });
		((View) finder.findRequiredView(source, R.id.tv_profile_edit_newsletter_preferences, "method 'editNewsletterPreferncesClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // Calls editNewsletterPreferncesClick with the method name spelled as in the fragment;
            // renaming one without the other breaks compilation.
            @Override
            public void doClick(View v)
            {
                target.editNewsletterPreferncesClick();
            }
        });
    }

    /**
     * Clears the same fields that bind sets, but not the four click-only views, since no field
     * holds them.
     */
    @Override
    public void unbind(T target)
    {
        // showProgress checks content and progressBar for null, so it still works after this
        // point.
        target.content = null;
        target.progressBar = null;
        target.tvHeaderName = null;
        target.tvHeaderBirthday = null;
        target.tvHeaderCity = null;
        target.tvAccountCreation = null;
        target.cbNewsletter = null;
        target.cbVideoPass = null;
        target.cbPartners = null;
        target.cbStore = null;
        target.cbSpecialTickets = null;
        target.cbTicketSales = null;
        target.tvUsername = null;
        target.tvEmail = null;
        target.tvFirstName = null;
        target.tvSurname = null;
        target.tvBirthDate = null;
        target.tvGender = null;
        target.tvHomePhone = null;
        target.tvMobilePhone = null;
        target.tvAddress = null;
        target.tvPostCode = null;
        target.tvCity = null;
        target.tvState = null;
        target.tvCountry = null;
        target.prefferredLanguage = null;
        target.racesList = null;
    }
}
