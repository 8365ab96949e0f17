package com.pl.library.cms.nam_domain;

public final class R {
  private R() {
  }
}
