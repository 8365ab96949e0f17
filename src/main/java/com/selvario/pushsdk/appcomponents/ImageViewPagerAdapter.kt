/*
 * Feeds carousel images to a RecyclerView-backed pager that pages as if endless. The item count is
 * inflated and getItem wraps positions back into the list. Each bound page uses a ready bitmap or
 * loads bitmapUrl with Coil. setData and setViewPagerListener must both be called before binding,
 * since both fields are lateinit.
 */
package com.selvario.pushsdk.appcomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.CarouselItem
import org.koin.java.KoinJavaComponent.inject

class ImageViewPagerAdapter : RecyclerView.Adapter<ImageViewPagerAdapter.ViewHolder>() {

    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)
    private lateinit var viewPagerAdapterInterface: ViewPagerAdapterInterface
    private lateinit var carouselItem: List<CarouselItem>

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView: ImageView = itemView.findViewById(R.id.carouselImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pushsdk_item_carousel_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE positions let the user keep swiping, while an empty list gives 0, so
        // getItem is never reached with a zero size.
        return if (carouselItem.isNotEmpty()) Int.MAX_VALUE else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Taps forward browserUrl to the listener, and items without one ignore taps.
        holder.imageView.setOnClickListener { item.browserUrl?.let { url -> viewPagerAdapterInterface.onImageClicked(url) } }

        item.bitmap?.let {
            holder.imageView.setImageBitmap(it)
        } ?: run {
            val request = ImageRequest.Builder(holder.imageView.context)
                .data(item.bitmapUrl)
                .target(holder.imageView)
                .build()
            imageLoader.enqueue(request)
        }
    }

    fun setData(carouselItem: List<CarouselItem>) {
        this.carouselItem = carouselItem
    }

    fun setViewPagerListener(viewPagerAdapterInterface: ViewPagerAdapterInterface) {
        this.viewPagerAdapterInterface = viewPagerAdapterInterface
    }

    private fun getItem(position: Int): CarouselItem {
        // Modulo maps any position onto the list: with 3 items, position 7 gives index 1.
        return carouselItem[position % carouselItem.size]
    }
}
