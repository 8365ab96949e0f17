/*
 * Picks a screen object from a user status and live video info when invoked, by handing both, plus
 * two or three freshly built candidate factories, to SharedUtils. Variant 0 yields a Section,
 * variant 1 a ScreenEventBase chosen from three candidates, and any other variant a
 * FavouritesItemBase; the result is cast to that type, so a choice of another type throws
 * ClassCastException.
 */
package app.welrolix;

import kotlin.jvm.functions.Function0;

import home.screen.FavouritesItemBase;
import app.model.DefaultProvider;
import app.player4.ScreenEventBase;
import app.state.LiveVideoInfo;
import app.support.SharedUtils;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;
import sdkconfig.DependencyFactory;
import video.serializers.SerializerFactory;

public final class RepositoryFactory implements Function0 {
    public final int variant;
    public final LiveVideoInfo session;
    public final UserStatus user;

    /**
     * Argument order is user, session, variant.
     */
    public RepositoryFactory(UserStatus userStatus, LiveVideoInfo liveVideoInfo, int i) {
        this.variant = i;
        this.user = userStatus;
        this.session = liveVideoInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Candidates are created anew on every invoke rather than kept in fields.
                DefaultProvider defaultProvider = new DefaultProvider(3);
                DefaultProvider defaultProvider2 = new DefaultProvider(4);
                return (Section) SharedUtils.choose(this.user, this.session, defaultProvider, defaultProvider2);
            }
            case 1: {
                DependencyFactory dependencyFactory = new DependencyFactory(13);
                DependencyFactory dependencyFactory2 = new DependencyFactory(10);
                DependencyFactory dependencyFactory3 = new DependencyFactory(12);
                return (ScreenEventBase) SharedUtils.chooseOfThree(this.user, this.session, dependencyFactory, dependencyFactory2, dependencyFactory3);
            }
            default: {
                SerializerFactory serializerFactory = new SerializerFactory(11);
                SerializerFactory serializerFactory2 = new SerializerFactory(12);
                return (FavouritesItemBase) SharedUtils.choose(this.user, this.session, serializerFactory, serializerFactory2);
            }
        }
    }
}
