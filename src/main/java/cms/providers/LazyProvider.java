/*
 * Packs many small no-argument factories into one Function0 class. The constructor fixes kind, and
 * each invoke switches on it to return a value; some values are newly built on every call and
 * others are shared. Cases 0 to 4 wrap a DTO $serializer instance in a new d_2, case 5 runs a side
 * step and returns Unit, and the remaining cases return singletons, constants or fresh objects.
 * Callers must pass a kind that matches the value they expect, since any unmatched number falls
 * through to the default branch.
 */
package cms.providers;

import com.fennovex.officialmotogp.cms_data.response.ContentDto;
import com.fennovex.officialmotogp.cms_data.response.ContentDtoCompanion;
import com.fennovex.officialmotogp.cms_data.response.ContentResponse;
import com.fennovex.officialmotogp.cms_data.response.ContentResponseCompanion;
import com.fennovex.officialmotogp.cms_data.response.PlaylistItemDto;
import com.fennovex.officialmotogp.cms_data.response.PromoLinkDto;
import com.fennovex.officialmotogp.cms_data.response.SearchDto;
import com.fennovex.officialmotogp.cms_data.response.SearchResponse;
import com.fennovex.officialmotogp.cms_data.response.SearchResponseCompanion;
import com.fennovex.officialmotogp.cms_data.response.TagDto;
import com.fennovex.officialmotogp.cms_data.response.VariantDto;
import com.fennovex.officialmotogp.cms_data.response.VariantDtoCompanion;

import f4.f_2;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import draneren.HubOverviewState;
import draneren.OnHubOverviewClicked;

import app.coroutine3.a3_2;
import app.coroutine3.b4_2;
import app.coroutine3.e6_2;
import app.coroutine3.i_2;
import app.coroutine3.m0_2;
import app.coroutine3.n1_2;
import app.coroutine3.p2_2;
import app.coroutine3.q0_2;
import app.coroutine3.r1_2;
import app.coroutine3.r_2;
import app.coroutine3.s3_2;
import app.coroutine3.v0_2;
import app.coroutine3.w0_2;

import app.norrirel.SelriTiaEventSet;
import app.norrirel.ScreenEntryEvent;

import p1.x0_2;

import r1.m2_2;
import r1.t_2;

import melvalor.core.m_2;
import melvalor.core.y_2;

import app.util7.g_2;

import app.serialization.impl.d_2;

public final class LazyProvider implements Function0 {
    /**
     * Selects the branch in invoke; because it is final, one instance always produces the same
     * sort of value.
     */
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ContentDtoCompanion companion = ContentDto.Companion;
                    // Cases 0 to 4 differ only in which $serializer instance they wrap, and each
                    // call builds a new d_2 with 0 as its second argument.
                    return new d_2(PlaylistItemDto.$serializer.INSTANCE, 0);
                }
            case 1:
                {
                    ContentDtoCompanion companion = ContentDto.Companion;
                    return new d_2(PromoLinkDto.$serializer.INSTANCE, 0);
                }
            case 2:
                {
                    ContentResponseCompanion companion = ContentResponse.Companion;
                    return new d_2(ContentDto.$serializer.INSTANCE, 0);
                }
            case 3:
                {
                    SearchResponseCompanion companion = SearchResponse.Companion;
                    return new d_2(SearchDto.$serializer.INSTANCE, 0);
                }
            case 4:
                {
                    VariantDtoCompanion companion = VariantDto.Companion;
                    return new d_2(TagDto.$serializer.INSTANCE, 0);
                }
            case 5:
                {
                    // Case 5 reads o from the y_2 instance only when N() is false; when N() is
                    // true or o is null, nothing is passed to g_2.g, and in every path the result
                    // is Unit.
                    y_2 instance = sv.n.f();
                    m_2 target;
                    if (instance.N()) {
                        target = null;
                    } else {
                        target = instance.o;
                    }
                    if (target != null) {
                        g_2.g(new sv.d_2(2, target, null));
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                // Cases 6 and 7 return shared singletons, so every call gives back the same
                // object.
                return HubOverviewState.INSTANCE;
            case 7:
                return OnHubOverviewClicked.INSTANCE;
            case 8:
                {
                    float value = i_2.a;
                    return q0_2.a;
                }
            case 9:
                {
                    t_2 local = r_2.a;
                    return v0_2.a;
                }
            case 10:
                {
                    t_2 local = r_2.a;
                    return w0_2.a;
                }
            case 11:
                return m0_2.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 12:
                {
                    m2_2 local = m0_2.a;
                    return Boolean.TRUE;
                }
            case 13:
                // The float is autoboxed to a Float because invoke returns Object.
                return 1.0F;
            case 14:
                {
                    g3.m_2 local = n1_2.a_5;
                    return Boolean.TRUE;
                }
            case 15:
                // Cases 15 and 22 build a new f_2 on each call, with 48 and 0 respectively.
                return new f_2(48);
            case 16:
                {
                    m2_2 local = r1_2.a_5;
                    return Boolean.FALSE;
                }
            case 17:
                return p2_2.a;
            case 18:
                // Each call yields a different random UUID, so a caller that needs a stable id has
                // to keep the first result.
                return UUID.randomUUID();
            case 19:
                {
                    float value = a3_2.a;
                    return m1.s0_2.a;
                }
            case 20:
                // Cases 20, 21 and 24 construct new objects on every call instead of returning
                // shared ones.
                return new s3_2();
            case 21:
                return new b4_2(null, null, null, 31);
            case 22:
                return new f_2(0);
            case 23:
                return x0_2.a;
            case 24:
                return new e6_2(null, null, null, null, null, null, null, null, null, 32767);
            case 25:
                return Boolean.FALSE;
            case 26:
                // Cases 26 and 28 and the default branch map to the three SelriTiaEventSet
                // members, and case 27 between them returns ScreenEntryEvent.INSTANCE.
                return SelriTiaEventSet.PRIMARY;
            case 27:
                return ScreenEntryEvent.INSTANCE;
            case 28:
                return SelriTiaEventSet.SECONDARY;
            default:
                // The default branch catches 29 and every other value, negatives included, so an
                // out-of-range kind still returns TERTIARY rather than failing.
                return SelriTiaEventSet.TERTIARY;
        }
    }
}
