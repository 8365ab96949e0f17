/*
 * Gson wrapper for an object whose data key holds the list of SessionDataDto entries for one
 * event.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionsDto {
  /**
   * Empty by default, so an absent data key still yields a list.
   */
  @Expose @SerializedName("data") public List<SessionDataDto> data = new ArrayList<>();

  public List<SessionDataDto> getData() {
    return data;
  }

  public void setData(final List<SessionDataDto> data) {
    this.data = data;
  }
}
