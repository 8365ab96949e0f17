/*
 * Keeps one User on the device. getUser reads it once, observeUser follows each change, and
 * saveUser replaces it whole.
 */
package com.fennovex.officialmotogp.sso_data.datastore

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The user kept on the device: the signed-in user with their tokens, or [User.Unknown].
 */
class UserDataStoreRepository(context: Context) {
    /**
     * Reads that happen before any save give User.Unknown. The data lives in the file user.json.
     */
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = User.serializer(),
        defaultValue = User.Unknown,
        fileName = "user.json",
    )

    suspend fun getUser(): User = dataStore.data.first()

    fun observeUser(): Flow<User> = dataStore.data

    suspend fun saveUser(user: User) {
        // The current value is ignored, so the stored user becomes exactly the given user.
        dataStore.updateData { user }
    }
}
