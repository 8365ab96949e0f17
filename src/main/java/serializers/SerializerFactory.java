/*
 * Produces values on request, with the branch chosen by a fixed index. Indexes 0 to 22 build list
 * serializers for fields of live blog, content and notification DTOs. Indexes 23 to 27 return a
 * label, Boolean.TRUE or null, and 28 reports a missing saved-state owner. Any other index yields
 * a static default of FALSE.
 */
package serializers;

import com.fennovex.officialmotogp.cms_data.response.ContentDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.EntryDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.HeaderDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.HeaderEventDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.KeyEventDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaDataDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaIdDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.SelriTiaNewPostsDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.OverviewDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.ReferenceDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.RelatedDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.TagDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.ThumbnailDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.VariantDto;
import com.fennovex.officialmotogp.live_blog_data.reponse.WidgetDto;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences;

import activity.Channel;

import webview.BlazeWidgetContext;
import webview.InAppCampaign;

import app.coroutine2.ScheduleTiming;

import app.serialization.impl.DescriptorUtils;
import app.serialization.impl.ListTypeToken;
import app.serialization.impl.StringSerializer;

import composition.ComposerKt;
import composition.LocalTypographyKey;

import locals.NullableLocalKey;
import locals.OptionalLocalKey;

import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
    /**
     * The public constructor accepts any int, and every index outside 0 to 28 falls through to the
     * default branch.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ SerializerFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Several indexes build identical tokens. For example, 0 and 1 both give a String list
        // after touching EntryDto, and 13 and 14 do the same after OverviewDto. Each call creates
        // a new ListTypeToken rather than reusing an earlier one.
        switch (this.index) {
            case 0:
                // Reading the owner's static Companion field initializes that DTO class. Calling
                // getClass on it would throw a NullPointerException if the field were null, and
                // both happen before the element serializer is wrapped.
                EntryDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 1:
                EntryDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 2:
                EntryDto.Companion.getClass();
                return new ListTypeToken(TagDto.$serializer.INSTANCE, 0);
            case 3:
                EntryDto.Companion.getClass();
                return new ListTypeToken(WidgetDto.$serializer.INSTANCE, 0);
            case 4:
                HeaderDto.Companion.getClass();
                return new ListTypeToken(HeaderEventDto.$serializer.INSTANCE, 0);
            case 5:
                HeaderDto.Companion.getClass();
                return new ListTypeToken(KeyEventDto.$serializer.INSTANCE, 0);
            case 6:
                HeaderDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 7:
                SelriTiaDataDto.Companion.getClass();
                // For example, index 7 initializes SelriTiaDataDto and returns a list token whose
                // elements use the EntryDto serializer.
                return new ListTypeToken(EntryDto.$serializer.INSTANCE, 0);
            case 8:
                SelriTiaDataDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 9:
                SelriTiaIdDto.Companion.getClass();
                return new ListTypeToken(ContentDto.$serializer.INSTANCE, 0);
            case 10:
                SelriTiaNewPostsDto.Companion.getClass();
                return new ListTypeToken(EntryDto.$serializer.INSTANCE, 0);
            case 11:
                SelriTiaNewPostsDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 12:
                OverviewDto.Companion.getClass();
                return new ListTypeToken(ReferenceDto.$serializer.INSTANCE, 0);
            case 13:
                OverviewDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 14:
                OverviewDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 15:
                TagDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 16:
                TagDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 17:
                ThumbnailDto.Companion.getClass();
                return new ListTypeToken(ReferenceDto.$serializer.INSTANCE, 0);
            case 18:
                ThumbnailDto.Companion.getClass();
                return new ListTypeToken(RelatedDto.$serializer.INSTANCE, 0);
            case 19:
                ThumbnailDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 20:
                ThumbnailDto.Companion.getClass();
                return new ListTypeToken(StringSerializer.INSTANCE, 0);
            case 21:
                VariantDto.Companion.getClass();
                return new ListTypeToken(TagDto.$serializer.INSTANCE, 0);
            case 22:
                NotificationPreferences.Companion.getClass();
                // Unlike the other list tokens, this one passes 2 as the second argument. It
                // builds its element descriptor from the enum's qualified type name and the
                // Channel values.
                return new ListTypeToken(DescriptorUtils.enumDescriptor("com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationChannel", Channel.values()), 2);
            case 23:
                // Indexes 23 and 24 return an existing static label without building anything new.
                return InAppCampaign.label;
            case 24:
                return BlazeWidgetContext.label;
            case 25:
                // Reading ScheduleTiming.delay initializes that class as a side effect, and the
                // branch then returns Boolean.TRUE.
                float f = ScheduleTiming.delay;
                return Boolean.TRUE;
            case 26:
                // Indexes 26 and 27 each touch a local key instance, which initializes its class,
                // and then return null.
                LocalTypographyKey localTypographyKey = OptionalLocalKey.INSTANCE;
                return null;
            case 27:
                LocalTypographyKey localTypographyKey2 = NullableLocalKey.INSTANCE;
                return null;
            case 28:
                // This branch always throws IllegalStateException, so any read that reaches it
                // reports that LocalSavedStateRegistryOwner was not provided.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                // Covers every index above 28 and every negative index, such as 29 or -1, and
                // returns the static default built from Boolean.FALSE.
                return ComposerKt.staticDefault(Boolean.FALSE);
        }
    }
}
