/*
 * Binds the twelve views of the newsletter preferences screen and attaches three listeners: item
 * selection on the races spinner and debounced clicks on the cancel and save buttons. It
 * implements ButterKnife.ViewBinder directly, so there is no parent binder to call first. unbind
 * nulls the same twelve fields but leaves the listeners attached to their views.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class EditNewsletterPreferencesFragment$$ViewBinder<T extends EditNewsletterPreferencesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws when its id is missing from the layout, naming the field in
        // the message; castView turns the view into the field's declared type.
        target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        // The six preference checkboxes are bound one after another; onProfileLoaded fills them
        // and onSaveClick reads them.
        target.cbNewsletter = finder.castView(finder.findRequiredView(source, R.id.cb_newsletter, "field 'cbNewsletter'"), R.id.cb_newsletter, "field 'cbNewsletter'");
        target.cbVideoPass = finder.castView(finder.findRequiredView(source, R.id.cb_videopass, "field 'cbVideoPass'"), R.id.cb_videopass, "field 'cbVideoPass'");
        target.cbPartners = finder.castView(finder.findRequiredView(source, R.id.cb_partners, "field 'cbPartners'"), R.id.cb_partners, "field 'cbPartners'");
        target.cbStore = finder.castView(finder.findRequiredView(source, R.id.cb_store, "field 'cbStore'"), R.id.cb_store, "field 'cbStore'");
        target.cbSpecialTickets = finder.castView(finder.findRequiredView(source, R.id.cb_special_tickets, "field 'cbSpecialTickets'"), R.id.cb_special_tickets, "field 'cbSpecialTickets'");
        target.cbTicketSales = finder.castView(finder.findRequiredView(source, R.id.cb_tickets_sale, "field 'cbTicketSales'"), R.id.cb_tickets_sale, "field 'cbTicketSales'");
        // The language spinner only gets a field here; its value is read when saving, so it needs
        // no listener.
        target.languageSpinner = finder.castView(finder.findRequiredView(source, R.id.profile_language_spinner, "field 'languageSpinner'"), R.id.profile_language_spinner, "field 'languageSpinner'");
        View view;
        // The view is looked up once and used both for the racesSpinner field and for the
        // selection listener, as the description shows.
        view = finder.findRequiredView(source, R.id.profile_races_spinner, "field 'racesSpinner' and method 'onRaceSelectedClick'");
        target.racesSpinner = finder.castView(view, R.id.profile_races_spinner, "field 'racesSpinner'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android calls this for user picks and also when the spinner first lays out or its
            // adapter changes, which is why the fragment ignores position 0.
            @Override
            public void onItemSelected(
                    AdapterView<?> p0, View p1, int p2, long p3
            ) {
                // Only the position argument is passed on; the parent, view and row id are
                // dropped.
                target.onRaceSelectedClick(p2
                );
            }

            // Losing the selection needs no handling, so this stays empty.
            @Override
            public void onNothingSelected(
                    AdapterView<?> p0
            ) {
            }
        });
        target.racesList = finder.castView(finder.findRequiredView(source, R.id.profile_races_list, "field 'racesList'"), R.id.profile_races_list, "field 'racesList'");
        target.tvEmptyRacesError = finder.castView(finder.findRequiredView(source, R.id.tvEmptyRacesError, "field 'tvEmptyRacesError'"), R.id.tvEmptyRacesError, "field 'tvEmptyRacesError'");
        ((View) finder.findRequiredView(source, R.id.bt_edit_newsletter_cancel, "method 'onCancelClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The cancel button calls onCancelClick; the debouncing listener drops taps
                    // that come in too quickly after one another.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onCancelClick();
                    }
                }
        );
        ((View) finder.findRequiredView(source, R.id.bt_edit_newsletter_save, "method 'onSaveClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Save runs through the same debouncing listener, which limits repeated
                        // saves from rapid taps.
                        target.onSaveClick();
                    }
                }
        );
    }

    /**
     * No parent binder exists, so only this class's fields are cleared.
     */
    @Override
    public void unbind(T target) {
        target.content = null;
        target.progressBar = null;
        target.cbNewsletter = null;
        target.cbVideoPass = null;
        target.cbPartners = null;
        target.cbStore = null;
        target.cbSpecialTickets = null;
        target.cbTicketSales = null;
        target.languageSpinner = null;
        target.racesSpinner = null;
        target.racesList = null;
        target.tvEmptyRacesError = null;
    }
}
