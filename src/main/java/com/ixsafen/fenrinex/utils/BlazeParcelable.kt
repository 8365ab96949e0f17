package com.ixsafen.fenrinex.utils

import android.os.Parcelable

/**
 * The SDK's style and configuration models: each writes itself to a parcel and reads itself back
 * through its own CREATOR, so they travel in the players' launch intents.
 */
interface BlazeParcelable : Parcelable
