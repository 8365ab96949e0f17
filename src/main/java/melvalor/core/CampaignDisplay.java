/*
 * Displays campaigns on the main thread while started. handleCampaign runs an EventTask for each
 * incoming campaign. stopIfInactive does its teardown only when the SdkInstance reports isActive2
 * false. The teardown cancels the throttler, cancels any shown toast, dismisses the current in-app
 * message view and clears the "evg_mn" campaign handler.
 */
package melvalor.core;

import android.content.Context;
import android.widget.Toast;
import campaign.CampaignListener;
import app.consent2.MultiHandler;
import logging.Logger;
import scheduling.ScheduledTask;
import app.util7.SafetyUtil;

public final class CampaignDisplay implements CampaignListener
{
	public LazyValue queue = new LazyValue(1);

	public Context context = ServiceLocator.getContext();

	public MultiHandler timer = ServiceLocator.getSettings();

	public CampaignContext messenger = ServiceLocator.getGlobalContext();

	public final ScheduledTask throttler = new ScheduledTask(SafetyUtil.MAIN_HANDLER,
		new DelayedAction(this, 5));

	public boolean started = false;

	public Toast alertView;

	public InAppMessage current;

	@Override
	public final void handleCampaign(final Campaign campaign)
	{
		SafetyUtil.assertMainThread();
		// Campaigns arriving before started is set are dropped, not queued.
		if (!started) return;
		new EventTask(this, campaign, false, 7).run();
	}

	public final void clearView()
	{
		// The throttler is cancelled before the toast check, so it is cancelled even when no toast
		// exists.
		throttler.cancel();
		Toast toast = alertView;
		if (toast == null) return;
		if (toast != null)
		{
			Logger.log(3000, "Alert", null, "Removing view");
			toast.cancel();
		}
		alertView = null;
	}

	public final void stopIfInactive()
	{
		SafetyUtil.assertMainThread();
		if (!started) return;
		if (((SdkInstance)queue.get()).isActive2()) return;
		// Clearing started first makes later handleCampaign and stopIfInactive calls return early.
		started = false;
		clearView();
		InAppMessage view = current;
		if (view != null)
		{
			SafetyUtil.assertMainThread();
			if (view.view != null)
			{
				InAppMessageView.dismiss(view.view, false);
				view.view = null;
			}
			current = null;
		}
		messenger.setCampaignHandler(null, "evg_mn", false);
	}
}
