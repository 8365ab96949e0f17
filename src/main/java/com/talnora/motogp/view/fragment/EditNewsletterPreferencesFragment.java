/*
 * Edits the user's newsletter preferences: it loads the profile through UserProfilePresenter,
 * fills six checkboxes, a language spinner and a races spinner, and lets the user build a list of
 * favourite races while ticket sales is checked. Save checks that the list is not empty when
 * ticket sales is on, then sends the checkbox values, a language code and the race ids to the
 * presenter. The presenter answers through ProfileView, and showSavedDialog ends the flow by
 * finishing the activity with a result that carries the profile model.
 */
package com.talnora.motogp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.fennovex.officialmotogp.R;
import com.talnora.data.constant.LanguageCodes;
import com.talnora.data.util.analytics.PageTracker;
import com.talnora.motogp.internal.di.components.ProfileComponent;
import com.talnora.motogp.model.SeasonRaceModel;
import com.talnora.motogp.model.UserProfileModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.UserProfilePresenter;
import com.talnora.motogp.view.ProfileView;
import com.talnora.motogp.view.adapter.RacesAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditNewsletterPreferencesFragment extends BaseFragment implements ProfileView {

    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.cb_newsletter)
    CheckBox cbNewsletter;
    @Bind(R.id.cb_videopass)
    CheckBox cbVideoPass;
    @Bind(R.id.cb_partners)
    CheckBox cbPartners;
    @Bind(R.id.cb_store)
    CheckBox cbStore;
    @Bind(R.id.cb_special_tickets)
    CheckBox cbSpecialTickets;
    @Bind(R.id.cb_tickets_sale)
    CheckBox cbTicketSales;

    @Bind(R.id.profile_language_spinner)
    Spinner languageSpinner;
    /**
     * Built from R.array.app_languages, so each spinner position matches an index in that array
     * and in LanguageCodes.CODES.
     */
    ArrayAdapter<CharSequence> languageAdapter;

    @Bind(R.id.profile_races_spinner)
    Spinner racesSpinner;
    /**
     * Spinner labels are the hint at position 0 and then one circuit name per entry of races, so
     * spinner position p stands for races.get(p - 1).
     */
    ArrayAdapter<String> racesAdapter;
    List<SeasonRaceModel> races;

    @Bind(R.id.profile_races_list)
    RecyclerView racesList;
    /**
     * Holds the races the user has picked; its item count drives the empty-list check on save, and
     * getRaceIds gives the values sent.
     */
    @Inject
    RacesAdapter adapter;

    @Bind(R.id.tvEmptyRacesError)
    TextView tvEmptyRacesError;

    @Inject
    UserProfilePresenter presenter;
    @Inject
    PageTracker settings;

    public static EditNewsletterPreferencesFragment newInstance() {
        // The arguments bundle is empty; the fragment needs no input.
        Bundle args = new Bundle();

        EditNewsletterPreferencesFragment fragment = new EditNewsletterPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        // Injection must run first, since setupViews uses the injected adapter and loadProfile
        // uses the presenter.
        injectDependencies();

        setupViews();

        loadProfile();
    }

    private void injectDependencies() {
        getComponent(ProfileComponent.class).inject(this);
    }


    private void setupViews() {
        cbTicketSales.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking hides the list and also clears any empty-races error, because that
                // error only applies while ticket sales is on.
                setRacesEnabled(isChecked);
                if (!isChecked) {
                    tvEmptyRacesError.setVisibility(View.GONE);
                }
            }
        });

        languageAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.app_languages, R.layout.spinner_item_profile_language_title);
        languageAdapter.setDropDownViewResource(R.layout.spinner_item_profile);
        languageSpinner.setAdapter(languageAdapter);

        // Only the adapter is attached to racesList here; this code never sets a layout manager.
        racesList.setAdapter(adapter);
    }

    private void setRacesEnabled(boolean enabled) {
        // Disabled disables the spinner but hides the list with GONE, so the picked races are
        // invisible while ticket sales is off.
        racesSpinner.setEnabled(enabled);
        racesList.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void loadProfile() {
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void showContent() {
        // Returns early when the fragment has no view, so the bound fields are not touched.
        if (getView() == null)
            return;
        content.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (content != null) {
            content.setVisibility(View.INVISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty on purpose here: showContent is the method that shows the content and hides the
     * progress bar.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onProfileLoaded(final UserProfileModel profileModel) {
        cbNewsletter.setChecked(profileModel.isNewsletter());
        cbPartners.setChecked(profileModel.isPartners());
        cbSpecialTickets.setChecked(profileModel.isSpecialTickets());
        cbStore.setChecked(profileModel.isStore());
        cbVideoPass.setChecked(profileModel.isVideoPass());
        cbTicketSales.setChecked(profileModel.isTicketsSale());
        // The change listener fires only when the checked state actually changes, so this direct
        // call covers a profile whose value matches the current one.
        setRacesEnabled(cbTicketSales.isChecked());

        races = profileModel.getFollowedRaces();
        // This local list shadows the races field and holds only spinner labels; the loop reads
        // the field through this.races.
        List<String> races = new ArrayList<>();
        races.add(getContext().getString(R.string.select_gp_spinner));
        for (SeasonRaceModel race : this.races) {
            races.add(race.getCircuit());
        }
        racesAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_item_profile_title_races, races);
        racesAdapter.setDropDownViewResource(R.layout.spinner_item_profile);
        racesSpinner.setAdapter(racesAdapter);

        // Restores the saved favourites into the adapter, which is what onSaveClick later counts
        // and sends.
        adapter.setSelectedRaces(profileModel.getFavouriteRaces());
    }

    @OnItemSelected(R.id.profile_races_spinner)
    public void onRaceSelectedClick(int selectedRacePosition) {
        // Position 0 is the "select GP" hint entry
        if (selectedRacePosition != 0) {
            // Example: picking position 3 adds races.get(2). A race already in the adapter is
            // skipped, and the spinner then stays on that row.
            if (!adapter.containsRace(races.get(selectedRacePosition - 1))) {
                adapter.addRace(races.get(selectedRacePosition - 1));
                // Resetting to the hint lets the same row be picked again; the callback this
                // triggers has position 0 and is ignored.
                racesSpinner.setSelection(0);
                tvEmptyRacesError.setVisibility(View.GONE);
            }
        }
    }

    // Maps a displayed language name to the code at the same index, falling back to the first code
    private String toLanguageCode(String language) {
        // No break is taken, so the last matching name wins; if no name matches, the first code is
        // used. CODES must have at least as many entries as app_languages.
        String languageCode = LanguageCodes.CODES[0];
        String[] tmp = getContext().getResources().getStringArray(R.array.app_languages);
        for (int i = 0; i < tmp.length; i ++) {
            if (tmp[i].equals(language)) {
                languageCode = LanguageCodes.CODES[i];
            }
        }
        return languageCode;
    }

    @OnClick(R.id.bt_edit_newsletter_cancel)
    public void onCancelClick() {
        // Cancel saves nothing and only triggers the activity's back handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.bt_edit_newsletter_save)
    public void onSaveClick() {
        // With ticket sales on and no races picked, the error is shown and nothing is sent.
        if (cbTicketSales.isChecked() && adapter.getItemCount() == 0) {
            tvEmptyRacesError.setVisibility(View.VISIBLE);
        } else {
            if (!cbTicketSales.isChecked() && adapter.getItemCount() > 0) {
                // With ticket sales off, any picked races are cleared, so an empty id array is
                // sent.
                adapter.clearRaces();
            }
            presenter.savePreferences(toLanguageCode((String) languageSpinner.getSelectedItem()),
                    cbNewsletter.isChecked(),
                    cbVideoPass.isChecked(),
                    cbPartners.isChecked(),
                    cbStore.isChecked(),
                    cbSpecialTickets.isChecked(),
                    cbTicketSales.isChecked(),
                    adapter.getRaceIds().toArray(new String[adapter.getRaceIds().size()]));
        }
    }

    @Override
    public void showSavedDialog(String message, final int resultCode, final UserProfileModel model) {
        // No dialog is built once the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        new AlertDialog.Builder(getContext(), R.style.AppTheme_AlertDialog)
                .setMessage(message)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal of the dialog returns resultCode with the model under the
                        // user_profile extra and closes the activity.
                        Intent intent = new Intent();
                        intent.putExtra("user_profile", model);
                        getActivity().setResult(resultCode, intent);
                        getActivity().finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_newsletter_preferences;
    }
}
