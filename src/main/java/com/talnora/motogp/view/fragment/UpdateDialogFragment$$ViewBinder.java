/*
 * Connects the update dialog's layout to its fragment. bind looks up two buttons and one text view
 * by id, stores them in the fragment's fields and routes each button's clicks to the matching
 * fragment method. unbind clears the fields again.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class UpdateDialogFragment$$ViewBinder<T extends UpdateDialogFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails when the id is absent, and the quoted description names the field
		// and method in that error.
		view = (View) finder.findRequiredView(source, R.id.bt_update_app, "field 'btUpdate' and method 'updateApp'");
		target.btUpdate = finder.castView(view, R.id.bt_update_app, "field 'btUpdate'");
		// The debouncing listener drops rapid repeat taps before it calls the fragment.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
            public void doClick(View v)
            {
                target.updateApp();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_continue_to_app, "field 'btContinue' and method 'continueToApp'");
        target.btContinue = finder.castView(view, R.id.bt_continue_to_app, "field 'btContinue'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.continueToApp();
            }
        });
        target.tvUpdateExplanation = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_explanation, "field 'tvUpdateExplanation'"), R.id.tv_update_explanation, "field 'tvUpdateExplanation'");
    }

    @Override
    public void unbind(T target)
    {
        // Click listeners stay on the views; only the fragment's references are dropped.
        target.btUpdate = null;
        target.btContinue = null;
        target.tvUpdateExplanation = null;
    }
}
