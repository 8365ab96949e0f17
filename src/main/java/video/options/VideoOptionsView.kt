/*
 * Shows a panel for picking a CDN and a video quality, each in its own RecyclerView, under a nav
 * bar with a back button and two titles. The init block inflates the layout, looks up every child
 * view by id and wraps them in bindings. setCdns and setQualities then refill their adapter, mark
 * the selection, and show the list and a nav-bar label only when there is more than one entry.
 * updateDividerVisibility keeps the separator in step with both lists, and setBackground replaces
 * the background with a scaled, blurred copy of a frame.
 */
package video.options

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import camera.CameraListAdapter
import app.databinding.VideoOptionsBinding
import app.listeners.ViewClickDispatcher
import app.quality.QualityListAdapter
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.databinding.b_2

class VideoOptionsView(context: Context) : TrackSelectionView(context, null, 0) {

    val binding: VideoOptionsBinding
    /**
     * These are declared above the init block, so both adapters already exist when init attaches
     * them to the lists.
     */
    private val cdnAdapter = CameraListAdapter(1)
    private val qualityAdapter = QualityListAdapter(0)

    override var onScreenClosed: () -> Unit = UnitThunk.unitThunk

    /**
     * The initial value goes straight to the backing field and not through the setter, so the
     * adapter keeps its own default callback until one is assigned here.
     */
    override var onCdnSelected: (String) -> Unit = IgnoreArgumentLambda.stringCheck
        set(value) {
            // The setter passes the callback to the adapter as well, so the adapter and this
            // property hold the same function.
            cdnAdapter.onItemSelected = value
            field = value
        }


    override var onVideoQualitySelected: (Int) -> Unit = IgnoreArgumentLambda.numberSink
        set(value) {
            qualityAdapter.onItemSelected = value
            field = value
        }


    /**
     * The adapter's existing list is refilled in place, then fully redrawn with
     * notifyDataSetChanged.
     */
    override fun setCdns(selectedCdn: String, cdnList: List<Any?>) {
        val items = cdnAdapter.items
        items.clear()
        items.addAll(cdnList)

        cdnAdapter.selected = selectedCdn
        cdnAdapter.notifyDataSetChanged()
        // With zero or one CDN there is nothing to choose, so the list and its nav-bar label are
        // hidden. Two CDNs, for example, show both.
        if (cdnList.size > 1) {
            binding.cdnRecyclerView.visibility = View.VISIBLE
            (binding.navBar.d as TextView).visibility = View.VISIBLE
        } else {
            binding.cdnRecyclerView.visibility = View.GONE
            (binding.navBar.d as TextView).visibility = View.GONE
        }

        // This must run after the visibility changes above, because the separator depends on the
        // current state of both lists.
        updateDividerVisibility()
        refreshDrawableState()
    }

    override fun setQualities(qualities: ArrayList<Any?>, selected: Int) {
        val items = qualityAdapter.items
        items.clear()
        items.addAll(qualities)

        qualityAdapter.selected = selected
        qualityAdapter.notifyDataSetChanged()
        // Same rule as for CDNs: the list is shown only with at least two qualities.
        if (qualities.size > 1) {
            binding.videoQualityRecyclerView.visibility = View.VISIBLE
            (binding.navBar.c as TextView).visibility = View.VISIBLE
        } else {
            binding.videoQualityRecyclerView.visibility = View.GONE
            (binding.navBar.c as TextView).visibility = View.GONE
        }

        updateDividerVisibility()
        refreshDrawableState()
    }

    /**
     * Both setters call this after changing visibility. INVISIBLE counts the same as GONE here, so
     * it hides the separator.
     */
    fun updateDividerVisibility() {
        // if both are visible they are divided by a line
        if (binding.cdnRecyclerView.visibility == View.VISIBLE &&
            binding.videoQualityRecyclerView.visibility == View.VISIBLE
        ) {
            binding.separatorView.visibility = View.VISIBLE
        } else {
            binding.separatorView.visibility = View.GONE
        }
    }

    init {

        // The layout is inflated with this view as its parent, so its views become children that
        // the findViewById calls below can find.
        LayoutInflater.from(context).inflate(R.layout.view_video_options_mobile, this)
        val rootView = this
        // Each lookup throws NullPointerException naming the missing id, so a layout without any
        // of these views fails during construction.
        val cdnRecyclerView = findViewById<RecyclerView>(R.id.cdnRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${getResources().getResourceName(R.id.cdnRecyclerView)}")
        val separatorView = findViewById<View>(R.id.separatorView)
                ?: throw NullPointerException("Missing required view with ID: ${getResources().getResourceName(R.id.separatorView)}")

        val videoQualityRecyclerView = findViewById<RecyclerView>(R.id.videoQualityRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${getResources().getResourceName(R.id.videoQualityRecyclerView)}")
        val navBarView = findViewById<View>(R.id.view_double_navbar)
                ?: throw NullPointerException("Missing required view with ID: ${getResources().getResourceName(R.id.view_double_navbar)}")

        // The back button and both titles are searched for inside the nav bar view, not across the
        // whole panel.
        val backView = navBarView.findViewById<ImageView>(R.id.backView)
            ?: throw NullPointerException("Missing required view with ID: ${navBarView.getResources().getResourceName(R.id.backView)}")

        val navLeftTitleTextView = navBarView.findViewById<TextView>(R.id.navLeftTitleTextView)
            ?: throw NullPointerException("Missing required view with ID: ${navBarView.getResources().getResourceName(R.id.navLeftTitleTextView)}")

        val navRightTitleTextView = navBarView.findViewById<TextView>(R.id.navRightTitleTextView)
            ?: throw NullPointerException("Missing required view with ID: ${navBarView.getResources().getResourceName(R.id.navRightTitleTextView)}")

        // The nav bar view must be a LinearLayout, or this cast throws.
        val navBarBinding = b_2(
            navBarView as LinearLayout,
            backView,
            navLeftTitleTextView,
            navRightTitleTextView
        )
        // binding is a val with no initializer and is assigned only here, so code in init must not
        // read it before this line.
        this.binding = VideoOptionsBinding(
            rootView,
            cdnRecyclerView,
            separatorView,
            videoQualityRecyclerView,
            navBarBinding
        )
        // Stacks the inflated children from top to bottom.
        orientation = android.widget.LinearLayout.VERTICAL
        navLeftTitleTextView.text = context.getString(R.string.video_quality_title)
        navRightTitleTextView.text = context.getString(R.string.cdn_title)

        backView.setOnClickListener(ViewClickDispatcher(this, 20))

        binding.cdnRecyclerView.adapter = cdnAdapter
        binding.videoQualityRecyclerView.adapter = qualityAdapter

        // All three start hidden until a setter receives more than one entry.
        binding.cdnRecyclerView.visibility = View.GONE
        binding.videoQualityRecyclerView.visibility = View.GONE
        binding.separatorView.visibility = View.GONE
    }

    /**
     * A null bitmap leaves the current background unchanged.
     */
    override fun setBackground(bitmap: Bitmap?) {
        bitmap?.let {
            val res = resources
            val rs = RenderScript.create(context)

            // Scale the video frame down before blurring it
            val scaleFactor = 0.4f
            // For example, a 1920x1080 frame becomes 768x432, since 1920×0.4 = 768 and 1080×0.4 =
            // 432, so the blur runs on fewer pixels.
            val width = Math.round(bitmap.width * scaleFactor)
            val height = Math.round(bitmap.height * scaleFactor)
            val inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)

            // Create an output bitmap to blur the frame into
            val outputBitmap = Bitmap.createBitmap(inputBitmap)

            // Blur the image
            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // The blur reads tmpIn and writes tmpOut, and copyTo then moves the result back into
            // outputBitmap.
            val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
            val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25. This radius is applied to
            // the downscaled frame, so it covers a wider area at full size.
            theIntrinsic.setRadius(7.5f)
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)

            // Copy the output to the output bitmap
            tmpOut.copyTo(outputBitmap)
            // The RenderScript objects are released after the copy and created again on every
            // call.
            tmpIn.destroy()
            tmpOut.destroy()
            theIntrinsic.destroy()
            rs.destroy()

            // Update background of VideoOptionsView
            background = BitmapDrawable(res, outputBitmap)
        }
    }

}
