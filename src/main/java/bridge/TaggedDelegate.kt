package bridge

import aggregate.Aggregate
import aggregate.ItemMapper
import aggregator.AggregatorSource
import ads.AdOfferSegmentRepository
import alarm.scheduler.AlarmScheduler
import android.graphics.Bitmap
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.widget.ImageView
import barcode.Ean13Encoder
import bitmaps.BitmapSizes
import callback.GaugeCallback
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.internal.w_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import app.crash.CrashReporter
import datasource.DataSource
import descriptor.DescriptorFactory
import descriptor.InstrumentHints
import encoding.BarcodeWriter
import app.sorting.UnexpectedResultException
import app.reader.RegisteredReader
import extractor.EncryptionData
import extractor.MediaInput
import gmsclient.ServiceClient
import gmsclient.ServiceProxy
import app.image2.ImageUtils
import inject.InstanceSource
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2
import lambdas.TaggedCallback
import listeners.ReferrerCallback
import matrix.BitGrid
import matroska.MatroskaState
import matroska.TrackInfo
import media.ColorMapping
import media.ContainerParseException
import memory.BitmapCache
import memory.CacheKey
import memory.CachedValue
import memory.WeakBitmapCache
import meter.GaugeBuilderState
import meter.InstrumentKind
import meter.MeterState
import meter.ObservableHandle
import metrics.GaugeHandle
import metrics.GaugeSetup
import app.content4.PaginatedEntity
import app.content4.PlaylistEntity
import model.PlaylistItem
import org.json.JSONException
import org.json.JSONObject
import pager.PageChangeCallback
import parsing.JsonTransform
import app.media2.PlaylistLoader
import profile.ProfileStore
import reactive.Acceptor
import reactive.Combiner
import reactive.RunnableAction
import referrer.ReferrerClient
import request.RequestHandle
import request.ViewRequestManager
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import sdk.SdkContext
import settings.SettingsResult
import settings.SettingsTransform
import ui.draggable.SheetStateController
import source.EmptySourceInfo
import storage.CallbackEntry
import storage.MeasurementSink
import storage.MetricStorage
import storage.StorageLimits
import stream.Completer
import stream.StreamEvent
import transforms.DefaultSettingsTransform
import transforms.SettingsV3Transform
import app.util2.AppUtils
import util.InstallReferrerStore
import view.NoopAggregation
import view.ViewEntry
import wiring.DependencySet

/** Shared implementation of several callbacks; [kind] selects the role of an instance and [target] holds its state. */
public class TaggedDelegate : StateCallback, BarcodeWriter, v_2, PageChangeCallback, BitmapCache, RunnableAction, Combiner, RequestHandle, GaugeSetup, InstanceSource {
    /**
     * Read only by toString in this class, where 18 selects the gauge-builder description; every
     * other method assumes the matching role and casts target to the type it needs.
     */
    @JvmField
    public val kind: Int
    /**
     * Holds the object that each role works on; the methods cast it with as, so a target of the
     * wrong type throws ClassCastException, and a null target fails at the following !!.
     */
    @JvmField
    public var target: Any? = null

    /**
     * Primary constructor; every other constructor funnels into it with a fixed kind, so the
     * pairing of target type and kind is set only by which constructor is chosen.
     */
    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Role 6, with the scheduler as target; no method in this class reads a target of that type.
     */
    public constructor(alarmRepository: AlarmScheduler) : this(alarmRepository, 6)

    /**
     * Role 15, wrapping the segment repository as target.
     */
    public constructor(adOfferSegmentRepository: AdOfferSegmentRepository) : this(adOfferSegmentRepository, 15)

    /**
     * Role 14, used by fetchFilteredPlaylist, which reads the loader's repository.
     */
    public constructor(playlistUseCase: PlaylistLoader) : this(playlistUseCase, 14)

    /**
     * Builds the target from the kind alone: 4 gets a fresh ConcurrentHashMap, 5 gets no target at
     * all, 20 gets the named SharedPreferences opened with mode 0 (private), and any other kind
     * gets a new Ean13Encoder, which encode relies on.
     */
    public constructor(kind: Int) : this(run {
        when (kind) {
            4 -> {
                ConcurrentHashMap<Any, Any>()
            }

            5 -> {
                null
            }

            // Needs SdkContext to hold an application context already, because the preferences are
            // opened right here during construction.
            20 -> {
                SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            }

            else -> {
                Ean13Encoder(0)
            }
        }
    }, kind)

    /**
     * Role 13, with the sheet controller as target.
     */
    public constructor(sheetState: SheetStateController) : this(sheetState, 13)

    /**
     * Role 3; only the client is stored, and sendInstallReferrer later casts target back to
     * ReferrerClient.
     */
    public constructor(client: ReferrerClient?, callback: ReferrerCallback?) : this(client, 3)

    /**
     * Role 18: creates a GaugeBuilderState for a gauge with the given registry, then copies
     * description, unit and hints onto it, so setDescription, setUnit and buildWithCallback all
     * change this same builder.
     */
    public constructor(registry: MeterState?, name: String?, description: String?, unit: String?, hints: InstrumentHints?) : this(run {
        val builder = GaugeBuilderState(name, InstrumentKind.GAUGE, 1, registry)
        builder.description = description
        builder.unit = unit
        builder.hints = hints
        builder
    }, 18)

    /**
     * The page callbacks do nothing; scroll, select and deselect events are accepted and dropped.
     */
    public override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Sends the request held in target to the client's service, then completes the task with null;
     * if the send throws, setResult is never reached and the task stays open.
     */
    public override fun accept(client: Any?, taskSource: Any?) {
        val serviceClient = client as ServiceClient?
        val source = taskSource as TaskCompletionSource<Any?>?
        val service: zaa = serviceClient!!.getService() as ServiceProxy
        val request = target as w_2?
        val parcel: Parcel = service.zaa()
        zac.zac(parcel, request)
        service.zad(1, parcel)
        // The result is set only after the send call has returned.
        source!!.setResult(null)
    }

    /**
     * Passes the event to the Acceptor held in target and returns the first argument unchanged, so
     * when this is used as a fold step the accumulated value just flows through.
     */
    public override fun apply(t0: Any?, t1: Any?): Any? {
        val event = t1 as StreamEvent?
        (target as Acceptor?)!!.accept(event)
        return t0
    }

    /**
     * Overwrites any description given to the constructor and returns this, so calls can be
     * chained before buildWithCallback.
     */
    public override fun setDescription(): GaugeSetup {
        (target as GaugeBuilderState?)!!.description = "The number of items queued"
        return this
    }

    /**
     * Same pattern as setDescription: sets the unit string and returns this for chaining.
     */
    public override fun setUnit(): GaugeSetup {
        (target as GaugeBuilderState?)!!.unit = "1"
        return this
    }

    /**
     * Every lookup is a miss; set still stores into the weak cache, but reads through this method
     * never find anything.
     */
    public override fun get(key: CacheKey?): CachedValue? {
        return null
    }

    /**
     * Disposes the view's current request only if this handle is still that request; if a newer
     * request has replaced it, the call does nothing.
     */
    public override fun dispose() {
        val requestManager: ViewRequestManager = ImageUtils.requestManager(target as ImageView?)
        val notCurrent: Boolean
        // The identity check runs under the manager's lock so it is not mixed with a swap of
        // currentHandle; the dispose below runs after the lock has been released.
        synchronized(requestManager) {
            notCurrent = this !== requestManager.currentHandle
        }
        if (notCurrent) {
            return
        }
        ImageUtils.requestManager(target as ImageView?).dispose()
    }

    /**
     * The bitmap's allocation byte count is passed on as the entry size, so a bitmap that reuses a
     * larger buffer is counted at its full allocation.
     */
    public override fun set(key: CacheKey?, bitmap: Bitmap?, extras: Map<*, *>?) {
        (target as WeakBitmapCache?)!!.set(key, bitmap, extras, BitmapSizes.allocationByteCount(bitmap))
    }

    /**
     * Turns the builder into an observable gauge, checks each registered reader's matching views,
     * then records the callback under the meter lock and returns a handle tied to that
     * registration.
     */
    public override fun buildWithCallback(callback: GaugeCallback?): GaugeHandle? {
        // The kind is switched to OBSERVABLE_GAUGE on the shared builder before buildDescriptor,
        // so the descriptor carries the observable kind; later toString calls on this builder also
        // see it.
        val builder = target as GaugeBuilderState?
        builder!!.kind = InstrumentKind.OBSERVABLE_GAUGE
        val descriptor = builder.buildDescriptor()
        val meterState = builder.meterState
        val scope = meterState.scope
        // Starts empty; it is handed to the sink and filled only later, when measurements arrive.
        val measurements = ArrayList<Any?>()
        // Walks each reader together with its storage and asks the reader for the views that match
        // this descriptor and scope.
        for (entry in meterState.readerStorages.entries) {
            val registeredReader = entry.key as RegisteredReader?
            val storage = entry.value as MetricStorage?
            for (view in registeredReader!!.reader.findViews(descriptor, scope) as List<ViewEntry>) {
                val noop = NoopAggregation.INSTANCE
                val config = view.config
                if (noop !== config.aggregation) {
                    val limit = StorageLimits.maxCardinality
                    DescriptorFactory.create(config, EmptySourceInfo.INSTANCE, descriptor)
                    val aggregatorSource = config.aggregation as AggregatorSource
                    // any aggregation other than the no-op one ends here
                    throw NullPointerException()
                }
            }
        }
        // One sink wraps the descriptor and the shared list, and the callback wrapper is given
        // this same sink, so what the callback reports lands in that list.
        val sink = MeasurementSink(descriptor, measurements)
        val callbackWrapper = TaggedCallback(28, callback, sink)
        val sinks = Collections.singletonList(sink)
        val registration = CallbackEntry(sinks, callbackWrapper)
        val state = builder.meterState
        // The add happens under state.lock, the same lock any other code that touches callbacks is
        // expected to take.
        synchronized(state.lock) {
            state.callbacks.add(registration)
        }
        // The handle keeps both the meter state and the exact registration entry.
        return ObservableHandle(builder.meterState, registration)
    }

    /**
     * Builds a new Aggregate on every call from the seven dependencies in the set, four sources,
     * two mappers and the profile store, in that order; nothing is cached between calls.
     */
    public override fun get(): Any? {
        val dependencies = target as DependencySet?
        return Aggregate(
            dependencies!!.firstSource as DataSource?,
            dependencies.secondSource as DataSource?,
            dependencies.thirdSource as DataSource?,
            dependencies.fourthSource as DataSource?,
            dependencies.firstMapper as ItemMapper?,
            dependencies.secondMapper as ItemMapper?,
            dependencies.profileStore as ProfileStore?
        )
    }

    public override fun onPageSelected(position: Int) {
    }

    public override fun onPageScrolled(offset: Int, offsetPixels: Float) {
    }

    public override fun onPageDeselected(position: Int) {
    }

    /**
     * Handles binary elements for the Matroska state in target; ids 161 and 163 carry sample
     * blocks and run a header state machine, and the other listed ids copy raw bytes into track or
     * seek fields, while any unlisted id throws.
     */
    @Throws(ContainerParseException::class)
    public fun readEbmlBlock(id: Int, elementSize: Int, input: MediaInput?) {
        val ebmlReader = target as MatroskaState?
        val structReader = ebmlReader!!.varintReader
        val objectReader = ebmlReader.tracks
        val parcel = ebmlReader.seekEntryIdBytes
        val buffer = ebmlReader.scratch
        // The non-block ids are handled first; everything in this branch reads or skips exactly
        // elementSize bytes, with the one exception noted at id 165.
        if (id != 161 && id != 163) {
            // Block additions are only handled while a block header is done (state 2); in any
            // other state nothing is read here.
            if (id == 165) {
                if (ebmlReader.blockState == 2) {
                    val trackEntry: TrackInfo? = objectReader[ebmlReader.blockTrackNumber] as TrackInfo?
                    val additionalId: Int = ebmlReader.blockAdditionalId
                    val sampleQueue = ebmlReader.blockAdditionalData
                    if (additionalId == 4 && "V_VP9" == trackEntry!!.codecId) {
                        sampleQueue.reset(elementSize)
                        input!!.readFully(sampleQueue.data, 0, elementSize)
                        return
                    }
                    input!!.skipFully(elementSize)
                }
            } else if (id == 16877) {
                ebmlReader.assertInTrackEntry(id)
                val currentTrack: TrackInfo = ebmlReader.currentTrack
                val blockAddIdType: Int = currentTrack.blockAddIdType
                if (blockAddIdType == 1685485123 || blockAddIdType == 1685480259) {
                    currentTrack.dolbyVisionConfigBytes = ByteArray(elementSize)
                    input!!.readFully(currentTrack.dolbyVisionConfigBytes, 0, elementSize)
                } else {
                    input!!.skipFully(elementSize)
                }
            } else if (id == 16981) {
                ebmlReader.assertInTrackEntry(id)
                ebmlReader.currentTrack.sampleStrippedBytes = ByteArray(elementSize)
                input!!.readFully(ebmlReader.currentTrack.sampleStrippedBytes, 0, elementSize)
            } else if (id == 18402) {
                // The key bytes are read before assertInTrackEntry, so on a failed assertion the
                // input has already moved past the element.
                val encryptionKey = ByteArray(elementSize)
                input!!.readFully(encryptionKey, 0, elementSize)
                ebmlReader.assertInTrackEntry(id)
                ebmlReader.currentTrack.cryptoData = EncryptionData(1, encryptionKey, 0, 0)
            } else if (id == 21419) {
                // Right-aligns a value of up to four bytes in the zeroed buffer, so a two-byte
                // element is written at offset 2 with two zero bytes in front; a size above 4
                // would give a negative offset.
                Arrays.fill(parcel.data, 0.toByte())
                input!!.readFully(parcel.data, 4 - elementSize, elementSize)
                parcel.setPosition(0)
                ebmlReader.seekEntryId = parcel.readUnsignedInt().toInt()
            } else if (id == 25506) {
                ebmlReader.assertInTrackEntry(id)
                ebmlReader.currentTrack.codecPrivate = ByteArray(elementSize)
                input!!.readFully(ebmlReader.currentTrack.codecPrivate, 0, elementSize)
            } else if (id == 30322) {
                ebmlReader.assertInTrackEntry(id)
                ebmlReader.currentTrack.projectionData = ByteArray(elementSize)
                input!!.readFully(ebmlReader.currentTrack.projectionData, 0, elementSize)
            } else {
                // Only the listed ids may reach this method; an unknown binary id is treated as a
                // malformed container.
                throw ContainerParseException.malformedContainer(null, "Unexpected id: " + id)
            }
        } else {
            // blockState runs 0 (track number not yet read), 1 (track number read, header not
            // read), 2 (header parsed, samples being written); it lives on the shared state, so
            // the id 165 branch and later calls see the same phase.
            if (ebmlReader.blockState == 0) {
                // Reads the block's track number as a variable-length integer and records how many
                // bytes it took, because every size below subtracts that length from elementSize.
                ebmlReader.blockTrackNumber = structReader.readStruct(input, false, true, 8).toInt()
                ebmlReader.blockTrackNumberLength = structReader.length
                // The duration is reset at the start of each block so a value set by id 155 for an
                // earlier block is not carried over.
                ebmlReader.blockDurationUs = -9223372036854775807L
                ebmlReader.blockState = 1
                buffer.reset(0)
            }
            // Tracks are looked up by the number just read; a block for a track that was never
            // declared is skipped.
            val trackEntry: TrackInfo? = objectReader[ebmlReader.blockTrackNumber] as TrackInfo?
            if (trackEntry == null) {
                // The track number bytes were already consumed, so only the rest is skipped: an
                // element of 100 bytes with a 1-byte track number skips 99.
                input!!.skipFully(elementSize - ebmlReader.blockTrackNumberLength)
                ebmlReader.blockState = 0
                return
            }
            // the track must already have an output
            trackEntry.output!!
            // The header is three scratch bytes: two for the relative timecode and one flag byte;
            // laced blocks add a fourth byte holding the sample count minus one.
            if (ebmlReader.blockState == 1) {
                ebmlReader.readScratch(input, 3)
                // Bits 1 and 2 of the flag byte select the lacing: a flag byte of 0x86 gives (0x06
                // >> 1) = 3, EBML lacing, and 0x80 gives 0, no lacing.
                val lacingType: Int = (buffer.data[2].toInt() and 0x00000006) shr 1
                // Without lacing the block holds one sample that fills the rest of the element:
                // 100 bytes minus a 1-byte track number minus 3 header bytes gives 96.
                if (lacingType == 0) {
                    ebmlReader.blockSampleCount = 1
                    var sampleStartOffsets: IntArray? = ebmlReader.blockSampleSizes
                    if (sampleStartOffsets == null) {
                        sampleStartOffsets = IntArray(1)
                    } else if (sampleStartOffsets.size < 1) {
                        sampleStartOffsets = IntArray(Math.max(sampleStartOffsets.size * 2, 1))
                    }
                    ebmlReader.blockSampleSizes = sampleStartOffsets
                    sampleStartOffsets!![0] = elementSize - ebmlReader.blockTrackNumberLength - 3
                } else {
                    ebmlReader.readScratch(input, 4)
                    // The count byte is unsigned plus one, so 0x02 means three samples and 0xFF
                    // means 256.
                    ebmlReader.blockSampleCount = (buffer.data[3].toInt() and 0x000000FF) + 1
                    var sampleStartOffsets: IntArray? = ebmlReader.blockSampleSizes
                    if (sampleStartOffsets == null) {
                        sampleStartOffsets = IntArray(ebmlReader.blockSampleCount)
                    } else if (sampleStartOffsets.size < ebmlReader.blockSampleCount) {
                        // The size array is reused across blocks and only grows, to the larger of
                        // twice its length or the count needed, so a bigger array from an earlier
                        // block stays in place.
                        sampleStartOffsets = IntArray(Math.max(sampleStartOffsets.size * 2, ebmlReader.blockSampleCount))
                    }
                    ebmlReader.blockSampleSizes = sampleStartOffsets
                    if (lacingType == 2) {
                        // fixed-size lacing
                        val sampleSize: Int = (elementSize - ebmlReader.blockTrackNumberLength - 4) / ebmlReader.blockSampleCount
                        // Every sample gets the same share: 100 bytes, a 1-byte track number and 4
                        // header bytes leave 95, and 95 / 3 with integer division gives 31 each.
                        Arrays.fill(sampleStartOffsets, 0, ebmlReader.blockSampleCount, sampleSize)
                    } else if (lacingType == 1) {
                        // Xiph lacing
                        var byteIndex = 4
                        var sampleSizeSum = 0
                        // Each Xiph size except the last is a run of bytes added together until a
                        // byte below 255: the bytes 255, 10 give 265; byteIndex counts scratch
                        // bytes read so far, starting at 4 for the header.
                        for (sampleIndex in 0 until ebmlReader.blockSampleCount - 1) {
                            sampleStartOffsets!!.set(sampleIndex, 0)
                            do  {
                                ebmlReader.readScratch(input, ++byteIndex)
                                val lacedValue = buffer.data[byteIndex - 1].toInt() and 0x000000FF
                                sampleStartOffsets.set(sampleIndex, sampleStartOffsets.get(sampleIndex) + lacedValue)
                            } while (lacedValue == 0xff)
                            sampleSizeSum += sampleStartOffsets.get(sampleIndex)
                        }
                        // The last size is what remains: with elementSize 600, a 1-byte track
                        // number, sizes 265 and 20 and byteIndex 7 it is 600 - 1 - 7 - 285 = 307.
                        sampleStartOffsets!!.set(ebmlReader.blockSampleCount - 1, elementSize - ebmlReader.blockTrackNumberLength - byteIndex - sampleSizeSum)
                    } else {
                        if (lacingType != 3) {
                            throw ContainerParseException.malformedContainer(null, "Unexpected lacing value: " + lacingType)
                        }
                        // EBML lacing
                        var byteIndex = 4
                        var sampleSizeSum = 0
                        // EBML lacing gives the first size as a plain varint and each later one as
                        // a signed change from the size before it; readIndex points just past the
                        // varint's first byte.
                        for (sampleIndex in 0 until ebmlReader.blockSampleCount - 1) {
                            sampleStartOffsets!!.set(sampleIndex, 0)
                            var readIndex = byteIndex + 1
                            ebmlReader.readScratch(input, readIndex)
                            // A first byte of zero has no length marker bit, so the varint length
                            // cannot be found.
                            if (buffer.data[byteIndex].toInt() == 0) {
                                throw ContainerParseException.malformedContainer(null, "No valid varint length mask found")
                            }
                            var lacedSize = 0L
                            var lacedValueEnd = readIndex
                            var maskIndex = 0
                            // The highest set bit of the first byte gives the length: bit 7 means
                            // one byte, bit 6 two bytes, and so on; the marker bit is masked off
                            // and the following bytes are appended eight bits at a time.
                            while (maskIndex < 8) {
                                val lengthMask = 1 shl 7 - maskIndex
                                if (buffer.data[byteIndex].toInt() and lengthMask != 0) {
                                    lacedValueEnd = readIndex + maskIndex
                                    ebmlReader.readScratch(input, lacedValueEnd)
                                    lacedSize = (buffer.data[byteIndex].toInt() and 0x000000FF and lengthMask.inv()).toLong()
                                    while (readIndex < lacedValueEnd) {
                                        lacedSize = lacedSize shl 8 or (buffer.data[readIndex].toInt() and 0x000000FF).toLong()
                                        readIndex++
                                    }
                                    // Later sizes are stored with an offset of 2^(7n+6) - 1, n
                                    // being the extra byte count: the single byte 0xBF gives 63 -
                                    // 63 = 0, and 0xC4 gives 68 - 63 = 5.
                                    if (sampleIndex > 0) {
                                        lacedSize -= (1L shl maskIndex * 7 + 6) - 1L
                                    }
                                    break
                                }
                                maskIndex++
                            }
                            // The decoded value must fit in an Int before it is used as a size or
                            // as a difference from one.
                            if (lacedSize < -2147483648L || lacedSize > 2147483647L) {
                                throw ContainerParseException.malformedContainer(null, "EBML lacing sample size out of range.")
                            }
                            var sampleSize = lacedSize.toInt()
                            // Adds the previous size to the difference: a first size of 100 (bytes
                            // 0x40 0x64) followed by 0xC4 gives a second size of 105.
                            if (sampleIndex != 0) {
                                sampleSize += sampleStartOffsets.get(sampleIndex - 1)
                            }
                            sampleStartOffsets.set(sampleIndex, sampleSize)
                            sampleSizeSum += sampleSize
                            byteIndex = lacedValueEnd
                        }
                        // As with Xiph lacing, the last sample takes the bytes left after the
                        // track number, the lacing header and the earlier sizes.
                        sampleStartOffsets!!.set(ebmlReader.blockSampleCount - 1, elementSize - ebmlReader.blockTrackNumberLength - byteIndex - sampleSizeSum)
                    }
                }
                // The first header byte keeps its sign when shifted, so the relative timecode is a
                // signed 16-bit value: bytes 0xFF 0xFE give -2 before scaling.
                val sampleTimeUs: Long = ebmlReader.scaleTimecodeToUs((buffer.data[0].toInt() shl 8 or (buffer.data[1].toInt() and 0x000000FF)).toLong())
                ebmlReader.blockTimeUs = ebmlReader.clusterTimecodeUs + sampleTimeUs
                // Every block of a type-2 track counts as a keyframe; for other tracks, only id
                // 163 blocks with flag bit 0x80 set do.
                val keyframe: Boolean = if (trackEntry.type == 2 || id == 163 && buffer.data[2].toInt() and 0x00000080 == 128) true else false
                ebmlReader.blockFlags = if (keyframe) 1 else 0
                ebmlReader.blockState = 2
                ebmlReader.blockSampleIndex = 0
            }
            // For id 163 each sample is written and committed at once, spaced by the track's
            // default duration in nanoseconds divided by 1000: with 20,000,000 ns the third sample
            // is 40,000 µs after blockTimeUs.
            if (id == 163) {
                while (ebmlReader.blockSampleIndex < ebmlReader.blockSampleCount) {
                    val sampleBlockBytesWritten: Int = ebmlReader.writeSampleData(input, trackEntry, ebmlReader.blockSampleSizes[ebmlReader.blockSampleIndex], false)
                    // The sample index advances only after the commit, and it is kept on the
                    // shared state rather than in a local variable.
                    ebmlReader.commitSampleToOutput(trackEntry, ebmlReader.blockTimeUs + ebmlReader.blockSampleIndex * trackEntry.defaultSampleDurationNs / 1000, ebmlReader.blockFlags, sampleBlockBytesWritten, 0)
                    ebmlReader.blockSampleIndex++
                }
                // Returning to state 0 means the next block element starts again with its track
                // number.
                ebmlReader.blockState = 0
            } else {
                // For id 161 samples are written but not committed here, each entry of
                // blockSampleSizes is replaced by the byte count written, and blockState stays 2,
                // which lets id 165 additions be read for this block.
                while (ebmlReader.blockSampleIndex < ebmlReader.blockSampleCount) {
                    val sampleSizes = ebmlReader.blockSampleSizes
                    sampleSizes[ebmlReader.blockSampleIndex] = ebmlReader.writeSampleData(input, trackEntry, sampleSizes[ebmlReader.blockSampleIndex], true)
                    ebmlReader.blockSampleIndex++
                }
            }
        }
    }

    /**
     * Handles integer elements: some ids only check that the value is one this parser accepts and
     * throw otherwise, track fields first require assertInTrackEntry, cue fields require
     * assertInCues, and unknown ids are ignored.
     */
    @Throws(ContainerParseException::class)
    public fun readEbmlIntegerElement(id: Int, value: Long) {
        val ebmlReader = target as MatroskaState?
        when (id) {
            // Each check of this kind leaves the state untouched and throws for any value it does
            // not accept.
            20529 -> {
                if (value != 0L) {
                    throw ContainerParseException.malformedContainer(null, "ContentEncodingOrder " + value + " not supported")
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformedContainer(null, "ContentEncodingScope " + value + " not supported")
                }
            }

            131 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.type = value.toInt()
            }

            136 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.flagDefault = value == 1L
            }

            155 -> {
                ebmlReader!!.blockDurationUs = ebmlReader!!.scaleTimecodeToUs(value)
            }

            159 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.width = value.toInt()
            }

            // Every cue time is scaled to microseconds and appended in the order the elements
            // arrive.
            179 -> {
                ebmlReader!!.assertInCues(id)
                ebmlReader!!.cueTimesUs.add(ebmlReader!!.scaleTimecodeToUs(value))
            }

            186 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.height = value.toInt()
            }

            215 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.number = value.toInt()
            }

            231 -> {
                ebmlReader!!.clusterTimecodeUs = ebmlReader!!.scaleTimecodeToUs(value)
            }

            238 -> {
                ebmlReader!!.blockAdditionalId = value.toInt()
            }

            // Only the first cluster position of each cue point is appended; later ones are
            // ignored while seenClusterPositionForCurrentCuePoint stays true.
            241 -> {
                if (!ebmlReader!!.seenClusterPositionForCurrentCuePoint) {
                    ebmlReader!!.assertInCues(id)
                    ebmlReader!!.cueClusterPositions.add(value)
                    ebmlReader!!.seenClusterPositionForCurrentCuePoint = true
                }
            }

            251 -> {
                ebmlReader!!.blockHasReferenceBlock = true
            }

            16871 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ContainerParseException.malformedContainer(null, "ContentCompAlgo " + value + " not supported")
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ContainerParseException.malformedContainer(null, "DocTypeReadVersion " + value + " not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformedContainer(null, "EBMLReadVersion " + value + " not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ContainerParseException.malformedContainer(null, "ContentEncAlgo " + value + " not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformedContainer(null, "AESSettingsCipherMode " + value + " not supported")
                }
            }

            // The stored value is relative, so the segment content start is added to get an
            // absolute position.
            21420 -> {
                ebmlReader!!.seekEntryPosition = value + ebmlReader!!.segmentContentPosition
            }

            // Maps the stored stereo code 0, 1, 3 and 15 to 0, 2, 1 and 3; any other value leaves
            // the track's previous mode in place.
            21432 -> {
                val stereoMode: Int = value.toInt()
                ebmlReader!!.assertInTrackEntry(id)
                if (stereoMode == 0) {
                    ebmlReader!!.currentTrack.stereoMode = 0
                } else if (stereoMode == 1) {
                    ebmlReader!!.currentTrack.stereoMode = 2
                } else if (stereoMode == 3) {
                    ebmlReader!!.currentTrack.stereoMode = 1
                } else if (stereoMode == 15) {
                    ebmlReader!!.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.hasColorInfo = true
                ebmlReader!!.currentTrack.bitsPerChannel = value.toInt()
            }

            21998 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.codecDelayNs = value
            }

            22203 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> {
                ebmlReader!!.discardPaddingNs = value
            }

            30321 -> {
                ebmlReader!!.assertInTrackEntry(id)
                val projectionType: Int = value.toInt()
                if (projectionType == 0) {
                    ebmlReader!!.currentTrack.projectionType = 0
                } else if (projectionType == 1) {
                    ebmlReader!!.currentTrack.projectionType = 1
                } else if (projectionType == 2) {
                    ebmlReader!!.currentTrack.projectionType = 2
                } else if (projectionType == 3) {
                    ebmlReader!!.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            // Stores the raw timecode scale; ids 155, 179, 231 and the block timecode in
            // readEbmlBlock are converted with scaleTimecodeToUs.
            2807729 -> {
                ebmlReader!!.timecodeScale = value
            }

            // Swaps the codes: 1 becomes 2 and 2 becomes 1, while any other value keeps the
            // previous range.
            21945 -> {
                ebmlReader!!.assertInTrackEntry(id)
                if (value.toInt() == 1) {
                    ebmlReader!!.currentTrack.colorRange = 2
                } else if (value.toInt() == 2) {
                    ebmlReader!!.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                ebmlReader!!.assertInTrackEntry(id)
                val colorTransfer: Int = ColorMapping.colorTransferFromIso(value.toInt())
                // -1 means no mapping exists, and the track keeps its previous colorTransfer.
                if (colorTransfer != -1) {
                    ebmlReader!!.currentTrack.colorTransfer = colorTransfer
                }
            }

            // Marks the track as having color info even when no color space mapping exists and
            // colorSpace stays unchanged.
            21947 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.hasColorInfo = true
                val colorSpace: Int = ColorMapping.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    ebmlReader!!.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                ebmlReader!!.assertInTrackEntry(id)
                ebmlReader!!.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            else -> {
            }
        }
    }

    /**
     * Accepts only format 15 and delegates to the EAN-13 encoder in target; the other arguments
     * are passed on unchanged.
     */
    public override fun encode(contents: String?, format: Int, width: Int, height: Int, hints: EnumMap<*, *>?): BitGrid? {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + a_2.w(format))
        }
        // Prefixing "0" turns a 12-digit UPC-A code into the 13-digit EAN-13 form of the same
        // code.
        return (target as Ean13Encoder?)!!.encode("0" + contents, 8, width, height, hints)
    }

    /**
     * Loads a playlist page through the loader's repository and keeps only playlist items that
     * have content; limit and offset go to the repository, with authorId and forceRefresh, in the
     * order it expects.
     */
    public suspend fun fetchFilteredPlaylist(limit: Int, offset: Int, authorId: Long, forceRefresh: Boolean): Result? {
        val playlistLoader = target as PlaylistLoader?
        val repository = playlistLoader!!.repository
        // safeCall wraps the repository call, so errors come back as a Result here instead of
        // escaping this method.
        val result = AppUtils.safeCall { repository.getPlaylist(authorId, forceRefresh, limit, offset) }
        when (result) {
            is Success -> {
                val entity = result.data as PlaylistEntity
                val items = entity.page.items
                    .filterIsInstance<PlaylistItem>()
                    .filter { it.content != null }
                // A page whose items were all filtered out is reported as EMPTY, even if the
                // page's total is above zero.
                if (items.isEmpty()) {
                    return Failure(ErrorInfo.EMPTY)
                }
                // Cursor and total come from the unfiltered page, so the total can be larger than
                // the items returned.
                val page = entity.page
                return Success(PaginatedEntity(items, page.cursor, page.total))
            }

            is Failure -> {
                return Failure(result.error)
            }

            else -> {
                // Any Result that is neither Success nor Failure is not expected here and throws.
                throw UnexpectedResultException(11)
            }
        }
    }

    /**
     * Reads the install referrer through the client in target, stores it when it matches, marks
     * the referrer as updated, then ends the connection; type selects the path.
     */
    public fun sendInstallReferrer(type: Int) {
        val client = target as ReferrerClient?
        if (CrashReporter.isShielded(this)) {
            return
        }
        try {
            // Type 0 reads the details; type 2 only records that the referrer was handled; any
            // other type just ends the connection.
            if (type == 0) {
                val referrerDetails: ReferrerDetails
                // A RemoteException returns at once, so the referrer is not marked as updated and
                // endConnection is not called.
                try {
                    referrerDetails = client!!.getReferrerDetails()
                } catch (e: RemoteException) {
                    return
                }
                val referrer: String? = referrerDetails.installReferrer
                // The substring checks are case-sensitive, and the referrer is stored only when
                // InstallReferrerStore is not shielded; a failed write is reported against that
                // class and the flag is still set.
                if (referrer != null && (referrer.contains("fb", false) || referrer.contains("facebook", false))
                    && !CrashReporter.isShielded(InstallReferrerStore::class.java)) {
                    try {
                        val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        sharedPreferences.edit().putString("install_referrer", referrer).apply()
                    } catch (t: Throwable) {
                        CrashReporter.reportCrash(InstallReferrerStore::class.java, t)
                    }
                }
                // The updated flag is set whether or not a referrer was stored; apply queues the
                // write without waiting for it.
                val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
            } else if (type == 2) {
                val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
            }
            // Errors from endConnection are dropped so they do not reach the outer handler.
            try {
                client!!.endConnection()
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            // Any other failure is reported against this instance instead of being thrown to the
            // caller.
            CrashReporter.reportCrash(this, t)
        }
    }

    /**
     * Picks the transform by settings_version and runs it with the JsonTransform in target; a
     * missing version makes getInt throw JSONException.
     */
    @Throws(JSONException::class)
    public fun parseSettings(settingsJson: JSONObject?): SettingsResult? {
        val settingsVersion = settingsJson!!.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets the V3 transform; any other version logs an error and falls back to
        // the default transform.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null)
            transform = DefaultSettingsTransform(22)
        } else {
            transform = SettingsV3Transform(22)
        }
        return transform.parse(target as JsonTransform?, settingsJson)
    }

    /**
     * Each run calls onComplete on the Completer in target, so running it twice completes twice.
     */
    public override fun run() {
        (target as Completer?)!!.onComplete()
    }

    /**
     * Only role 18 has its own text, built by the gauge builder from this class's simple name;
     * other roles use the default Object text.
     */
    public override fun toString(): String {
        when (kind) {
            18 -> {
                return (target as GaugeBuilderState?)!!.describe(javaClass.getSimpleName())
            }

            else -> {
                return super.toString()
            }
        }
    }
}
