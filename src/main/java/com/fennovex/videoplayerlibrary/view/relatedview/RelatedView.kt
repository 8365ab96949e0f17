/*
 * Shows an end-of-video screen: a header whose click goes to watchAgainListener, the first related
 * item in an autoplay view over a background image, and the other items in a RecyclerView.
 * setRelatedContent must run before the view turns visible, because becoming visible calls
 * showRelated, which reads headerText and nextRelated. Clicks on list items, clicks on the
 * autoplay view and the autoplay callback all check and set autoPlayTriggered, so relatedListener
 * gets one onRelatedSelected per content set.
 */
package com.fennovex.videoplayerlibrary.view.relatedview

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.fennovex.dornauilibrary.decoration.LeftMarginDecoration
import com.fennovex.videoplayerlibrary.ImageLoader
import com.fennovex.videoplayerlibrary.ResourceIds
import com.fennovex.videoplayerlibrary.model.RelatedVideoItem
import com.fennovex.videoplayerlibrary.view.autoplay.AutoPlayVideoView
import com.fennovex.videoplayerlibrary.view.listener.AutoPlayClickListener
import com.fennovex.videoplayerlibrary.view.listener.HeaderClickListener
import com.fennovex.videoplayerlibrary.view.listener.RelatedListener
import com.fennovex.videoplayerlibrary.view.listener.WatchAgainListener
import com.fennovex.videoplayerlibrary.view.header.HeaderView
import com.fennovex.videoplayerlibrary.view.relatedview.adapter.RelatedAdapter

class RelatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Each assignment re-registers the adapter's item click. A click does nothing while the listener
   * is null or after a selection has already been made.
   */
  var relatedListener: RelatedListener? = null
    set(value) {
      field = value

      this.relatedAdapter.setOnItemClick {
        this.relatedListener?.let { listener ->
          if (!autoPlayTriggered) {

            listener.onRelatedSelected(it)
            autoPlayTriggered = true
          }
        }
      }
    }

  var watchAgainListener: WatchAgainListener? = null

  private val relatedAdapter = RelatedAdapter()

  // Set once a related video was selected, so the listener is notified only once per content set
  private var autoPlayTriggered = false

  /**
   * Set only from a non-empty list in setRelatedContent. Until then, showRelated or a click on the
   * autoplay view throws UninitializedPropertyAccessException.
   */
  private lateinit var nextRelated: RelatedVideoItem

  /**
   * These three lists are never cleared, so every added animation is replayed on each later show.
   * showRelated merges each list into one AnimationSet.
   */
  private val relatedHeaderAnimations: MutableList<Animation> by lazy { mutableListOf<Animation>() }

  private val relatedListAnimations: MutableList<Animation> by lazy { mutableListOf<Animation>() }

  private val nextRelatedAnimations: MutableList<Animation> by lazy { mutableListOf<Animation>() }

  private lateinit var headerText: String

  /**
   * Inflates the layout into this frame. It then connects the adapter and the left-margin
   * decoration, and sends header clicks to watchAgainListener.
   */
  init {
    View.inflate(context, ResourceIds.Layout.view_related, this)
    this.setBackgroundColor(Color.BLACK)

    this.findViewById<RecyclerView>(ResourceIds.Id.relatedRecyclerView)
      .adapter = relatedAdapter

    val leftMargin = resources.getDimensionPixelSize(ResourceIds.Dimen.related_left_margin)
    this.findViewById<RecyclerView>(ResourceIds.Id.relatedRecyclerView)
      .addItemDecoration(LeftMarginDecoration(leftMargin))

    this.findViewById<HeaderView>(ResourceIds.Id.headerView)
      .setHeaderClickListener(object : HeaderClickListener {
        override fun onHeaderClick() {
          this@RelatedView.watchAgainListener?.onWatchAgain()
        }
      })

    // A click on the autoplay view selects nextRelated with the same once-only check as a list
    // item.
    this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView)
      .setOnClickListener {
        this.relatedListener?.let {
          if (!autoPlayTriggered) {
            it.onRelatedSelected(this.nextRelated)
            autoPlayTriggered = true
          }
        }

      }

    // Hides the cancel control on the autoplay view.
    this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView).setCancelVisibility(View.GONE)

  }

  /**
   * The old visibility is read before super changes it, so showRelated runs only on a change into
   * VISIBLE. GONE to VISIBLE shows the screen; VISIBLE to VISIBLE does nothing.
   */
  override fun setVisibility(newVisibility: Int) {
    val oldVisibility = visibility
    super.setVisibility(newVisibility)
    if (newVisibility == View.VISIBLE && oldVisibility != View.VISIBLE) {
      showRelated()
    }
  }


  /**
   * Changes the caller's list. For five items, item 0 is removed into the autoplay view and the
   * adapter gets the other four. With an empty list, nextRelated keeps its earlier value.
   */
  fun setRelatedContent(relatedList: MutableList<RelatedVideoItem>, headerText: String) {
    this.headerText = headerText
    if (relatedList.isNotEmpty()) {
      this.nextRelated = relatedList.removeAt(0)
      val view = this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView)
      view.setVideoTitle(this.nextRelated.title)

    }

    // Reset so the new content set can trigger one selection.
    autoPlayTriggered = false
    this.relatedAdapter.setItems(relatedList)
  }

  fun addRelatedHeaderAnimation(relatedHeaderAnimation: Animation) {
    this.relatedHeaderAnimations.add(relatedHeaderAnimation)
  }

  fun addRelatedListAnimation(relatedListAnimation: Animation) {
    this.relatedListAnimations.add(relatedListAnimation)
  }

  fun addNextRelatedAnimation(nextRelatedListAnimation: Animation) {
    this.nextRelatedAnimations.add(nextRelatedListAnimation)
  }

  fun setAutoPlayDuration(duration: Long) {
    this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView).setAutoPlayAnimationDuration(duration)
  }

  /**
   * Sets the header text, loads the next item's image as the background and scrolls the list back
   * to its start. It then runs each non-empty animation group, installs the autoplay callback and
   * starts autoplay.
   */
  private fun showRelated() {


    val headerView = this.findViewById<HeaderView>(ResourceIds.Id.headerView)
    headerView.setText(this.headerText)

    val img = this.findViewById<ImageView>(ResourceIds.Id.relatedBackgroundImageView)
    ImageLoader.load(img, nextRelated.imageUrl)

    this.findViewById<RecyclerView>(ResourceIds.Id.relatedRecyclerView).scrollToPosition(0)

    if (this.relatedHeaderAnimations.isNotEmpty()) {
      // With true, the set's own interpolator is shared by every added animation.
      val animationSet =
        AnimationSet(true)
      this.relatedHeaderAnimations.forEach { animationSet.addAnimation(it) }
      headerView.startAnimation(animationSet)
    }

    if (this.relatedListAnimations.isNotEmpty()) {
      val animationSet =
        AnimationSet(true)
      this.relatedListAnimations.forEach { animationSet.addAnimation(it) }
      this.findViewById<RecyclerView>(ResourceIds.Id.relatedRecyclerView).startAnimation(animationSet)
    }
    if (this.nextRelatedAnimations.isNotEmpty()) {
      val animationSet =
        AnimationSet(true)
      this.nextRelatedAnimations.forEach { animationSet.addAnimation(it) }
      this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView).startAnimation(animationSet)
    }

    // A new callback is installed on each show. onAutoPlay selects nextRelated through the same
    // autoPlayTriggered check as the clicks.
    this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView).setAutoPlayClickListener(object : AutoPlayClickListener {
      override fun onAutoPlay() {
        this@RelatedView.relatedListener?.let {
          if (!autoPlayTriggered) {
            it.onRelatedSelected(this@RelatedView.nextRelated)
            autoPlayTriggered = true
          }
        }

      }

      override fun onAutoPlayCancel() {

      }


    })

    // Starts only after the callback is in place, so onAutoPlay reaches this view.
    this.findViewById<AutoPlayVideoView>(ResourceIds.Id.nextRelatedAutoPlayView).startAutoPlay()
  }
}
