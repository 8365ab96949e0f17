/*
 * Gson-mapped response that holds the value of the now key as a raw string, exposed as realTime.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeDto {
  @Expose @SerializedName("now") String realTime;

  public String getRealTime() {
    return realTime;
  }

  public void setRealTime(final String realTime) {
    this.realTime = realTime;
  }
}
