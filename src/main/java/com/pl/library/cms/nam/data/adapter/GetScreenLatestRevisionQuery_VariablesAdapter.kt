package com.pl.library.cms.nam.data.adapter

import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery

import jc.a_2
import jc.c_2
import jc.i_2

import nc.d_2
import nc.e_2

object GetScreenLatestRevisionQuery_VariablesAdapter : a_2<GetScreenLatestRevisionQuery> {
  /**
   * This query is only written out as variables. Reading one back always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: d_2, customScalarAdapters: i_2): GetScreenLatestRevisionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: GetScreenLatestRevisionQuery,
  ) {
    // id and identifier are written in this order, both through c_2.a.
    writer.V("id")
    (c_2.a).toJson(writer, customScalarAdapters, value.id)

    writer.V("identifier")
    (c_2.a).toJson(writer, customScalarAdapters, value.identifier)
  }
}
