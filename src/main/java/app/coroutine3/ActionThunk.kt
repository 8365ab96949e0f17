/*
 * ActionThunk stores one receiver object and an integer selector as a no-argument function, and
 * each call runs the branch that the selector picks. Each branch casts the target to the type it
 * expects, so a kind paired with the wrong target fails with ClassCastException. Most branches
 * read a property, build a small result or send one action to a view model. Two branches are
 * longer decode paths, each opening the task's image source and returning a BitmapDrawable inside
 * a DecodeResult. The first decodes a raster image with BitmapFactory in steps: a bounds pass,
 * EXIF reading, sample and density scaling, the full decode, then rotation. The second renders an
 * SVG document onto a newly created bitmap. The only state is the two constructor fields, and they
 * never change.
 */
package app.coroutine3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import app.animation.AnimationDefaults
import app.animation.FractionProvider
import app.animation.ProgressProvider
import app.buffering.BufferingFunctions
import app.common.CommonFunctions
import app.decode.BitmapDecodeTask
import app.decode.DecodePaints
import app.decode.DecodeResult
import app.decode.ExceptionCatchingSource
import app.decode.ExifData
import app.decode.ExifStreamWrapper
import app.decode.ExifSupport
import app.decode.ResourceMetadata
import app.decode.SvgDecodeTask
import app.descriptors.ClassBoundDescriptor
import app.descriptors.DescriptorKind
import app.dimensions.DimensionUtils
import app.entries.Entry
import app.entries.LongEntry
import app.entries.LongEntryResult
import app.errors.UnmatchedBranchException
import app.exif.ExifReader
import app.feed.FeedAction
import app.feed.FeedViewModel
import app.geometry.SvgBox
import app.imageloader.ImageLoaderHolder
import app.imagerequest.ImageConfig
import app.layouts.RowLayoutState
import app.listing.ListingAction
import app.listing.ListingViewModel
import app.nodes.NodeOwner
import app.nodeutils.NodeUtils
import app.pager.PagerController
import app.pagerstate.PageMode
import app.pagerstate.PagerStateWrapper
import app.playback.PlaybackOrigin
import app.playback.PlaybackSource
import app.playerargs.StoryPlayerArgs
import app.records.LongRecord
import app.records.LongRecordResult
import app.records.Record
import app.records.RecordValue
import app.rounding.Rounding
import app.screens.ViewModelScreen
import app.selection.SelectionValue
import app.serializers.BaseClassSerializer
import app.sizing.ImageSize
import app.storyactions.StoryPageAction
import app.storypage.StoryPageView
import app.storystate.StoryPageViewModel
import app.streams.SourceInputStream
import app.support.SupportFunctions
import app.svg.RendererState
import app.svg.SvgParser
import app.svg.SvgRenderer
import app.svg.SvgStyle
import app.svgdocument.SvgDocument
import app.toggle.ToggleController
import app.toggle.ToggleHandler
import app.toggle.ToggleResult
import app.toggle.ToggleState
import app.tracking.EventTracker
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.results.d0_2
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import com.ixsafen.fenrinex.widgets.ui.WidgetItemCustomView
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.BufferedSource
import java.util.Stack
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The target is cast afresh on every call, so one instance can be invoked any number of times. The
 * kind is read only by invoke, and any value other than 0 to 28, negative values included, runs
 * the pager-progress branch.
 */
class ActionThunk(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val provider = target as FractionProvider
            // Interpolates between the animation's START and END using the provider's current
            // fraction, and wraps the result in a DimensionValue.
            val value = CommonFunctions.interpolate(AnimationDefaults.START, AnimationDefaults.END, provider.invoke())
            DimensionValue(value)
        }
        1 -> (target as ValueHolder).value
        2 -> {
            val continuation = (target as DismissRequest).continuation
            // The isActive check means that a repeated or late invocation does not resume the
            // continuation again. The branch returns true whether or not it resumed anything.
            if (continuation.isActive) continuation.resumeWith(DismissResult.Dismissed)
            true
        }
        3 -> {
            // Opens the fullscreen player on the widget's first story.
            val widget = target as BlazeBaseStoryWidget
            val storyModels = widget.viewModel.n()
            // A null list and an empty list both give null here, so nothing is launched and the
            // branch still returns Unit.
            val storyModel = storyModels?.takeIf { it.isNotEmpty() }?.first() as StoryModel?
            if (storyModel != null) {
                val storyId = storyModel.id
                // A story model that has no id also launches nothing.
                if (storyId != null) {
                    val playerStyle: BlazeStoryPlayerStyle = widget.playerStyle
                    val feedItemId = widget.viewModel.p()
                    val feedItemName = widget.viewModel.p()
                    val widgetTitle = widget.viewModel.o().getAnalyticsLabelExpressionRepresentation()
                    val widgetType: WidgetType = widget.widgetType
                    val autoPlayExperience = PlaybackSource(PlaybackOrigin.WIDGET_AUTO_PLAY)
                    val cachingLevel: BlazeCachingLevel = widget.viewModel.m()
                    val storiesAdsConfigType: BlazeStoriesAdsConfigType = widget.P
                    // Every argument except cachingLevel is passed by position, so this order must
                    // follow the StoryPlayerArgs constructor's parameter order.
                    val args = StoryPlayerArgs(
                        playerStyle, feedItemId, feedItemName, widgetTitle,
                        widgetType, autoPlayExperience, storiesAdsConfigType, storyId,
                        cachingLevel = cachingLevel
                    )
                    val context: Context = widget.context
                    StoriesPlayerActivity.a(context, args)
                }
            }
            Unit
        }
        // The value is cast to Record and then to LongRecord, so a Record of any other subtype
        // throws ClassCastException.
        4 -> LongRecordResult(((target as Record) as LongRecord).value)
        5 -> target as RecordValue
        6 -> LongEntryResult(((target as Entry) as LongEntry).value)
        7 -> {
            val viewModel = target as FeedViewModel
            viewModel.handleAction(FeedAction)
            Unit
        }
        8 -> {
            // Fully opaque once complete, dimmed otherwise.
            val provider = target as ProgressProvider
            // The value 1.0 is a hard threshold. A progress of 0.99 gives 0.3, while 1.0 or
            // anything above it gives 1.0.
            if (provider() >= 1.0f) 1.0f else 0.3f
        }
        9 -> (target as ImageLoaderHolder).lazyConfig.value as ImageConfig
        10 -> WidgetItemCustomView.b(target as WidgetItemCustomView)
        11 -> ConnectPlan.b(target as Handshake)
        12 -> Http2Connection.L0(target as Http2Connection)
        13 -> RealWebSocket.b(target as RealWebSocket)
        14 -> RealWebSocket.a(target as WebSocketWriter)
        15 -> RealWebSocket.c(target as Ref.ObjectRef<*>)
        16 -> {
            val viewModel = target as ListingViewModel
            viewModel.handleAction(ListingAction)
            Unit
        }
        17 -> target as SelectionValue
        18 -> {
            val controller = target as ToggleController
            val state = controller.currentState()
            // Reads the controller's current state, casts it to ToggleState and copies only its
            // enabled flag into the result.
            val enabled = (state as ToggleState).enabled
            ToggleResult(enabled)
        }
        19 -> target as ToggleHandler
        20 -> {
            val owner = target as NodeOwner
            // When the owner has no node, nothing is released.
            owner.node?.let { NodeUtils.release(it) }
            Unit
        }
        21 -> {
            val task = target as BitmapDecodeTask
            decodeBitmapThunk(task)
        }
        22 -> {
            val task = target as SvgDecodeTask
            renderSvgThunk(task)
        }
        23 -> {
            val policyResult = target as d0_2
            policyResult.toString()
        }
        24 -> {
            val tracker = target as EventTracker
            throw UninitializedPropertyAccessException("lateinit property event has not been initialized")
        }
        25 -> {
            val screen: ViewModelScreen = target as StoryPageView
            val viewModel = screen.viewModel as StoryPageViewModel
            viewModel.actions.dispatch(StoryPageAction)
            Unit
        }
        26 -> {
            val widget: BlazeBaseWidget = target as BlazeStoriesWidgetRowView
            val layout: BlazeWidgetLayout = widget.widgetLayout
            RowLayoutState(layout)
        }
        27 -> {
            val ser = target as BaseClassSerializer
            // Builds a polymorphic descriptor under the Polymorphic annotation's fully qualified
            // name. It has no type-parameter descriptors, and its elements come from a
            // BuilderThunk of kind 26 over the same serializer. The descriptor is then bound to
            // the serializer's baseClass.
            val polyFqn = "kotlinx.serialization.Polymorphic"
            val descriptorKind = DescriptorKind.POLYMORPHIC
            val contextual = arrayOf<SerialDescriptor>()
            val block = BuilderThunk(ser, 26)
            val descriptor = SupportFunctions.buildDescriptor(polyFqn, descriptorKind, contextual, block)
            val baseClass: KClass<*> = ser.baseClass
            ClassBoundDescriptor(descriptor, baseClass)
        }
        // Uses only the first element of the list. An empty list throws IndexOutOfBoundsException,
        // and the returned classifier can be null.
        28 -> ((target as ArrayList<*>)[0] as KType).classifier
        else -> {
            // Reads the pager state twice. The returned progress comes from the first read and the
            // direction from the second. The casts whose results are thrown away still fail fast
            // when a value has the wrong type.
            val controller = target as PagerController
            val wrapper = controller.holder.current as PagerStateWrapper
            wrapper.scrollState.startMode.value as PageMode
            val scrollState = wrapper.scrollState
            scrollState.endMode.value as PageMode
            var progress = (scrollState.progress.value as Number).toFloat()
            val latestWrapper = controller.holder.current as PagerStateWrapper
            latestWrapper.scrollState.startMode.value as PageMode
            val latestState = latestWrapper.scrollState
            val direction = latestState.endMode.value as PageMode
            (latestState.progress.value as Number).toFloat()
            // With direction ordinal 1 the progress is mirrored, so 0.25 becomes 0.75. Ordinals 0
            // and 2 return the progress unchanged.
            when (direction.ordinal) {
                0 -> {}
                1 -> progress = 1 - progress
                2 -> {}
                else -> throw UnmatchedBranchException(11)
            }
            progress
        }
    }

    /**
     * Decodes in two passes over one buffered source. The first pass peeks at the data for its
     * bounds and EXIF, and the second consumes the data for the real decode. Read errors are
     * recorded by the wrapping ExceptionCatchingSource and rethrown after each pass.
     */
    private fun decodeBitmapThunk(task: BitmapDecodeTask): DecodeResult {
        val options = BitmapFactory.Options()
        val decodeOptions = task.options
        val imageSource = task.source
        val bufferedSource: BufferedSource = imageSource.openSource()
        val exceptionSource = ExceptionCatchingSource(bufferedSource)
        val source = BufferingFunctions.buffer(exceptionSource)

        // Read only the bounds first to learn the size and MIME type.
        options.inJustDecodeBounds = true
        // peek() reads ahead without consuming anything, so the full decode later still starts at
        // the first byte.
        BitmapFactory.decodeStream(SourceInputStream(source.peek(), 1), null, options)
        val boundsError = exceptionSource.exception
        if (boundsError != null) {
            throw boundsError
        }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        val exifPolicy = task.exifPolicy
        // Ordinal 0 never reads EXIF. Ordinal 1 reads it only when the MIME type from the bounds
        // pass is in SUPPORTED_MIME_TYPES. Ordinal 2 always reads it.
        val exifData = when (exifPolicy.ordinal) {
            0 -> ExifData.NONE
            1, 2 -> if (exifPolicy.ordinal == 1 &&
                (mimeType == null || !ExifSupport.SUPPORTED_MIME_TYPES.contains(mimeType))
            ) {
                ExifData.NONE
            } else {
                val exif = ExifReader(ExifStreamWrapper(SourceInputStream(source.peek(), 1)))
                val orientation = exif.getOrientation()
                // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. The rotation angle comes
                // separately from getRotationDegrees.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                ExifData(isFlipped, exif.getRotationDegrees())
            }
            else -> throw UnmatchedBranchException(11)
        }
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        val exifError = exceptionSource.exception
        if (exifError != null) {
            throw exifError
        }

        options.inMutable = false
        val colorSpace: ColorSpace? = decodeOptions.colorSpace
        val context: Context = decodeOptions.context
        val size = decodeOptions.size
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = decodeOptions.premultipliedAlpha
        var config = decodeOptions.config
        // A flip or rotation is later drawn onto a software Canvas, and that needs a software
        // config. A HARDWARE or null config is therefore replaced with ARGB_8888.
        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 has no alpha channel, so it is allowed only for JPEG data. JPEG data carries no
        // alpha.
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        val outConfig = options.outConfig
        // Wide-gamut RGBA_F16 sources keep their precision unless the caller asked for a HARDWARE
        // bitmap.
        options.inPreferredConfig =
            if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

        val metadata = imageSource.metadata()
        // For a resource loaded at original size, BitmapFactory scales from the resource's density
        // to the display density itself.
        if (metadata is ResourceMetadata && size == ImageSize.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // Width and height swap for images rotated by a quarter turn.
                val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                val scale = decodeOptions.scale
                val dstWidth = if (size == ImageSize.ORIGINAL) srcWidth else DimensionUtils.toPixels(size.width, scale)
                val dstHeight = if (size == ImageSize.ORIGINAL) srcHeight else DimensionUtils.toPixels(size.height, scale)
                // Integer division followed by highestOneBit gives power-of-two samples. For a
                // 4000x3000 source and a 1000x1000 target, the width gives 4 and the height gives
                // highestOneBit(3) = 2. Ordinal 0 takes 2 and ordinal 1 takes 4.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw UnmatchedBranchException(11)
                }
                // When the target is larger than the source, the division gives 0, and
                // highestOneBit(0) is 0. This clamp turns that into 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                val widthRatio = dstWidth / (srcWidth / sample)
                val heightRatio = dstHeight / (srcHeight / sample)
                // The ratio corrects what sampling left over. With the example above and sample 2,
                // the ratios are 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and ordinal 0 keeps 0.667.
                // With sample 4 and ordinal 1, min(1.0, 1.333) = 1.0, so no scaling is needed.
                var ratio = when (scale.ordinal) {
                    0 -> Math.max(widthRatio, heightRatio)
                    1 -> Math.min(widthRatio, heightRatio)
                    else -> throw UnmatchedBranchException(11)
                }
                if (decodeOptions.limitUpscaling && ratio > 1.0) {
                    ratio = 1.0
                }
                val unscaled = ratio == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    if (ratio > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Putting
                        // Int.MAX_VALUE on one side keeps the ratio precise. For a ratio of 0.667,
                        // inDensity is MAX_VALUE and inTargetDensity is about 0.667 × MAX_VALUE.
                        options.inDensity = Rounding.roundDoubleToInt(Int.MAX_VALUE / ratio)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = Rounding.roundDoubleToInt(Int.MAX_VALUE * ratio)
                    }
                }
            } else {
                // When the bounds pass gave no usable size, the image is decoded at full size with
                // no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // If the decode throws, the source is closed with that error attached and the same
        // throwable is rethrown.
        val decoded: Bitmap? = try {
            BitmapFactory.decodeStream(SourceInputStream(source, 1), null, options)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                SupportFunctions.closeAfterError(source, e)
            }
        }
        source.close()
        val decodeError = exceptionSource.exception
        if (decodeError != null) {
            throw decodeError
        }
        // A null bitmap with no recorded read error means the data could not be decoded as an
        // image.
        if (decoded == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // The bitmap is marked with the display density, so a BitmapDrawable created on the same
        // resources draws it at its pixel size.
        decoded.density = context.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation.
        var bitmap: Bitmap = decoded
        if (isFlipped || rotationDegrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
            }
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // A rotation about the center can push the bounds off the origin. For example, a
            // 400x200 bitmap turned 90 degrees maps to x 100..300 and y -100..300, and the
            // translate by (-100, 100) moves it into the new 200x400 bitmap.
            matrix.mapRect(bounds)
            val left = bounds.left
            if (left != 0.0f || bounds.top != 0.0f) {
                matrix.postTranslate(-left, -bounds.top)
            }
            val transformed: Bitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaints.PAINT)
            // The decoded bitmap is recycled once it has been copied, and only the transformed one
            // is returned.
            bitmap.recycle()
            bitmap = transformed
        }
        val resources: Resources = context.resources
        val drawable = BitmapDrawable(resources, bitmap)
        // The flag is true whenever the result was subsampled or density-scaled.
        val sampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(drawable, sampled)
    }

    /**
     * Parses the whole SVG, picks an intrinsic size and the output bitmap size, and forces the
     * root to fill that bitmap. It then runs the renderer's setup and render sequence on a Canvas
     * over the bitmap. The root element must exist, or IllegalArgumentException is thrown.
     */
    private fun renderSvgThunk(task: SvgDecodeTask): DecodeResult {
        val imageSource = task.source
        val decodeOptions = task.options
        val source: BufferedSource = imageSource.openSource()
        // On a parse failure the source is closed with the error attached and the error is
        // rethrown. After a successful parse the source is closed normally.
        val svg: SvgDocument = try {
            SvgDocument.parse(source.J0())
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                SupportFunctions.closeAfterError(source, e)
            }
        }
        source.close()

        val root = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
        val viewBox = root.viewBox
        // The intrinsic size comes from the viewBox when there is one. Otherwise it comes from the
        // document box.
        val viewBoxRect: RectF? = if (viewBox == null) {
            null
        } else {
            RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
        }
        val width: Float
        val height: Float
        if (viewBoxRect != null) {
            width = viewBoxRect.width()
            height = viewBoxRect.height()
        } else {
            if (svg.rootElement == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            width = svg.getDocumentBox().width
            if (svg.rootElement == null) {
                throw IllegalArgumentException("SVG document is empty")
            }
            height = svg.getDocumentBox().height
        }

        val scale = decodeOptions.scale
        val size = decodeOptions.size
        val (targetWidth, targetHeight) = if (size == ImageSize.ORIGINAL) {
            // At original size the intrinsic size is used, and a missing or non-positive dimension
            // falls back to 512 pixels.
            Pair(if (width > 0.0f) width else 512.0f, if (height > 0.0f) height else 512.0f)
        } else {
            Pair(CommonFunctions.dimensionToPx(size.width, scale), CommonFunctions.dimensionToPx(size.height, scale))
        }
        val bitmapWidth: Int
        val bitmapHeight: Int
        if (width > 0.0f && height > 0.0f) {
            val widthRatio = targetWidth / width
            val heightRatio = targetHeight / height
            // For a 100x50 SVG and a 200x200 target, the ratios are 2 and 4. Ordinal 0 multiplies
            // by 4 to give 400x200, and ordinal 1 multiplies by 2 to give 200x100.
            val multiplier = when (decodeOptions.scale.ordinal) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else -> throw UnmatchedBranchException(11)
            }
            bitmapWidth = (multiplier * width).toInt()
            bitmapHeight = (multiplier * height).toInt()
        } else {
            // With no usable intrinsic size, the target size is used directly and rounded.
            bitmapWidth = Rounding.roundFloatToInt(targetWidth)
            bitmapHeight = Rounding.roundFloatToInt(targetHeight)
        }

        // Without a viewBox, setting width and height to 100% would not scale the content. Adding
        // a viewBox of the intrinsic size lets the drawing stretch to the bitmap.
        if (viewBoxRect == null && width > 0.0f && height > 0.0f) {
            val viewBoxRoot = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
            viewBoxRoot.viewBox = SvgBox(0.0f, 0.0f, width, height)
        }
        val widthRoot = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
        // Width and height of 100% make the root fill the viewport, which is the whole bitmap.
        widthRoot.width = SvgParser.parseLength("100%")
        val heightRoot = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
        heightRoot.height = SvgParser.parseLength("100%")

        val config = decodeOptions.config
        val bitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        )
        if (decodeOptions.parameters.map.get("coil#css") != null) {
            throw ClassCastException()
        }

        val canvas = Canvas(bitmap)
        val viewPort = SvgBox(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
        val renderer = SvgRenderer(0, false)
        renderer.canvas = canvas
        renderer.document = svg
        val rootElement = svg.rootElement
        if (rootElement == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
        } else {
            val rootViewBox = rootElement.viewBox
            val aspectRatio = rootElement.aspectRatio
            // Gives the renderer a fresh state with default styles. A copy of that state is pushed
            // as the base entry of the state stack before any element is rendered.
            renderer.state = RendererState()
            renderer.stateStack = Stack<Any?>()
            renderer.updateStyle(renderer.state as RendererState, SvgStyle.defaults())
            val state = renderer.state as RendererState
            state.viewPort = null
            state.preserveSpace = false
            @Suppress("UNCHECKED_CAST")
            (renderer.stateStack as Stack<Any?>).push(RendererState(state))
            renderer.parentStack = Stack<Any?>()
            renderer.matrixStack = Stack<Any?>()
            val preserveSpace = rootElement.preserveSpace
            if (preserveSpace != null) {
                (renderer.state as RendererState).preserveSpace = preserveSpace
            }
            renderer.beginRender()
            val viewPortBox = SvgBox(viewPort)
            val rootWidth = rootElement.width
            if (rootWidth != null) {
                // The root's width and height resolve against the viewport. Because they were set
                // to 100% above, they come out as the canvas size.
                viewPortBox.width = rootWidth.toPixels(renderer, viewPortBox.width)
            }
            val rootHeight = rootElement.height
            if (rootHeight != null) {
                viewPortBox.height = rootHeight.toPixels(renderer, viewPortBox.height)
            }
            renderer.renderRoot(rootElement, viewPortBox, rootViewBox, aspectRatio)
            renderer.endRender()
        }
        val resources: Resources = decodeOptions.context.resources
        val drawable = BitmapDrawable(resources, bitmap)
        // The SVG result always reports true for the flag, because the output is always rendered
        // at a computed size.
        return DecodeResult(drawable, true)
    }
}
