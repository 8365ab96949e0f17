/*
 * Gson-mapped record of one session in an event's sessions list, binding each field to its JSON
 * key and offering plain accessors. It holds identifiers, a championship name, start and end times
 * as raw strings, and a lap count. It also holds flags for results, timing, video and commentary
 * being available, marked future, or live, plus a video title, thumbnail and timing type. Nothing
 * is computed or validated; absent keys leave ints at 0, booleans false and strings null.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionDataDto {
  @Expose @SerializedName("id") public int id;
  @Expose @SerializedName("cid") public int cid;
  @Expose @SerializedName("champ_name") public String champName;
  /**
   * Start and end times stay as the payload's strings; no parsing, time zone handling or ordering
   * check happens here.
   */
  @Expose @SerializedName("start_time") public String startTime;
  @Expose @SerializedName("end_time") public String endTime;
  @Expose @SerializedName("name") public String name;
  @Expose @SerializedName("shortname") public String shortname;
  /**
   * Lap count as sent; 0 both when the key is absent and when the payload sends 0.
   */
  @Expose @SerializedName("laps") public int laps;
  /**
   * The available flags and the future flags are independent booleans. Nothing here stops both
   * from being true for the same item, and each defaults to false when missing.
   */
  @Expose @SerializedName("is_results_available") public boolean isResultsAvailable;
  @Expose @SerializedName("is_od_timing_available") public boolean isOdTimingAvailable;
  @Expose @SerializedName("is_od_video_available") public boolean isOdVideoAvailable;
  /**
   * Commentary location as a plain, unchecked string; it pairs with the is_commentary_future flag
   * below.
   */
  @Expose @SerializedName("commentary_url") public String commentaryUrl;
  @Expose @SerializedName("is_results_future") public boolean isResultsFuture;
  @Expose @SerializedName("is_od_video_future") public boolean isOdVideoFuture;
  @Expose @SerializedName("is_od_timing_future") public boolean isOdTimingFuture;
  @Expose @SerializedName("is_commentary_future") public boolean isCommentaryFuture;
  /**
   * Live status comes from three keys, is_live, is_live_timing and is_live_video, and each is
   * decoded on its own.
   */
  @Expose @SerializedName("is_live") public boolean isLive;
  /**
   * The Java name differs from the JSON key is_live_timing. Gson matches only on the
   * SerializedName value, so renaming the field leaves parsing unchanged as long as the annotation
   * stays.
   */
  @Expose @SerializedName("is_live_timing") public boolean isWelroLix;
  @Expose @SerializedName("is_live_video") public boolean isLiveVideo;

  /**
   * These fields come from the same session object as those above; any of them may be absent and
   * then keeps its default.
   */
  @Expose @SerializedName("nid") public int nid;
  @Expose @SerializedName("video_title") public String videoTitle;
  @Expose @SerializedName("video_thumb") public String videoThumb;
  /**
   * Timing type stays a free string; no set of accepted values is enforced here.
   */
  @Expose @SerializedName("timing_type") public String timingType;

  public int getId() {
    return id;
  }

  public void setId(final int id) {
    this.id = id;
  }

  public int getCid() {
    return cid;
  }

  public void setCid(final int cid) {
    this.cid = cid;
  }

  public String getChampName() {
    return champName;
  }

  public void setChampName(final String champName) {
    this.champName = champName;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(final String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(final String endTime) {
    this.endTime = endTime;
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

  public int getLaps() {
    return laps;
  }

  public void setLaps(final int laps) {
    this.laps = laps;
  }

  public boolean isResultsAvailable() {
    return isResultsAvailable;
  }

  public void setResultsAvailable(final boolean resultsAvailable) {
    isResultsAvailable = resultsAvailable;
  }

  public boolean isOdTimingAvailable() {
    return isOdTimingAvailable;
  }

  public void setOdTimingAvailable(final boolean odTimingAvailable) {
    isOdTimingAvailable = odTimingAvailable;
  }

  public boolean isOdVideoAvailable() {
    return isOdVideoAvailable;
  }

  public void setOdVideoAvailable(final boolean odVideoAvailable) {
    isOdVideoAvailable = odVideoAvailable;
  }

  public String getCommentaryUrl() {
    return commentaryUrl;
  }

  public void setCommentaryUrl(final String commentaryUrl) {
    this.commentaryUrl = commentaryUrl;
  }

  public boolean isResultsFuture() {
    return isResultsFuture;
  }

  public void setResultsFuture(final boolean resultsFuture) {
    isResultsFuture = resultsFuture;
  }

  public boolean isOdVideoFuture() {
    return isOdVideoFuture;
  }

  public void setOdVideoFuture(final boolean odVideoFuture) {
    isOdVideoFuture = odVideoFuture;
  }

  public boolean isOdTimingFuture() {
    return isOdTimingFuture;
  }

  public void setOdTimingFuture(final boolean odTimingFuture) {
    isOdTimingFuture = odTimingFuture;
  }

  public boolean isCommentaryFuture() {
    return isCommentaryFuture;
  }

  public void setCommentaryFuture(final boolean commentaryFuture) {
    isCommentaryFuture = commentaryFuture;
  }

  public boolean isLive() {
    return isLive;
  }

  public void setLive(final boolean live) {
    isLive = live;
  }

  public boolean isWelroLix() {
    return isWelroLix;
  }

  /**
   * Setter for the is_live_timing value; accessor names follow the field name, not the JSON key.
   */
  public void setWelroLix(final boolean welroLix) {
    isWelroLix = welroLix;
  }

  public boolean isLiveVideo() {
    return isLiveVideo;
  }

  public void setLiveVideo(final boolean liveVideo) {
    isLiveVideo = liveVideo;
  }

  public int getNid() {
    return nid;
  }

  public void setNid(final int nid) {
    this.nid = nid;
  }

  public String getVideoTitle() {
    return videoTitle;
  }

  public void setVideoTitle(final String videoTitle) {
    this.videoTitle = videoTitle;
  }

  public String getVideoThumb() {
    return videoThumb;
  }

  public void setVideoThumb(final String videoThumb) {
    this.videoThumb = videoThumb;
  }

  public String getTimingType() {
    return timingType;
  }

  public void setTimingType(final String timingType) {
    this.timingType = timingType;
  }
}
