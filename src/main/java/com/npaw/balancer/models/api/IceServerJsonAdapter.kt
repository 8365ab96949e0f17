package com.npaw.balancer.models.api

import ac0.f_2
import wg0.t_2
import yb0.c0_2
import yb0.j0_2
import yb0.o0_2
import yb0.r_2
import yb0.u_2
import yb0.w_2

/**
 * IceServer has no defaults, so unlike the other adapters this one needs no mask or reflective
 * constructor.
 */
class IceServerJsonAdapter(moshi: j0_2) : r_2<IceServer>() {

    private val options: u_2 = u_2.a("urls", "username", "password")

    private val listOfStringAdapter: r_2<List<String>> =
        moshi.b(o0_2.f(List::class.java, String::class.java), t_2.a, "urls")

    private val nullableStringAdapter: r_2<String?> =
        moshi.b(String::class.java, t_2.a, "username")

    override fun fromJson(reader: w_2): IceServer {
        var urls: List<String>? = null
        var username: String? = null
        var password: String? = null
        reader.k()
        while (reader.hasNext()) {
            when (reader.P0(this.options)) {
                -1 -> {
                    reader.R0()
                    reader.r()
                }
                0 -> {
                    urls = listOfStringAdapter.fromJson(reader) ?: throw f_2.l(
                        "urls", "urls", reader
                    )
                }
                // Absent and explicit null both leave username null, so the two cases cannot be
                // told apart after parsing.
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.Y()
        // A missing "urls" throws here, once the object is read; an explicit null for it throws
        // earlier, inside the loop.
        if (urls == null) throw f_2.f("urls", "urls", reader)
        return IceServer(urls, username, password)
    }

    override fun toJson(writer: c0_2, value_: IceServer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.M0("urls")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.M0("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.M0("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.e0()
    }

    override fun toString(): String {
        // 31 = 21 for the prefix, 9 for the name, 1 for the bracket.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("IceServer")
            append(')')
        }
    }
}
