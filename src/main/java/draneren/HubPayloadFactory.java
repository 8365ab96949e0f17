/*
 * Defers building a click object from a HubPayload. invoke switches on $r8$classId, casts payload0
 * to that case's payload class and copies its fields into a new object, so each call returns a
 * fresh instance.
 */
package draneren;

import com.fennovex.officialmotogp.common_domain.entity.CollectionType;

import app.model2.SinglePromoEntity;
import kotlin.jvm.functions.Function0;

public final class HubPayloadFactory implements Function0 {
  /**
   * Chooses the case in invoke: ids 0 to 8 have their own cases, and any other value falls to the
   * archive-year case.
   */
  public final int $r8$classId;
  /**
   * Must be the payload class that matches $r8$classId. A mismatch throws ClassCastException when
   * invoke runs, not at construction.
   */
  public final HubPayload payload0;

  public HubPayloadFactory(HubPayload hubPayload, int i) {
    this.$r8$classId = i;
    this.payload0 = hubPayload;
  }

  @Override
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0:
        return new VideoClicked(((VideoClick) this.payload0).videoId, ((VideoClick) this.payload0).type);
      case 1:
        return new OnPersonalisedVideoClicked(((PersonalisedVideoClick) this.payload0).videoId, ((PersonalisedVideoClick) this.payload0).type, ((PersonalisedVideoClick) this.payload0).sourceApplication);
      case 2:
        return new VvPlayerCtaClicked(((VvPlayerCtaClick) this.payload0).url, ((VvPlayerCtaClick) this.payload0).isDeeplink);
      case 3:
        return new ViewAllMomentsClicked(((ViewAllMomentsDataClicked) this.payload0).data.title, ((ViewAllMomentsDataClicked) this.payload0).data.labels);
      case 4:
        // A null ctaUrl is replaced by an empty string before OnPromoClicked is built; title and
        // isExternalCta pass through unchanged.
        SinglePromoEntity data = ((PromoClick) this.payload0).data;
        String title = data.title;
        String ctaUrl = data.ctaUrl;
        if (ctaUrl == null) {
          ctaUrl = "";
        }
        return new OnPromoClicked(title, ctaUrl, data.isExternalCta);
      case 5:
        // The argument order differs from the payload's field order: defaultDetailItems first and
        // title last.
        return new ViewAllClicked(((ViewAllClick) this.payload0).defaultDetailItems, ((ViewAllClick) this.payload0).type, ((ViewAllClick) this.payload0).title);
      case 6:
        // The playlist id is wrapped in a CollectionType.ByPlaylist whose flag is always true.
        return new OnCollectionClicked(((CollectionClick) this.payload0).title, ((CollectionClick) this.payload0).defaultDetailItems, new CollectionType.ByPlaylist(((CollectionClick) this.payload0).playlistId, true));
      case 7:
        return new ViewAllCollectionClicked(((ViewAllCollectionClick) this.payload0).defaultDetailItems, ((ViewAllCollectionClick) this.payload0).defaultChildDetailItems, ((ViewAllCollectionClick) this.payload0).type, ((ViewAllCollectionClick) this.payload0).title, ((ViewAllCollectionClick) this.payload0).allVideosCollection);
      case 8:
        return new OnVideoHeroClicked(((VideoHeroClick) this.payload0).videoId);
      default:
        return new OnArchiveYearClick(((ArchiveYearClick) this.payload0).numberOfDetails, ((ArchiveYearClick) this.payload0).numberOfChildDetails, ((ArchiveYearClick) this.payload0).numberOfChildRail, ((ArchiveYearClick) this.payload0).title, ((ArchiveYearClick) this.payload0).year, ((ArchiveYearClick) this.payload0).childShowMore);
    }
  }
}
