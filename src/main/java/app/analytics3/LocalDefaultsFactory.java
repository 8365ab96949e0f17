/*
 * Returns a fixed value for the kind chosen at construction, so that one Function0 class serves as
 * many unrelated factories. Kinds 0 and 1 pass FALSE or null to f_2.x. Kinds 2 and 15 throw, with
 * a message naming the composition local that was not provided. The other kinds hand back event
 * singletons, new permission results, a standings column layout, a sample rider row, serializer
 * wrappers, a random number, or the result of a no-argument static call on a ktor class. Each
 * invoke fetches or builds its value anew, with nothing cached here.
 */
package app.analytics3;

import app.notifications.NotificationPermissionsCompleted;
import app.notifications.NotificationPermissionsSkipped;
import app.notifications.RetryAction;
import app.notifications.LocationCtaClick;

import app.standings2.ColumnData;
import app.standings2.RiderRow;
import app.standings2.StandingsComposablesKt;
import app.standings2.StoryUpdateLambda;

import app.event.ClassificationStatus;
import app.event.CountryEntity;
import app.event.RiderEntity;

import com.fennovex.officialmotogp.sso_data.response.AccountServiceMessage;
import com.fennovex.officialmotogp.sso_data.response.ProductAttribute;
import com.fennovex.officialmotogp.sso_data.response.UserInfoDto;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.plugins.logging.LoggerJvmKt;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import rf0.e_2;

import app.webview3.RetryEvent;

public final class LocalDefaultsFactory implements Function0 {
    public final int kind;

    public LocalDefaultsFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return r1.f_2.x(Boolean.FALSE);
            case 1:
                return r1.f_2.x(null);
            case 2:
                throw new IllegalStateException("No LocalAnalytics provided");
            case 3:
                return RetryAction.instance;
            case 4:
                return LocationCtaClick.INSTANCE;
            case 5:
                return NotificationPermissionsSkipped.instance;
            case 6:
                return new NotificationPermissionsCompleted(true);
            case 7:
                return new NotificationPermissionsCompleted(false);
            case 8:
                // Builds five columns. Four of them carry fractions that sum to exactly 1.0 (0.14
                // + 0.51 + 0.25 + 0.1). Column 1 instead passes null for the fraction and a fixed
                // width taken from StoryUpdateLambda.columnWidth.
                ColumnData[] columnDataArr = new ColumnData[5];

                columnDataArr[0] = new ColumnData(0.14f, null, StandingsComposablesKt.RiderSectionLambda, 2);

                float width = StoryUpdateLambda.columnWidth;
                columnDataArr[1] = new ColumnData(null, new f4.f_2(width), StandingsComposablesKt.FlagLambda, 1);

                columnDataArr[2] = new ColumnData(0.51f, null, StandingsComposablesKt.DividerLambda, 2);

                columnDataArr[3] = new ColumnData(0.25f, null, StandingsComposablesKt.StandingsLambda, 2);

                columnDataArr[4] = new ColumnData(0.1f, null, StandingsComposablesKt.VideoArchiveLambda, 2);

                return fh0.b_2.M(columnDataArr);
            case 9:
                // Builds one fixed sample row from literal values only: a country entity nested
                // inside a rider entity, and a time string paired with null.
                CountryEntity countryEntity = new CountryEntity("FRE", "France", "", null);
                RiderEntity riderEntity = new RiderEntity("57787b04-f675-4877-a72a-b5340a45109a", "Fabio Di Giannantonio", countryEntity, null, 20L, 20, "", 8);
                return new RiderRow(0, p2.y_2.d(4278330955L), 1, 20, 25.0f, riderEntity,
                        "Monster Energy Yamaha MotoGP\u2122", ClassificationStatus.CLASSIFIED, new Pair("41'39.611", null));
            case 10:
                // Kinds 10 to 12 each wrap a generated serializer for an account response type in
                // ug0.d_2, together with a 0 argument.
                return new ug0.d_2(ProductAttribute.$serializer.INSTANCE, 0);
            case 11:
                return new ug0.d_2(AccountServiceMessage.$serializer.INSTANCE, 0);
            case 12:
                return new ug0.d_2(UserInfoDto.FavouriteRiderDto.$serializer.INSTANCE, 0);
            case 13:
                return RetryEvent.instance;
            case 14:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that range
                // to 65536 through 2147483647. The sum therefore never overflows an int and never
                // falls below 65536.
                return e_2.b.i().nextInt(2147418112) + 65536;
            case 15:
                throw new IllegalStateException("CompositionLocal LocalMotoGPLogoProvider not present");
            case 16:
                // Kinds 16 to 28, and the default, each delegate to one static ktor call and
                // return its result unchanged.
                return HttpClientConfig.f();
            case 17:
                return OkHttpEngine.Z();
            case 18:
                return DefaultRequest.DefaultRequestBuilder.b();
            case 19:
                return DoubleReceivePluginKt.b();
            case 20:
                return ClientPluginBuilder.a();
            case 21:
                return ClientPluginInstance.j();
            case 22:
                return CreatePluginUtilsKt.a();
            case 23:
                return HttpCacheEntryKt.a();
            case 24:
                return AcceptAllCookiesStorage.r();
            case 25:
                return LoggerJvmKt.a();
            case 26:
                return ClientUpgradeContent.a();
            case 27:
                return HttpRequestBuilder.a();
            case 28:
                return FormDslKt.b();
            // Any kind outside 0 to 28, including a negative one, ends up here.
            default:
                return FormDslKt.g();
        }
    }
}
