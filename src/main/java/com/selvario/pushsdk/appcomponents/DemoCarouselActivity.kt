/*
 * Shows a swipeable carousel of images for one notification. onCreate reads the push id from the
 * launching intent, asks CarouselViewModel to load the items and collects its state flow in
 * lifecycleScope, attaching the adapter to the pager on Success. The left and right buttons step
 * the pager by one page, the close button ends the task, and a tapped image is opened through
 * PushSDKActivityViewModel together with the same push id.
 */
package com.selvario.pushsdk.appcomponents

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkCarouselActivityBinding
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class DemoCarouselActivity : BaseActivity(), ViewPagerAdapterInterface {


    private var _binding: PushsdkCarouselActivityBinding? = null

    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate from the intent extras before the adapter listener that reads it is
     * registered.
     */
    private lateinit var notificationId: String

    /**
     * Resolved from Koin on first access.
     */
    private val carouselViewModel: CarouselViewModel by inject(CarouselViewModel::class.java)
    private val activityViewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)


    /**
     * Created on first use, which is the setViewPagerListener call in onCreate.
     */
    private val imageViewPagerAdapter by lazy {
        ImageViewPagerAdapter(
        )
    }


    private fun close() {
        finishAndRemoveTask()
    }

    private fun setClickListeners() {
        try {

                binding.closeButton.setOnClickListener {
                    close()
                }

                binding.rightButton.setOnClickListener {
                    // Asks for the page after the current one with smooth scrolling, for example
                    // page 2 to page 3; the left button mirrors this with minus one.
                    setPagerItem(binding.pager.currentItem + 1)
                }
                binding.leftButton.setOnClickListener {
                    setPagerItem(binding.pager.currentItem - 1)
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun setPagerItem(position: Int) {
        binding.pager.setCurrentItem(position, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkCarouselActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // With no extras or no push id, onCreate returns early, so nothing is loaded and no click
        // listeners, close included, are set.
        intent?.extras?.let {
            notificationId =
                it.getString("NotificationPendingIntent.EventPushId")
                    ?: return


            try {
                // Requested before collection starts; a StateFlow keeps its latest value, so a
                // result that arrives first is still seen by the collector.
                carouselViewModel.getCarouselData(notificationId)
                imageViewPagerAdapter.setViewPagerListener(this)

                lifecycleScope.launch {
                    // Runs until the activity's lifecycle scope is cancelled, and Loading and
                    // Error leave the pager unchanged.
                    carouselViewModel.stateFlow.collect {
                        when (it) {
                            is DataState.Success -> {

                                // Each Success sets the data again, reassigns the adapter and
                                // resets the pager to the first page.
                                imageViewPagerAdapter!!.setData(it.data)
                                binding.pager.adapter = imageViewPagerAdapter!!
                                binding.pager.isUserInputEnabled = true
                                binding.pager.currentItem = 0

                            }
                            else -> {}

                        }
                    }
                }
            } catch (exception: Exception) {
                PushLog.e(exception)
            }

            setClickListeners()
        }

    }

    override fun onImageClicked(url: String) {
        // Passes null as the first argument, with the tapped url and the push id read in onCreate.
        activityViewModel.openUrl(null, url, notificationId)
    }


}
