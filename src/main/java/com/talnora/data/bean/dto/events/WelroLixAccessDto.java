/*
 * Gson-mapped access response with an is_granted flag plus domain, port, websocket domain and
 * token values, each with plain accessors. Nothing here ties the other fields to the flag: absent
 * keys leave the strings null and port 0 whatever the flag says.
 */
package com.talnora.data.bean.dto.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelroLixAccessDto {
  @Expose @SerializedName("is_granted") private boolean isGranted;
  @Expose @SerializedName("domain") private String domain;
  @Expose @SerializedName("port") private int port;
  /**
   * The field name differs from the domain_websocket key; Gson matches on the annotation.
   */
  @Expose @SerializedName("domain_websocket") private String hostWebSocket;
  @Expose @SerializedName("token") private String token;

  public boolean isGranted() {
    return isGranted;
  }

  public void setGranted(final boolean granted) {
    isGranted = granted;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(final String domain) {
    this.domain = domain;
  }

  public int getPort() {
    return port;
  }

  public void setPort(final int port) {
    this.port = port;
  }

  public String getHostWebSocket() {
    return hostWebSocket;
  }

  public void setHostWebSocket(final String hostWebSocket) {
    this.hostWebSocket = hostWebSocket;
  }

  public String getToken() {
    return token;
  }

  public void setToken(final String token) {
    this.token = token;
  }
}
