/*
 * Gson-mapped top-level events response: a list of EventDto entries plus filter, current_gp,
 * is_gp_active and season values, each with plain accessors.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventsDto {
  /**
   * Starts as an empty list, so an absent events key still gives callers a list; an explicit JSON
   * null replaces it with null.
   */
  @Expose @SerializedName("events") public List<EventDto> events = new ArrayList<>();

  @Expose @SerializedName("filter") public String filter;

  @Expose @SerializedName("current_gp") public int currentGp;

  /**
   * This field has no Expose annotation. A Gson instance built to exclude fields without Expose
   * neither reads nor writes it, while the other fields are still handled.
   */
  @SerializedName("isTestEvent") boolean isTestEvent;
  @Expose @SerializedName("is_gp_active") boolean isGpActive;
  @Expose @SerializedName("season") int season;

  public List<EventDto> getEvents() {
    return events;
  }

  public void setEvents(final List<EventDto> events) {
    this.events = events;
  }

  public String getFilter() {
    return filter;
  }

  public void setFilter(final String filter) {
    this.filter = filter;
  }

  public int getCurrentGp() {
    return currentGp;
  }

  public void setCurrentGp(final int currentGp) {
    this.currentGp = currentGp;
  }

  public boolean isGpActive() {
    return isGpActive;
  }

  public void setGpActive(final boolean gpActive) {
    isGpActive = gpActive;
  }

  public boolean isTestEvent() {
    return isTestEvent;
  }

  public void setTestEvent(final boolean testEvent) {
    isTestEvent = testEvent;
  }

  public int getSeason() {
    return season;
  }

  public void setSeason(final int season) {
    this.season = season;
  }
}
