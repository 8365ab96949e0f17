/*
 * Turns an id fixed at construction into one value sent to onNavigate; each invoke sends that same
 * value and returns Unit. The values span many unrelated types, including actions, menu sections,
 * policies, sign-in types and block kinds, so the callback receives them as plain objects.
 */
package app.results2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.browse.config.PanelContentKind;
import app.browse.config.HeaderSectionKind;
import app.browse.config.ImageBlockKind;
import app.browse.config.SectionKind;
import app.browse.config.VideoBlockKind;

import rennovan.DismissAction;
import rennovan.ToggleFilterAction;

import app.ui.standings.StandingsRetry;

import renritra.RenriTraAction;

import app.eventdetails.MenuSection;

import app.coroutine4.BackoffPolicy;
import app.coroutine4.TimeoutPolicy;

import app.sso.SsoType;

import app.filters.MotoGpFilter2;

public final class NavigationDispatcher implements Function0 {
    public final Function1 onNavigate;
    public final int id;

    public NavigationDispatcher(Function1 function1, int i) {
        id = i;
        onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        // Ids 0 through 28 each have their own case, and a given instance always sends the same
        // value because its id never changes.
        switch (id) {
            case 0:
                onNavigate.invoke(NoAction.INSTANCE);
                break;
            case 1:
                DismissAction variant = DismissAction.shown;
                onNavigate.invoke(variant);
                break;
            case 2:
                onNavigate.invoke(ToggleFilterAction.clearFilters);
                break;
            case 3:
                onNavigate.invoke(ToggleFilterAction.openFilters);
                break;
            case 4:
                onNavigate.invoke(DismissAction.hidden);
                break;
            case 5:
                onNavigate.invoke(StandingsRetry.INSTANCE);
                break;
            case 6:
                onNavigate.invoke(RenriTraAction.INSTANCE);
                break;
            // Ids 7 to 12 send MenuSection values; ids 10 and 11 both send STANDINGS, so either
            // one gives the same result.
            case 7:
                onNavigate.invoke(MenuSection.SETTINGS);
                break;
            case 8:
                onNavigate.invoke(MenuSection.OVERVIEW);
                break;
            case 9:
                onNavigate.invoke(MenuSection.VIDEOS);
                break;
            case 10:
                onNavigate.invoke(MenuSection.STANDINGS);
                break;
            case 11:
                onNavigate.invoke(MenuSection.STANDINGS);
                break;
            case 12:
                onNavigate.invoke(MenuSection.RESULTS);
                break;
            // Ids 13 to 15 send policy singletons; ids 14 and 15 both send TimeoutPolicy.INSTANCE.
            case 13:
                onNavigate.invoke(BackoffPolicy.INSTANCE);
                break;
            case 14:
                onNavigate.invoke(TimeoutPolicy.INSTANCE);
                break;
            case 15:
                onNavigate.invoke(TimeoutPolicy.INSTANCE);
                break;
            // Ids 16 to 18 send SsoType values: 16 sends REGISTER, while 17 and 18 both send
            // LOGIN.
            case 16:
                onNavigate.invoke(SsoType.REGISTER);
                break;
            case 17:
                onNavigate.invoke(SsoType.LOGIN);
                break;
            case 18:
                onNavigate.invoke(SsoType.LOGIN);
                break;
            case 19:
                onNavigate.invoke(MotoGpFilter2.ITEM_25);
                break;
            case 20:
                onNavigate.invoke(MotoGpFilter2.ITEM_26);
                break;
            // Ids 21 to 28 mix block and section kinds in no ordered pattern, so check the table
            // rather than assume neighbouring ids are related. For example, ids 21, 22 and 24 send
            // the first, third and second VideoBlockKind.
            case 21:
                onNavigate.invoke(VideoBlockKind.first);
                break;
            case 22:
                onNavigate.invoke(VideoBlockKind.third);
                break;
            case 23:
                onNavigate.invoke(ImageBlockKind.instance);
                break;
            case 24:
                onNavigate.invoke(VideoBlockKind.second);
                break;
            case 25:
                onNavigate.invoke(HeaderSectionKind.third);
                break;
            case 26:
                onNavigate.invoke(HeaderSectionKind.first);
                break;
            case 27:
                onNavigate.invoke(SectionKind.instance);
                break;
            case 28:
                onNavigate.invoke(HeaderSectionKind.second);
                break;
            // Id 29, any larger id and any negative id all land here and send
            // PanelContentKind.second.
            default:
                onNavigate.invoke(PanelContentKind.second);
                break;
        }
        return Unit.INSTANCE;
    }
}
