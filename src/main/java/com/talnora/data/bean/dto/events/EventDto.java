/*
 * Gson-mapped record of one event in an events listing, with each field bound to the JSON key in
 * its SerializedName annotation. EventsDto holds a list of these, and each one carries its
 * sessions as a SessionsDto of SessionDataDto entries, plus a ChampionshipsDto. Nothing is parsed
 * or validated here: dates stay raw strings, and absent keys leave ints at 0, booleans false and
 * references null. The public fields and the accessors reach the same storage, so either path can
 * change an instance.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.data.bean.dto.ChampionshipsDto;

public class EventDto {
  /**
   * Value from the pos key; nothing here sorts by it or checks it against other events.
   */
  @Expose @SerializedName("pos") public int pos;

  /**
   * Integer from the id key; 0 when the key is absent, so a real 0 looks the same as a missing id.
   */
  @Expose @SerializedName("id") public int id;

  @Expose @SerializedName("name") public String name;

  @Expose @SerializedName("shortname") public String shortname;

  /**
   * Begin and finish dates are kept as the payload's strings and are not parsed or compared here;
   * a missing key leaves null.
   */
  @Expose @SerializedName("date_begin") public String dateBegin;

  @Expose @SerializedName("date_finish") public String dateFinish;

  /**
   * Track, circuit and country ids are separate numeric keys next to their name strings below;
   * none is cross-checked against the others.
   */
  @Expose @SerializedName("track_id") public int trackId;

  @Expose @SerializedName("circuit_id") public int circuitId;

  @Expose @SerializedName("circuit_name") public String circuitName;

  @Expose @SerializedName("country_id") public int countryId;

  @Expose @SerializedName("country_shortname") public String countryShortname;

  @Expose @SerializedName("country") public String country;

  @Expose @SerializedName("circuit_flag") public String circuitFlag;

  /**
   * Status and availability flags default to false when their keys are absent, so false and
   * missing cannot be told apart.
   */
  @Expose @SerializedName("is_photos_available") public boolean isPhotosAvailable;

  @Expose @SerializedName("is_videos_available") public boolean isVideosAvailable;

  /**
   * Image fields hold the payload's strings as given, with no URL checking.
   */
  @Expose @SerializedName("gp_image") public String gpImage;

  @Expose @SerializedName("urlname") public String urlname;

  @Expose @SerializedName("event_image") public String eventImage;

  @Expose @SerializedName("home_image") public String homeImage;

  @Expose @SerializedName("is_official") public boolean isOfficial;

  /**
   * Nested object decoded into SessionsDto; null when the key is absent, otherwise holding this
   * event's session list.
   */
  @Expose @SerializedName("sessions") public SessionsDto sessions;

  @Expose @SerializedName("is_vip_village") public boolean isVipVillage;

  /**
   * From here on the fields are private and reachable only through the accessors, unlike the
   * public ones above; Gson still fills them by reflection.
   */
  @Expose @SerializedName("vip_village_url") private String vipVillageUrl;

  @Expose @SerializedName("is_buy_tickets") private boolean isBuyTickets;

  @Expose @SerializedName("is_countdown") private boolean isCountdown;

  @Expose @SerializedName("track_data") private String trackData;

  @Expose @SerializedName("track_guide") private String trackGuide;

  @Expose @SerializedName("top_mobile_image_url") private String topMobileImageUrl;

  @Expose @SerializedName("top_tablet_image_url") private String topTabletImageUrl;

  @Expose @SerializedName("grid_image_url") private String gridImageUrl;

  /**
   * Season number as sent; 0 when absent.
   */
  @Expose @SerializedName("season") private int season;

  @Expose @SerializedName("shortname_to_display") private String shortnameToDisplay;

  @Expose @SerializedName("page_grand_prix") private String pageGrandPrix;

  /**
   * Nested object decoded into ChampionshipsDto; null when the key is absent.
   */
  @Expose @SerializedName("championships") private ChampionshipsDto championships;

  /**
   * Accessors read and assign the fields directly, with no copying or checks; setters accept any
   * value, including null.
   */
  public int getPos() {
    return pos;
  }

  public void setPos(final int pos) {
    this.pos = pos;
  }

  public int getId() {
    return id;
  }

  public void setId(final int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public String getShortname() {
    return shortname;
  }

  public void setShortname(final String shortname) {
    this.shortname = shortname;
  }

  public String getDateBegin() {
    return dateBegin;
  }

  public void setDateBegin(final String dateBegin) {
    this.dateBegin = dateBegin;
  }

  public String getDateFinish() {
    return dateFinish;
  }

  public void setDateFinish(final String dateFinish) {
    this.dateFinish = dateFinish;
  }

  public int getTrackId() {
    return trackId;
  }

  public void setTrackId(final int trackId) {
    this.trackId = trackId;
  }

  public int getCircuitId() {
    return circuitId;
  }

  public void setCircuitId(final int circuitId) {
    this.circuitId = circuitId;
  }

  public String getCircuitName() {
    return circuitName;
  }

  public void setCircuitName(final String circuitName) {
    this.circuitName = circuitName;
  }

  public int getCountryId() {
    return countryId;
  }

  public void setCountryId(final int countryId) {
    this.countryId = countryId;
  }

  public String getCountryShortname() {
    return countryShortname;
  }

  public void setCountryShortname(final String countryShortname) {
    this.countryShortname = countryShortname;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(final String country) {
    this.country = country;
  }

  public String getCircuitFlag() {
    return circuitFlag;
  }

  public void setCircuitFlag(final String circuitFlag) {
    this.circuitFlag = circuitFlag;
  }

  /**
   * Boolean accessors use is/set naming, so each setter drops the is prefix of its field name.
   */
  public boolean isPhotosAvailable() {
    return isPhotosAvailable;
  }

  public void setPhotosAvailable(final boolean photosAvailable) {
    isPhotosAvailable = photosAvailable;
  }

  public boolean isVideosAvailable() {
    return isVideosAvailable;
  }

  public void setVideosAvailable(final boolean videosAvailable) {
    isVideosAvailable = videosAvailable;
  }

  public String getGpImage() {
    return gpImage;
  }

  public void setGpImage(final String gpImage) {
    this.gpImage = gpImage;
  }

  public String getUrlname() {
    return urlname;
  }

  public void setUrlname(final String urlname) {
    this.urlname = urlname;
  }

  public String getEventImage() {
    return eventImage;
  }

  public void setEventImage(final String eventImage) {
    this.eventImage = eventImage;
  }

  public String getHomeImage() {
    return homeImage;
  }

  public void setHomeImage(final String homeImage) {
    this.homeImage = homeImage;
  }

  public boolean isOfficial() {
    return isOfficial;
  }

  public void setOfficial(final boolean official) {
    isOfficial = official;
  }

  /**
   * Returns the held nested object itself, so changes made through it show up in this event.
   */
  public SessionsDto getSessions() {
    return sessions;
  }

  public void setSessions(final SessionsDto sessions) {
    this.sessions = sessions;
  }

  public boolean isVipVillage() {
    return isVipVillage;
  }

  public void setVipVillage(final boolean vipVillage) {
    isVipVillage = vipVillage;
  }

  public String getVipVillageUrl() {
    return vipVillageUrl;
  }

  public void setVipVillageUrl(final String vipVillageUrl) {
    this.vipVillageUrl = vipVillageUrl;
  }

  public boolean isBuyTickets() {
    return isBuyTickets;
  }

  public void setBuyTickets(final boolean buyTickets) {
    isBuyTickets = buyTickets;
  }

  public boolean isCountdown() {
    return isCountdown;
  }

  public void setCountdown(final boolean countdown) {
    isCountdown = countdown;
  }

  public String getTrackData() {
    return trackData;
  }

  public void setTrackData(final String trackData) {
    this.trackData = trackData;
  }

  public String getTrackGuide() {
    return trackGuide;
  }

  public void setTrackGuide(final String trackGuide) {
    this.trackGuide = trackGuide;
  }

  public String getTopMobileImageUrl() {
    return topMobileImageUrl;
  }

  public void setTopMobileImageUrl(final String topMobileImageUrl) {
    this.topMobileImageUrl = topMobileImageUrl;
  }

  public String getTopTabletImageUrl() {
    return topTabletImageUrl;
  }

  public void setTopTabletImageUrl(final String topTabletImageUrl) {
    this.topTabletImageUrl = topTabletImageUrl;
  }

  public String getGridImageUrl() {
    return gridImageUrl;
  }

  public void setGridImageUrl(final String gridImageUrl) {
    this.gridImageUrl = gridImageUrl;
  }

  public int getSeason() {
    return season;
  }

  public void setSeason(final int season) {
    this.season = season;
  }

  public String getShortnameToDisplay() {
    return shortnameToDisplay;
  }

  public void setShortnameToDisplay(final String shortnameToDisplay) {
    this.shortnameToDisplay = shortnameToDisplay;
  }

  public String getPageGrandPrix() {
    return pageGrandPrix;
  }

  public void setPageGrandPrix(final String pageGrandPrix) {
    this.pageGrandPrix = pageGrandPrix;
  }

  public ChampionshipsDto getChampionships() {
    return championships;
  }

  public void setChampionships(final ChampionshipsDto championships) {
    this.championships = championships;
  }
}
