/*
 * A Function0 whose id, fixed at construction, picks in invoke which of thirty results to produce.
 * Ids 0 to 3 yield serializers for user-related types, and 4 to 22 return the results of
 * kotlinx-datetime helper calls. Ids 23 and 24 build fixed sample timing data, 25 returns a static
 * call result, and 26 onward build d_2 serializers for content DTOs. Each invoke builds new
 * objects rather than reusing earlier results, so any caching has to happen in the caller.
 */
package app.auth4;

import app.timing.Rider;
import app.timing.RiderStatus;
import app.timing.Team;
import app.timing.TimingLiteEntity;

import com.ixsafen.fenrinex.shared.FenriNex;
import com.fennovex.officialmotogp.cms_data.response.ContentDto;
import com.fennovex.officialmotogp.cms_data.response.ContentDtoSerializer;
import com.fennovex.officialmotogp.cms_data.response.ReferenceDto;
import com.fennovex.officialmotogp.cms_data.response.RelatedDto;
import com.fennovex.officialmotogp.cms_data.response.TagDto;
import com.fennovex.officialmotogp.sso_domain.entity.UserFavouriteRider;
import com.fennovex.officialmotogp.sso_domain.entity.UserInfo;
import com.fennovex.officialmotogp.sso_domain.entity.UserInfoSerializerHolder;

import app.util4.b_2;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.YearMonthJvmKt;
import kotlinx.datetime.format.DateTimeFormatKt;
import kotlinx.datetime.format.LocalDateFormatKt;
import kotlinx.datetime.format.LocalDateTimeFormatKt;
import kotlinx.datetime.format.LocalTimeFormatKt;
import kotlinx.datetime.format.UtcOffsetFormatKt;
import kotlinx.datetime.format.YearMonthFormatKt;
import kotlinx.datetime.internal.format.parser.TimeZoneParserOperation;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;

import app.serialization.impl.d1_2;
import app.serialization.impl.d_2;
import app.serialization.impl.w_2;

public final class LazySerializers implements Function0 {
    public final int id;

    public LazySerializers(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // d1_2.e gets the enum's qualified name string and all UserGender constants, the
                // same shape as case 3 with UserPerm.
                return d1_2.e("com.fennovex.officialmotogp.sso_domain.entity.UserGender", UserGender.values());
            case 1:
                UserInfoSerializerHolder userInfoSerializerHolder = UserInfo.Companion;
                // The result comes from UserGender.Companion.serializer(), which reads it from
                // UserGender.serializerDelegate.
                return UserGender.Companion.serializer();
            case 2:
                UserInfoSerializerHolder userInfoSerializerHolder2 = UserInfo.Companion;
                // d_2 wraps an element serializer with 0 as its second argument, the same pattern
                // used in case 26 onward.
                return new d_2(UserFavouriteRider.$serializer.INSTANCE, 0);
            case 3:
                return d1_2.e("com.fennovex.officialmotogp.sso_domain.entity.UserPerm", UserPerm.values());
            case 4:
                // Cases 4 to 22 each return one static no-argument call and take nothing from this
                // instance.
                return UtcOffsetJvmKt.a();
            case 5:
                return UtcOffsetJvmKt.b();
            case 6:
                return UtcOffsetJvmKt.c();
            case 7:
                return YearMonthJvmKt.a();
            case 8:
                return DateTimeFormatKt.a();
            case 9:
                return LocalDateFormatKt.d();
            case 10:
                return LocalDateFormatKt.a();
            case 11:
                return LocalDateTimeFormatKt.b();
            case 12:
                return LocalTimeFormatKt.e();
            case 13:
                return UtcOffsetFormatKt.t();
            case 14:
                return UtcOffsetFormatKt.g();
            case 15:
                return UtcOffsetFormatKt.p();
            case 16:
                return YearMonthFormatKt.b();
            case 17:
                return TimeZoneParserOperation.a();
            case 18:
                return DateBasedDateTimeUnitSerializer.a();
            case 19:
                return DateTimeUnitSerializer.a();
            case 20:
                return DayBasedDateTimeUnitSerializer.b();
            case 21:
                return MonthBasedDateTimeUnitSerializer.a();
            case 22:
                return TimeBasedDateTimeUnitSerializer.b();
            case 23:
                // Builds four sample rows numbered 1 to 4. The first three use CLASSIFIED status,
                // while the fourth uses RETIRED, has 25 instead of 27 in its thirteenth argument,
                // and ends with 2 instead of 0.
                RiderStatus riderStatus2 = RiderStatus.RETIRED;
                RiderStatus riderStatus3 = RiderStatus.CLASSIFIED;
                int i2 = 2;
                String str = "T";
                String str2 = "Jorge";
                String str3 = "0.000";
                String str4 = "1:31.885";
                String str5 = "Martin";
                // The finished array is passed to b_2.M, whose result is returned.
                return b_2.M(new TimingLiteEntity[]{new TimingLiteEntity(1, "012345", "ffff77", 20, 1, "1", str2, str5, "1", riderStatus3, "41:37.97", 27, 27, "1:30.885", str3, str3, str, "riders/Jorge+MARTIN", false, 0), new TimingLiteEntity(2, "012345", "34ff78", 21, i2, "21", str2, str5, "1", riderStatus3, "41:47.97", 27, 27, str4, str3, "4.256", str, "riders/Jorge+MARTIN", false, 0), new TimingLiteEntity(3, "012345", "123fff", 22, 3, "22", str2, str5, "1", riderStatus3, "41:57.97", 27, 27, "1:32.885", str3, "3.256", str, "riders/Jorge+MARTIN", false, 0), new TimingLiteEntity(4, "012345", "ffffff", 23, 24, "23", str2, str5, "1", riderStatus2, "41:57.97", 27, 25, "1:32.885", str3, "-3.256", str, "riders/Jorge+MARTIN", false, i2)});
            case 24:
                // Builds one sample Rider with a nested Team, each keyed by a fixed identifier
                // string.
                return new Rider("57787b04-f675-4877-a72a-b5340a45109a", 20, "Jorge", "Martin", "", new Team("d41e19d0-b661-4719-9402-d172e36f419e", "MV Agusta Forward Team", 202, "#665f5e", "#ffffff"));
            case 25:
                return FenriNex.b();
            case 26:
                ContentDtoSerializer contentDtoSerializer = ContentDto.Companion;
                // Cases 26 to 28 and the default pair d_2 with different DTO element serializers,
                // and each one builds a new d_2.
                return new d_2(w_2.a, 0);
            case 27:
                ContentDtoSerializer contentDtoSerializer2 = ContentDto.Companion;
                return new d_2(ReferenceDto.$serializer.INSTANCE, 0);
            case 28:
                ContentDtoSerializer contentDtoSerializer3 = ContentDto.Companion;
                return new d_2(RelatedDto.$serializer.INSTANCE, 0);
            // Id 29 and any id not matched above, including negative ones, fall here and get the
            // TagDto serializer.
            default:
                ContentDtoSerializer contentDtoSerializer4 = ContentDto.Companion;
                return new d_2(TagDto.$serializer.INSTANCE, 0);
        }
    }
}
