/*
 * Declares one custom type, ID, whose type name is "ID" and whose Java type is String.
 */
package com.pl.library.cms.nam.data.type;

import rc.q_2;

public enum CustomType implements q_2 {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class<?> javaType() {
      return String.class;
    }
  };
}
