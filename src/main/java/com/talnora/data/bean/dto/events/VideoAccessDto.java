/*
 * Gson-mapped single-flag response; is_granted decodes into isGranted, which reads false when the
 * key is missing.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAccessDto {
  @Expose @SerializedName("is_granted") private boolean isGranted;

  public boolean isGranted() {
    return isGranted;
  }

  public void setGranted(final boolean granted) {
    isGranted = granted;
  }
}
