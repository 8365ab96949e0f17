/*
 * Rebuilds app objects from an Android Parcel and makes arrays for them, with the integer given at
 * construction choosing one of thirty layouts: 0 through 28, plus one shared by every other value.
 * Most layouts read a header value that marks where the object ends. They then loop over tagged
 * fields, match the low 16 bits of each tag against known field ids, hand each read to ParcelUtils
 * and skip unknown ids, and finally check the end was reached before calling the constructor. A
 * few layouts read fixed positional values with no header, and several read one string and parse
 * it, turning the parse failure into a RuntimeException. createFromParcel and newArray must map
 * each number to the same type, or arrays made by newArray cannot hold the objects
 * createFromParcel returns.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.intent.ActivityResultInfo
import app.intent.ApplyAlarmPreferencesContinuation
import app.model.AppLogger
import app.model.BlazeStoriesFragment
import app.model.BlazeWidgetContext
import app.model.BottomStackClickListener
import app.model.CampaignCache
import app.model.CampaignHolder
import app.model.CampaignView
import app.model.Circuit
import app.model.Cohort
import app.model.ConversationRecord
import app.model.CtaFitLayoutListener
import app.model.CtaLayoutListener
import app.model.ChannelKind
import app.model.ErrorSeverity
import app.model.ErrorSource
import app.model.EventBatch
import app.model.EventCategory
import app.model.EventKind
import app.model.EventKind2
import app.model.EventTag
import app.model.EventType
import app.model.HeldCampaign
import app.model.InAppCampaign
import app.model.InvalidCodeException
import app.model.InvalidEventTagException
import app.model.ItemPostRunnable
import app.model.KeyListener
import app.model.LinkPreview
import app.model.ModalContentState
import app.model.OptInState
import app.model.PlayerItem
import app.model.PlayerItemViewHolder
import app.model.ProgressReport
import app.model.PushPayload
import app.model.RiderEntity
import app.model.ScheduleTiming
import app.model.ScreenState
import app.model.SeekBarListener
import app.model.SignInViewModel
import app.model.TaskRecord
import app.model.TrackingEvent
import app.model.UrlBuilder
import app.model.WidgetConfig
import app.util.ParcelUtils
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.internal.fido.zzgx

// One creator shared by several parcelable types; [type] selects which type is read and which array is made.
class MultiTypeCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Reads one object starting at the parcel's current position and leaves the position just past
     * it. The branch depends only on type, never on what the parcel holds. A parcel written in one
     * layout but read with another type is misread field by field or fails in a ParcelUtils check.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            var bundle_val: Bundle? = null
            // The returned value is compared with dataPosition in the loop below, so it acts as an
            // absolute end offset in the parcel, not as a byte count of this object.
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            // Each branch inside must consume exactly its own field, so that the next readInt
            // lands on the following tag. A branch that reads too little or too much shifts every
            // later tag.
            while (parcel.dataPosition() < _packedSize) {
                // toChar keeps only the low 16 bits of the tag, so a tag of 0x00080001 matches
                // field 1. The full int is still passed to the read call.
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    // If field 1 never appears, bundle_val stays null. If it appears twice, the
                    // later read wins.
                    1.toChar() -> bundle_val = ParcelUtils.readBundle(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            // This must run after the loop so it sees the final position. It compares that
            // position with the end offset read by readObjectHeader.
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Passes null when no field 1 was found, so the constructor must accept a missing
            // Bundle.
            ContextState(bundle_val)
        }
        // Positional layout with no header and no tags, so the order of the reads below must match
        // the writer exactly.
        1 -> {
            val requestCode_val: Int = parcel.readInt()
            // The int read first is a presence flag. 0 gives a null Intent, and any other value,
            // such as 1, means an Intent follows and is built by Intent.CREATOR. The flag is
            // always consumed, even when no Intent follows.
            val data_val: Intent? = if (parcel.readInt() != 0) android.content.Intent.CREATOR.createFromParcel(parcel) else null
            ActivityResultInfo(requestCode_val, data_val)
        }
        2 -> {
            // The class loader of IntentSender is used to resolve the stored class. The !! turns a
            // null entry into a NullPointerException here, unlike the Intent on the next line,
            // which may be null.
            val intentSender_val = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val intent_val = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            // alarmId and broadcastId are plain ints in fixed order, so swapping these two lines
            // would silently swap the values.
            val alarmId_val: Int = parcel.readInt()
            val broadcastId_val: Int = parcel.readInt()
            ApplyAlarmPreferencesContinuation(intentSender_val, intent_val, alarmId_val, broadcastId_val)
        }
        3 -> {
            // The stored form is a single string, which may be null if the writer wrote null. It
            // is handed to ChannelKind.parse as is.
            val s = parcel.readString()
            // InvalidCodeException is rethrown inside a RuntimeException that keeps it as the
            // cause. The parsed result itself is returned as the object.
            try { ChannelKind.parse(s) } catch (e: InvalidCodeException) { throw RuntimeException(e) }
        }
        4 -> {
            // Stays false when field 1 is absent, so a missing field and a written false cannot be
            // told apart.
            var editing_val: Boolean = false
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> editing_val = ParcelUtils.readBoolean(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            UrlBuilder(editing_val)
        }
        5 -> {
            // Defaults to 0L when field 1 never appears, so a missing id and a written zero look
            // the same to EventCategory.
            var id_val: Long = 0L
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> id_val = ParcelUtils.readLong(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            EventCategory(id_val)
        }
        6 -> {
            // Same single-boolean layout as type 7 below. Only the constructed class differs, so
            // both must be changed together if the field layout changes.
            var visible_val: Boolean = false
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> visible_val = ParcelUtils.readBoolean(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            OptInState(visible_val)
        }
        7 -> {
            // Same layout as type 6, building PlayerItem instead of OptInState.
            var visible_val: Boolean = false
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> visible_val = ParcelUtils.readBoolean(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            PlayerItem(visible_val)
        }
        8 -> {
            // A missing field 1 or a stored null string both leave breadcrumb_val null.
            var breadcrumb_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> breadcrumb_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            AppLogger(breadcrumb_val)
        }
        9 -> {
            // Four fields with ids 1 to 4. The three byte arrays stay null unless their field
            // appears, and threshold stays 0.
            var primary_val: ByteArray? = null
            var secondary_val: ByteArray? = null
            var tertiary_val: ByteArray? = null
            var threshold_val: Int = 0
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> primary_val = ParcelUtils.readByteArray(_field, parcel)
                    2.toChar() -> secondary_val = ParcelUtils.readByteArray(_field, parcel)
                    3.toChar() -> tertiary_val = ParcelUtils.readByteArray(_field, parcel)
                    4.toChar() -> threshold_val = ParcelUtils.readIntField(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Null arrays are passed on as null without calling zzgx.zzl. A present array is
            // passed with its whole range, from 0 to its size, so an empty array gives the call
            // zzl(it, 0, 0).
            BottomStackClickListener(
                primary_val?.let { zzgx.zzl(it, 0, it.size) },
                secondary_val?.let { zzgx.zzl(it, 0, it.size) },
                tertiary_val?.let { zzgx.zzl(it, 0, it.size) },
                threshold_val
            )
        }
        10 -> {
            // Field 1 is decoded by hand here rather than through a ParcelUtils array reader.
            var orphans_val: Array<ByteArray?>? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> {
                        // The field's byte length is read first, and the position just after it is
                        // kept so the read can jump to the field's end afterwards.
                        val _length = ParcelUtils.readSize(_field, parcel)
                        val _position = parcel.dataPosition()
                        // With length 0 nothing follows, so the loop moves straight to the next
                        // tag from the current position.
                        if (_length == 0) {
                            // An empty field yields no array
                            orphans_val = null
                            continue
                        }
                        // The body starts with an element count. A negative count makes
                        // arrayOfNulls throw, and a count of 0 yields an empty, non-null array.
                        val _count = parcel.readInt()
                        val _array = arrayOfNulls<ByteArray>(_count)
                        for (_i in 0 until _count) {
                            // createByteArray reads one length-prefixed array per slot. A slot can
                            // come back null, which is why the elements are ByteArray?.
                            _array[_i] = parcel.createByteArray()
                        }
                        orphans_val = _array
                        // Jumps to the recorded start plus the declared length, whatever the inner
                        // reads consumed. For example, start 120 and length 36 resume at 156,
                        // which keeps later tags aligned.
                        parcel.setDataPosition(_position + _length)
                    }
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            ProgressReport(orphans_val)
        }
        11 -> {
            // Thirteen fields with ids 2 to 14. Id 1 has no branch, so it falls through to
            // skipField like any unknown id.
            var whom_val: ScheduleTiming? = null
            var profile_val: CampaignView? = null
            var key_val: ByteArray? = null
            var tags_val: ArrayList<ErrorSource>? = null
            // Double? stays null unless field 6 appears. The same holds for parity_val and field
            // 9, so the constructor receives null for absent numbers, not 0.
            var startedAt_val: Double? = null
            var cues_val: ArrayList<ErrorSeverity>? = null
            var campus_val: Circuit? = null
            var parity_val: Int? = null
            var engine_val: Cohort? = null
            var weather_val: String? = null
            var priceRange_val: HeldCampaign? = null
            var remark_val: String? = null
            var tip_val: ResultReceiver? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    // Nested objects use the (parcel, field, creator) argument order, while
                    // primitive and string reads use (field, parcel). Keep the order matching each
                    // helper when adding fields.
                    2.toChar() -> whom_val = ParcelUtils.readParcelable(parcel, _field, ScheduleTiming.CREATOR)
                    3.toChar() -> profile_val = ParcelUtils.readParcelable(parcel, _field, CampaignView.CREATOR)
                    4.toChar() -> key_val = ParcelUtils.readByteArray(_field, parcel)
                    // Each element of the list is built by ErrorSource.CREATOR. cues_val on field
                    // 7 uses ErrorSeverity.CREATOR the same way.
                    5.toChar() -> tags_val = ParcelUtils.readTypedArrayList(parcel, _field, ErrorSource.CREATOR)
                    6.toChar() -> startedAt_val = ParcelUtils.readNullableDouble(_field, parcel)
                    7.toChar() -> cues_val = ParcelUtils.readTypedArrayList(parcel, _field, ErrorSeverity.CREATOR)
                    8.toChar() -> campus_val = ParcelUtils.readParcelable(parcel, _field, Circuit.CREATOR)
                    9.toChar() -> parity_val = ParcelUtils.readNullableInt(_field, parcel)
                    10.toChar() -> engine_val = ParcelUtils.readParcelable(parcel, _field, Cohort.CREATOR)
                    11.toChar() -> weather_val = ParcelUtils.readString(_field, parcel)
                    12.toChar() -> priceRange_val = ParcelUtils.readParcelable(parcel, _field, HeldCampaign.CREATOR)
                    13.toChar() -> remark_val = ParcelUtils.readString(_field, parcel)
                    14.toChar() -> tip_val = ParcelUtils.readParcelable(parcel, _field, ResultReceiver.CREATOR)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Arguments follow field-id order, 2 through 14. A new field must be added both in the
            // when block and at its place here.
            ConversationRecord(whom_val, profile_val, key_val, tags_val, startedAt_val, cues_val, campus_val, parity_val, engine_val, weather_val, priceRange_val, remark_val, tip_val)
        }
        12 -> {
            // Eight kept fields with ids 1 to 8.
            var title_val: String? = null
            var description_val: String? = null
            var imgUrlBytes_val: ByteArray? = null
            var payload_val: PushPayload? = null
            var deepLink_val: BlazeWidgetContext? = null
            var activity_val: EventType? = null
            var trigger_val: EventKind2? = null
            var lastRunAt_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    // Strings, byte arrays and nested objects all stay null when their id is
                    // absent.
                    1.toChar() -> title_val = ParcelUtils.readString(_field, parcel)
                    2.toChar() -> description_val = ParcelUtils.readString(_field, parcel)
                    3.toChar() -> imgUrlBytes_val = ParcelUtils.readByteArray(_field, parcel)
                    4.toChar() -> payload_val = ParcelUtils.readParcelable(parcel, _field, PushPayload.CREATOR)
                    5.toChar() -> deepLink_val = ParcelUtils.readParcelable(parcel, _field, BlazeWidgetContext.CREATOR)
                    6.toChar() -> activity_val = ParcelUtils.readParcelable(parcel, _field, EventType.CREATOR)
                    7.toChar() -> trigger_val = ParcelUtils.readParcelable(parcel, _field, EventKind2.CREATOR)
                    8.toChar() -> lastRunAt_val = ParcelUtils.readString(_field, parcel)
                    // Field 9 is read but not used
                    9.toChar() -> ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Takes the eight values in field-id order, 1 to 8. Nothing read for field 9 reaches
            // the object.
            TaskRecord(title_val, description_val, imgUrlBytes_val, payload_val, deepLink_val, activity_val, trigger_val, lastRunAt_val)
        }
        13 -> {
            // Ids start at 2. A tag with id 1 is skipped.
            var sourceIp_val: String? = null
            var sessionToken_val: ByteArray? = null
            var cancelables_val: ArrayList<Transport>? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> sourceIp_val = ParcelUtils.readString(_field, parcel)
                    3.toChar() -> sessionToken_val = ParcelUtils.readByteArray(_field, parcel)
                    // The list elements are built by Transport.CREATOR from the fido common
                    // package.
                    4.toChar() -> cancelables_val = ParcelUtils.readTypedArrayList(parcel, _field, Transport.CREATOR)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            ErrorSeverity(sourceIp_val, sessionToken_val, cancelables_val)
        }
        14 -> {
            // code_val may end up null, but domain_val may not: see the constructor call below.
            var code_val: String? = null
            var domain_val: Int? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> code_val = ParcelUtils.readString(_field, parcel)
                    3.toChar() -> domain_val = ParcelUtils.readNullableInt(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // The !! makes field 3 required. If it is absent, or readNullableInt yields null, this
            // throws NullPointerException after the fully-read check has passed.
            ErrorSource(code_val, domain_val!!)
        }
        15 -> {
            // Eleven fields with ids 2 to 12. The numeric ones are nullable wrappers that stay
            // null when absent.
            var interceptorBytes_val: ByteArray? = null
            var engagementRate_val: Double? = null
            var lang_val: String? = null
            var info_val: ArrayList<ErrorSeverity>? = null
            var mission_val: Int? = null
            var unites_val: Cohort? = null
            var focus_val: String? = null
            var notice_val: HeldCampaign? = null
            var elapsed_ms_val: Long? = null
            var durationBytes_val: String? = null
            var depot_val: ResultReceiver? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> interceptorBytes_val = ParcelUtils.readByteArray(_field, parcel)
                    3.toChar() -> engagementRate_val = ParcelUtils.readNullableDouble(_field, parcel)
                    4.toChar() -> lang_val = ParcelUtils.readString(_field, parcel)
                    // ErrorSeverity is also the type built by layout 13, so its elements come from
                    // ErrorSeverity.CREATOR.
                    5.toChar() -> info_val = ParcelUtils.readTypedArrayList(parcel, _field, ErrorSeverity.CREATOR)
                    6.toChar() -> mission_val = ParcelUtils.readNullableInt(_field, parcel)
                    7.toChar() -> unites_val = ParcelUtils.readParcelable(parcel, _field, Cohort.CREATOR)
                    8.toChar() -> focus_val = ParcelUtils.readString(_field, parcel)
                    9.toChar() -> notice_val = ParcelUtils.readParcelable(parcel, _field, HeldCampaign.CREATOR)
                    // Read as Long?, so an absent field 10 gives null, not 0.
                    10.toChar() -> elapsed_ms_val = ParcelUtils.readNullableLong(_field, parcel)
                    11.toChar() -> durationBytes_val = ParcelUtils.readString(_field, parcel)
                    12.toChar() -> depot_val = ParcelUtils.readParcelable(parcel, _field, ResultReceiver.CREATOR)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Arguments follow field-id order, 2 through 12.
            ScreenState(interceptorBytes_val, engagementRate_val, lang_val, info_val, mission_val, unites_val, focus_val, notice_val, elapsed_ms_val, durationBytes_val, depot_val)
        }
        16 -> {
            // Three optional strings with ids 2 to 4. Each stays null if its field is missing.
            var viewTag_val: String? = null
            var eventKindTag_val: String? = null
            var briefTag_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> viewTag_val = ParcelUtils.readString(_field, parcel)
                    3.toChar() -> eventKindTag_val = ParcelUtils.readString(_field, parcel)
                    4.toChar() -> briefTag_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            ScheduleTiming(viewTag_val, eventKindTag_val, briefTag_val)
        }
        17 -> {
            // Same string-then-parse pattern as type 3, but here the caught type is EventKind.
            val s = parcel.readString()
            // Only an EventKind thrown by parse is wrapped. Anything else thrown propagates
            // unchanged.
            try { KeyListener.parse(s) } catch (e: EventKind) { throw RuntimeException(e) }
        }
        18 -> {
            // Fields 2 to 5 are read in this order, but the constructor below takes them in a
            // different order.
            var rawBytes_val: ByteArray? = null
            var viewTag_val: String? = null
            var eventKindTag_val: String? = null
            var actionLabel_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> rawBytes_val = ParcelUtils.readByteArray(_field, parcel)
                    3.toChar() -> viewTag_val = ParcelUtils.readString(_field, parcel)
                    4.toChar() -> eventKindTag_val = ParcelUtils.readString(_field, parcel)
                    5.toChar() -> actionLabel_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // rawBytes comes from field 2 but is passed last. The three strings come first, in
            // field order 3, 4, 5.
            CampaignView(viewTag_val, eventKindTag_val, actionLabel_val, rawBytes_val)
        }
        19 -> {
            // Unlike types 3, 17, 21, 23 and 25, this branch does not hand a null string to the
            // parser.
            val s = parcel.readString()
            // A null read becomes an empty string before SeekBarListener.label is called.
            // SignInViewModel failures are rewrapped in RuntimeException.
            try { SeekBarListener.label(s ?: "") } catch (e: SignInViewModel) { throw RuntimeException(e) }
        }
        20 -> {
            // One optional string on field 1.
            var url_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> url_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            PlayerItemViewHolder(url_val)
        }
        21 -> {
            // Same string-then-parse pattern. Failures of type CtaFitLayoutListener are wrapped
            // with the original as cause.
            val s = parcel.readString()
            try { CampaignHolder.parse(s) } catch (e: CtaFitLayoutListener) { throw RuntimeException(e) }
        }
        22 -> {
            // Ids 2 and 3. Either may be absent and is then passed as null.
            var id_val: String? = null
            var label_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    2.toChar() -> id_val = ParcelUtils.readString(_field, parcel)
                    3.toChar() -> label_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            Cohort(id_val, label_val)
        }
        23 -> {
            // String-then-parse pattern with InvalidEventTagException as the wrapped failure.
            val s = parcel.readString()
            try { EventTag.parse(s) } catch (e: InvalidEventTagException) { throw RuntimeException(e) }
        }
        24 -> {
            // Single boolean on field 1, defaulting to false.
            var testing_val: Boolean = false
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> testing_val = ParcelUtils.readBoolean(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            CtaLayoutListener(testing_val)
        }
        25 -> {
            // String-then-parse pattern. CampaignCache is the caught type and is rewrapped.
            val s = parcel.readString()
            try { ModalContentState.parse(s) } catch (e: CampaignCache) { throw RuntimeException(e) }
        }
        26 -> {
            // One typed list on field 1, with each element built by EventBatch.CREATOR.
            var urls_val: ArrayList<EventBatch>? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> urls_val = ParcelUtils.readTypedArrayList(parcel, _field, EventBatch.CREATOR)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            BlazeStoriesFragment(urls_val)
        }
        27 -> {
            // rule is an Int, but both indexes are kept as Short and default to 0 when absent.
            var rule_val: Int = 0
            var initialSlideIndex_val: Short = 0
            var topicIndex_val: Short = 0
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> rule_val = ParcelUtils.readIntField(_field, parcel)
                    2.toChar() -> {
                        // The field is checked against a size of 4 bytes, the width of the Int
                        // that readInt consumes next.
                        ParcelUtils.enforceReadSize(parcel, _field, 4)
                        // toShort keeps the low 16 bits. For example, 70000 becomes 4464 and 40000
                        // becomes -25536, so values outside -32768..32767 do not survive.
                        initialSlideIndex_val = parcel.readInt().toShort()
                    }
                    3.toChar() -> {
                        // Same 4-byte check and truncation as field 2.
                        ParcelUtils.enforceReadSize(parcel, _field, 4)
                        topicIndex_val = parcel.readInt().toShort()
                    }
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Arguments follow field order: rule, initialSlideIndex, topicIndex.
            EventBatch(rule_val, initialSlideIndex_val, topicIndex_val)
        }
        28 -> {
            // Five fields with ids 1 to 5, four of them nested objects built by their own CREATOR.
            var sub_category_val: BlazeStoriesFragment? = null
            var deep_link_val: LinkPreview? = null
            var event_type_val: InAppCampaign? = null
            var filters_val: ItemPostRunnable? = null
            var name_val: String? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    1.toChar() -> sub_category_val = ParcelUtils.readParcelable(parcel, _field, BlazeStoriesFragment.CREATOR)
                    2.toChar() -> deep_link_val = ParcelUtils.readParcelable(parcel, _field, LinkPreview.CREATOR)
                    3.toChar() -> event_type_val = ParcelUtils.readParcelable(parcel, _field, InAppCampaign.CREATOR)
                    4.toChar() -> filters_val = ParcelUtils.readParcelable(parcel, _field, ItemPostRunnable.CREATOR)
                    5.toChar() -> name_val = ParcelUtils.readString(_field, parcel)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Arguments follow field-id order, 1 through 5.
            EventKind2(sub_category_val, deep_link_val, event_type_val, filters_val, name_val)
        }
        else -> {
            // Reached for any type outside 0..28, such as 29 or -1, so an unexpected type quietly
            // decodes as HeldCampaign instead of failing.
            var contentItem_val: TrackingEvent? = null
            var streamSettings_val: RiderEntity? = null
            var retryTaskToken_val: CtaLayoutListener? = null
            var intendedPosition_val: UrlBuilder? = null
            var outgoingEvent_val: EventCategory? = null
            var taskCoordinator_val: OptInState? = null
            var historyNavigator_val: WidgetConfig? = null
            var swipeActionFactory_val: AppLogger? = null
            var emitEventResult_val: PlayerItem? = null
            var downloadTaskControl_val: ProgressReport? = null
            var screenFrame_val: PlayerItemViewHolder? = null
            var gestureNode_val: BottomStackClickListener? = null
            val _packedSize = ParcelUtils.readObjectHeader(parcel)
            while (parcel.dataPosition() < _packedSize) {
                val _field = parcel.readInt()
                when (_field.toChar()) {
                    // Twelve nested objects with ids 2 to 13. Each is built by its class's CREATOR
                    // and stays null if its field is absent. Several of these classes are also
                    // built directly by other branches of this method.
                    2.toChar() -> contentItem_val = ParcelUtils.readParcelable(parcel, _field, TrackingEvent.CREATOR)
                    3.toChar() -> streamSettings_val = ParcelUtils.readParcelable(parcel, _field, RiderEntity.CREATOR)
                    4.toChar() -> retryTaskToken_val = ParcelUtils.readParcelable(parcel, _field, CtaLayoutListener.CREATOR)
                    5.toChar() -> intendedPosition_val = ParcelUtils.readParcelable(parcel, _field, UrlBuilder.CREATOR)
                    6.toChar() -> outgoingEvent_val = ParcelUtils.readParcelable(parcel, _field, EventCategory.CREATOR)
                    7.toChar() -> taskCoordinator_val = ParcelUtils.readParcelable(parcel, _field, OptInState.CREATOR)
                    8.toChar() -> historyNavigator_val = ParcelUtils.readParcelable(parcel, _field, WidgetConfig.CREATOR)
                    9.toChar() -> swipeActionFactory_val = ParcelUtils.readParcelable(parcel, _field, AppLogger.CREATOR)
                    10.toChar() -> emitEventResult_val = ParcelUtils.readParcelable(parcel, _field, PlayerItem.CREATOR)
                    11.toChar() -> downloadTaskControl_val = ParcelUtils.readParcelable(parcel, _field, ProgressReport.CREATOR)
                    12.toChar() -> screenFrame_val = ParcelUtils.readParcelable(parcel, _field, PlayerItemViewHolder.CREATOR)
                    13.toChar() -> gestureNode_val = ParcelUtils.readParcelable(parcel, _field, BottomStackClickListener.CREATOR)
                    else -> ParcelUtils.skipField(_field, parcel)
                }
            }
            ParcelUtils.checkFullyRead(_packedSize, parcel)
            // Arguments follow field-id order, 2 through 13.
            HeldCampaign(contentItem_val, streamSettings_val, retryTaskToken_val, intendedPosition_val, outgoingEvent_val, taskCoordinator_val, historyNavigator_val, swipeActionFactory_val, emitEventResult_val, downloadTaskControl_val, screenFrame_val, gestureNode_val)
        }
    }

    /**
     * Makes an array of the requested size for the same type choice as createFromParcel. A
     * negative size makes arrayOfNulls throw.
     */
    override fun newArray(size: Int): Array<Any?> = when (type) {
        // arrayOfNulls makes an array whose runtime element type is ContextState. The cast to
        // Array<Any?> is unchecked, and storing an object of another class into it throws
        // ArrayStoreException at runtime.
        0 -> arrayOfNulls<ContextState?>(size) as Array<Any?>
        1 -> arrayOfNulls<ActivityResultInfo?>(size) as Array<Any?>
        2 -> arrayOfNulls<ApplyAlarmPreferencesContinuation?>(size) as Array<Any?>
        // String-parsed layouts such as this one still get arrays typed by the class named here,
        // which must match what the parser returns.
        3 -> arrayOfNulls<ChannelKind?>(size) as Array<Any?>
        4 -> arrayOfNulls<UrlBuilder?>(size) as Array<Any?>
        5 -> arrayOfNulls<EventCategory?>(size) as Array<Any?>
        6 -> arrayOfNulls<OptInState?>(size) as Array<Any?>
        7 -> arrayOfNulls<PlayerItem?>(size) as Array<Any?>
        8 -> arrayOfNulls<AppLogger?>(size) as Array<Any?>
        9 -> arrayOfNulls<BottomStackClickListener?>(size) as Array<Any?>
        10 -> arrayOfNulls<ProgressReport?>(size) as Array<Any?>
        11 -> arrayOfNulls<ConversationRecord?>(size) as Array<Any?>
        12 -> arrayOfNulls<TaskRecord?>(size) as Array<Any?>
        13 -> arrayOfNulls<ErrorSeverity?>(size) as Array<Any?>
        14 -> arrayOfNulls<ErrorSource?>(size) as Array<Any?>
        15 -> arrayOfNulls<ScreenState?>(size) as Array<Any?>
        16 -> arrayOfNulls<ScheduleTiming?>(size) as Array<Any?>
        17 -> arrayOfNulls<KeyListener?>(size) as Array<Any?>
        18 -> arrayOfNulls<CampaignView?>(size) as Array<Any?>
        19 -> arrayOfNulls<SeekBarListener?>(size) as Array<Any?>
        20 -> arrayOfNulls<PlayerItemViewHolder?>(size) as Array<Any?>
        21 -> arrayOfNulls<CampaignHolder?>(size) as Array<Any?>
        22 -> arrayOfNulls<Cohort?>(size) as Array<Any?>
        23 -> arrayOfNulls<EventTag?>(size) as Array<Any?>
        24 -> arrayOfNulls<CtaLayoutListener?>(size) as Array<Any?>
        25 -> arrayOfNulls<ModalContentState?>(size) as Array<Any?>
        26 -> arrayOfNulls<BlazeStoriesFragment?>(size) as Array<Any?>
        27 -> arrayOfNulls<EventBatch?>(size) as Array<Any?>
        // The last numbered case. A new layout needs matching numbers here and in
        // createFromParcel.
        28 -> arrayOfNulls<EventKind2?>(size) as Array<Any?>
        else -> arrayOfNulls<HeldCampaign?>(size) as Array<Any?>
    }
}
