package com.pl.library.cms.nam_data;

public final class R {
  private R() {
  }
}
