/*
 * Shows a swipeable image carousel for one push notification, identified by an id in the launching
 * intent's extras. onCreate asks CarouselViewModel to load the data and collects its stateFlow,
 * attaching the pager adapter on Success, then reports "opened" and wires the close and arrow
 * buttons. Tapping an image stores "carousel" as last_activity in the default shared preferences,
 * reports the link and opens the URL. The close event bus finishes the activity only when that
 * stored marker matches.
 */
package com.selvario.pushsdk.appcomponents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleObserver

import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkCarouselActivityBinding

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

open class CarouselActivity : BaseActivity(), ViewPagerAdapterInterface, LifecycleObserver {
    private var _binding: PushsdkCarouselActivityBinding? = null
    /**
     * Valid only after onCreate assigns _binding; any earlier access throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned in onCreate from the intent, and every listener and observer that reads it is
     * registered only after that assignment.
     */
    internal lateinit var notificationId: String

    internal val carouselViewModel: CarouselViewModel by inject(CarouselViewModel::class.java)
    private val activityViewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)


    /**
     * Created on first use in onCreate, when it gets this activity as its click listener.
     */
    private val imageViewPagerAdapter: ImageViewPagerAdapter by lazy {
        ImageViewPagerAdapter()
    }

    private fun setClickListeners() {
        try {
            binding.closeButton.setOnClickListener {
                close()
            }

            binding.rightButton.setOnClickListener {
                setPagerItem(binding.pager.currentItem + 1)
            }

            binding.leftButton.setOnClickListener {
                setPagerItem(binding.pager.currentItem - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ViewPager2 clamps out-of-range positions, so -1 on the first page stays at 0, and it does
     * nothing before an adapter is attached.
     */
    private fun setPagerItem(position: Int) {
        binding.pager.setCurrentItem(position, true)
    }

    fun close() {
        carouselViewModel.onNotificationEvent(notificationId, "viewed")
        // This also removes the task from the recents list, unlike the plain finish used by the
        // bus observer.
        finishAndRemoveTask()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkCarouselActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        val extras = intent?.extras

        // With no extras or no id, the activity stays blank: no load, no events, no listeners and
        // no observer are set up.
        if (extras == null) return
        val id = extras.getString("NotificationPendingIntent.EventPushId") ?: return
        notificationId = id

        try {
            carouselViewModel.getCarouselData(notificationId)

            imageViewPagerAdapter.setViewPagerListener(this)
            // Collection runs for the activity's lifecycle. Each Success replaces the data and
            // resets to page 0, and other states are ignored.
            lifecycleScope.launch {
                carouselViewModel.stateFlow.collect {
                    if (it is DataState.Success) {
                        imageViewPagerAdapter.setData(it.data)
                        binding.pager.adapter = imageViewPagerAdapter
                        binding.pager.isUserInputEnabled = true
                        binding.pager.currentItem = 0
                    }
                }
            }
        } catch (e: Exception) {
            PushLog.e(e)
        }

        // Sent right after the load starts, without waiting for data.
        carouselViewModel.onNotificationEvent(notificationId, "opened")
        setClickListeners()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The activity finishes only when the bus emits "carousel" and the stored last_activity is
        // also "carousel". For example, a "carousel" event with last_activity still empty leaves
        // it open.
        carouselViewModel.carouselButtonCloseEventBus.observe(this, { it ->
            Log.d("CarouselActivity----- ", "observe: " + it)
            if (it == "carousel") {
                val lastActivity = sharedPreferences.getString("last_activity", "")
                Log.d("CarouselActivity------", "last_activity: " + lastActivity)

                if (lastActivity == "carousel") {
                    carouselViewModel.onNotificationEvent(notificationId, "viewed")
                    finish()
                }
            }

        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops this activity's bus observer when its window detaches.
        carouselViewModel.carouselButtonCloseEventBus.removeObservers(this)

    }

    override fun onImageClicked(url: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()

        // apply writes to disk in the background, but the in-memory value is visible at once to
        // the observer's getString.
        editor.putString("last_activity", "carousel")
        editor.apply()

        try {
            // The link event is sent before the viewer starts, so it is reported even when no app
            // can open the URL and the catch below logs the failure.
            activityViewModel.sendLinkOpenedEvent(notificationId, url)


            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Needed so the viewer can start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            PushLog.e(e)
        }

    }

    /**
     * Hides the carousel close control and shows closeButton, which is the one wired to close().
     */
    fun showInAppCarouselClose() {
        binding.closeButtonCarousel.visibility = View.GONE
        binding.closeButton.visibility = View.VISIBLE
    }
}
