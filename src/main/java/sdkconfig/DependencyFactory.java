/*
 * Zero-argument factory whose id, fixed at construction, selects the value that invoke returns.
 * The values include list serializers for schedules, event assets, standings and alarm
 * preferences, and session, reload, screen, playback and control-visibility constants. They also
 * include default configs, service base addresses that depend on the environment, and option
 * constants. Each id from 0 to 28 has its own branch; any other id, including a negative one,
 * falls through to MotoGpOption.OPTION_05. Branches that use new build a fresh object on each
 * call.
 */
package sdkconfig;

import com.ixsafen.fenrinex.shared.FenriNex;
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerButtonsStyle;
import com.fennovex.officialmotogp.common_domain.entity.CollectionType;
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences;
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferencesSerializer;
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences;
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferencesSerializer;
import com.fennovex.officialmotogp.sports_data.response.AssetsDto;
import com.fennovex.officialmotogp.sports_data.response.ScheduleDto;
import com.fennovex.officialmotogp.sports_data.response.ScheduleDtoSerializer;
import com.fennovex.officialmotogp.sports_data.response.ScheduleOptionsDto;
import com.fennovex.officialmotogp.sports_data.response.SimpleEventDto;
import com.fennovex.officialmotogp.sports_data.response.SimpleEventDtoSerializer;
import com.fennovex.officialmotogp.sports_data.response.StandingsClassificationDto;
import com.fennovex.officialmotogp.sports_data.response.StandingsClassificationDtoSerializer;
import com.fennovex.officialmotogp.sports_data.response.StandingsRiderItemDto;
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData;
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalDataSerializerHolder;

import app.alarm.AlarmType;
import app.filters.MotoGpOption;
import app.paywall.SessionCleared;
import app.paywall.SessionStatus;
import app.player4.HideControlsEvent;
import app.player4.OnOpenSSOFlow;
import app.player4.PlaybackState;
import app.player4.ReloadEvent;
import app.player4.ScreenEvent;
import app.serialization.impl.DescriptorUtils;
import app.serialization.impl.ListTypeToken;
import app.sso.SsoType;

import kotlin.jvm.functions.Function0;

import sdkdefaults.PrimaryDefaults;
import sdkdefaults.SecondaryDefaults;

public final class DependencyFactory implements Function0 {
    /**
     * Branch selector read on every invoke; values 0 to 28 map to distinct results, and any other
     * value gets the final fallback.
     */
    public final int id;

    public DependencyFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int caseId = this.id;
        if (caseId == 0) {
            ScheduleDtoSerializer scheduleDtoSerializer = ScheduleDto.Companion;
            // ListTypeToken pairs an element serializer with 0; cases 1, 2 and 25 use the same
            // form, each with its own element serializer.
            return new ListTypeToken(ScheduleOptionsDto.$serializer.INSTANCE, 0);
        } else if (caseId == 1) {
            SimpleEventDtoSerializer simpleEventDtoSerializer = SimpleEventDto.Companion;
            return new ListTypeToken(AssetsDto.$serializer.INSTANCE, 0);
        } else if (caseId == 2) {
            StandingsClassificationDtoSerializer standingsClassificationDtoSerializer = StandingsClassificationDto.Companion;
            return new ListTypeToken(StandingsRiderItemDto.$serializer.INSTANCE, 0);
        } else if (caseId == 3) {
            // Cases 3 and 4 return whatever BlazeStoryPlayerButtonsStyle.a and b produce.
            return BlazeStoryPlayerButtonsStyle.a();
        } else if (caseId == 4) {
            return BlazeStoryPlayerButtonsStyle.b();
        } else if (caseId == 5) {
            // Cases 5 to 7 return session state values: the cleared marker, then the unknown and
            // expired statuses.
            SessionCleared sessionCleared = SessionCleared.cleared;
            return sessionCleared;
        } else if (caseId == 6) {
            return SessionStatus.unknown;
        } else {
            if (caseId == 7) {
                return SessionStatus.expiredStatus;
            }
            if (caseId == 8) {
                VideoListingModalDataSerializerHolder videoListingModalDataSerializerHolder = VideoListingModalData.Companion;
                // Case 8 returns the serializer from the CollectionType companion.
                return CollectionType.Companion.serializer();
            } else if (caseId == 9) {
                return ReloadEvent.Reload;
            } else {
                if (caseId == 10) {
                    // A new OnOpenSSOFlow for login is created each time id 10 is invoked.
                    return new OnOpenSSOFlow(SsoType.LOGIN);
                }
                if (caseId == 11) {
                    // Ids 11 to 17 map, in order, to the Open, Loaded and Error screen events, the
                    // Playing and Paused playback states, and the Show and Hide control events.
                    return ScreenEvent.Open;
                }
                if (caseId == 12) {
                    return ScreenEvent.Loaded;
                }
                if (caseId == 13) {
                    return ScreenEvent.Error;
                }
                if (caseId == 14) {
                    return PlaybackState.Playing;
                }
                if (caseId == 15) {
                    return PlaybackState.Paused;
                }
                if (caseId == 16) {
                    return HideControlsEvent.Show;
                }
                if (caseId == 17) {
                    return HideControlsEvent.Hide;
                }
                if (caseId == 18) {
                    // Ids 18 to 20 return the results of the defaults factories: primary default,
                    // primary alternative and secondary.
                    return PrimaryDefaults.createDefault();
                } else if (caseId == 19) {
                    return PrimaryDefaults.createAlternative();
                } else if (caseId == 20) {
                    return SecondaryDefaults.create();
                } else if (caseId == 21) {
                    FenriNex fenriNex = FenriNex.INSTANCE;
                    // Ids 21 to 23 read the production flag of FenriNex.INSTANCE on every call,
                    // pick a production or non-production base address, and append a version path
                    // segment. The flag is not cached, so a change shows up on the next invoke.
                    return (fenriNex.isProd$fenrinex_release() ? "https://fenrinex-prod-cdn.clipro.tv/api/fenrinex/" : "https://fenrinex-uat-cdn.clipro.tv/api/fenrinex/").concat("v1.3/");
                } else if (caseId == 22) {
                    FenriNex fenriNex2 = FenriNex.INSTANCE;
                    return (fenriNex2.isProd$fenrinex_release() ? "https://blaze-audit.clipro.tv/api/eventaudit/" : "https://blaze-audit-uat.clipro.tv/api/eventaudit/").concat("v1.1/");
                } else if (caseId == 23) {
                    FenriNex fenriNex3 = FenriNex.INSTANCE;
                    return (fenriNex3.isProd$fenrinex_release() ? "https://blazelogger.clipro.tv/api/blazelogger/" : "https://blazelogger-uat.clipro.tv/api/blazelogger/").concat("v1/");
                } else if (caseId == 24) {
                    EventAlarmPreferencesSerializer eventAlarmPreferencesSerializer = EventAlarmPreferences.Companion;
                    // Builds an enum serializer from every AlarmType constant under a fixed serial
                    // name, so adding a constant to AlarmType extends what it covers.
                    return DescriptorUtils.createEnumSerializer("com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType", AlarmType.values());
                } else if (caseId == 25) {
                    EventAlarmsPreferencesSerializer eventAlarmsPreferencesSerializer = EventAlarmsPreferences.Companion;
                    // Case 25 serializes a list of EventAlarmPreferences using the same
                    // ListTypeToken form as cases 0 to 2.
                    return new ListTypeToken(EventAlarmPreferences.$serializer.INSTANCE, 0);
                } else if (caseId == 26) {
                    // Ids 26 to 28 map to OPTION_01, OPTION_04 and OPTION_02, which is not numeric
                    // order, so renumbering the ids must keep this mapping.
                    return MotoGpOption.OPTION_01;
                } else {
                    if (caseId == 27) {
                        return MotoGpOption.OPTION_04;
                    }
                    if (caseId == 28) {
                        return MotoGpOption.OPTION_02;
                    }
                    // Fallback for every id not matched above, including 29 and higher and any
                    // negative id.
                    return MotoGpOption.OPTION_05;
                }
            }
        }
    }
}
