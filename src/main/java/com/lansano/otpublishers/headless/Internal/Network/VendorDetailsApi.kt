package com.lansano.otpublishers.headless.Internal.Network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** A vendor's device storage disclosure, fetched from the URL that the vendor's data gives. */
interface VendorDetailsApi {
    @GET
    fun fetchVendorDetails(@Url url: String): Call<String>
}
