package melvalor.core;

import android.content.Context;
import android.widget.Toast;
import app.campaign.CampaignListener;
import app.consent2.MultiHandler;
import app.dispatch8.MultiAdapter;
import app.logging.Logger2;
import app.timing.ProfileStore;
import app.util7.SafetyUtil;

public final class CampaignDisplay implements CampaignListener
{
	public LazyValue queue = new LazyValue(1);

	public Context context = AppContext2.getContext();

	public MultiHandler timer = AppContext2.getMultiHandler();

	public CampaignContext messenger = AppContext2.getCampaignContext();

	public final ProfileStore throttler = new ProfileStore(21, SafetyUtil.MAIN_HANDLER,
		new DelayedAction(this, 5));

	public boolean started = false;

	public MultiAdapter alertView;

	public InAppMessageView2 holder;

	@Override
	public final void onCampaign(final Campaign campaign)
	{
		SafetyUtil.assertMainThread();
		// Campaigns arriving before start or after stopping are dropped, not queued.
		if (!started) return;
		new EventTask(this, campaign, false, 7).run();
	}

	public final void clearView()
	{
		// The pending throttled action is cancelled first so it cannot run against a removed view.
		throttler.cancel();
		MultiAdapter adapter = alertView;
		if (adapter == null) return;
		Toast toast = (Toast)adapter.target;
		if (toast != null)
		{
			Logger2.log(3000, "Alert", null, "Removing view");
			toast.cancel();
			adapter.target = null;
		}
		alertView = null;
	}

	public final void stopIfInactive()
	{
		SafetyUtil.assertMainThread();
		if (!started) return;
		// The display stays started as long as the SDK instance reports itself active.
		if (((SdkInstance)queue.get()).isActive2()) return;
		started = false;
		clearView();
		InAppMessageView2 view = holder;
		if (view != null)
		{
			SafetyUtil.assertMainThread();
			if (view.view != null)
			{
				InAppMessageView.dismiss(view.view, false);
				view.view = null;
			}
			holder = null;
		}
		// Unregisters the "evg_mn" handler so in-app campaigns are no longer routed here.
		messenger.setCampaignHandler(null, "evg_mn", false);
	}
}
