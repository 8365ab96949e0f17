/*
 * Signs a user in through LoginUseCase against a StandInServer whose profile lists two favourite
 * riders. It then builds UserFavouritesContentViewModel through the graph and checks which
 * articles it shows, the rider query it sends and the text it shares. The login runs first, so the
 * stored profile's riders are there when the view model loads. The article answer has four entries
 * with id 2 given twice, and only ids 1 and 3 are expected back.
 */
package com.fennovex.officialmotogp.home

import androidx.lifecycle.viewModelScope
import app.di2.localAppComponent
import com.fennovex.officialmotogp.home.screens.UserFavouritesAction
import com.fennovex.officialmotogp.home.screens.UserFavouritesContentViewModel
import com.fennovex.officialmotogp.home.screens.UserFavouritesStateUpdate
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The home's favourites: the content server's news about the signed-in user's favourite riders. */
class UserFavouritesContentViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun article(id: Int, title: String) = """{"type":"ARTICLE","id":$id,"title":"$title","language":"en"}"""

    @Test
    fun listsTheNewsAboutTheUsersFavouriteRidersWithoutRepeatedItems() = runBlocking {
        // The graph is pointed at this server, and the login below fills the same graph's
        // repositories.
        val component = localAppComponent(server)
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.give("/perms/me", "[]")
        // The riders are given with r2 first. The query checked below expects r1 first, which is
        // the rider whose priority is 1.
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","locale":"en","country_code":"ES",
            "rider":[{"uuid":"r2","priority":"2"},{"uuid":"r1","priority":"1"}]}""")
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
        server.give("/content/racing/ARTICLE/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":20,"numEntries":4},
            "content":[${article(1, "Pole position")},${article(2, "Crash in warm-up")},${article(2, "Crash in warm-up")},${article(3, "Podium")}]}""")

        val viewModel = viewModelThroughGraph(UserFavouritesContentViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        // Id 2 appears twice and is dropped entirely rather than kept once, so only 1 and 3
        // remain.
        assertEquals(listOf(1L, 3L), viewModel.screenState.items.map { it.id })
        val request = server.requests.last { it.path!!.startsWith("/content/racing/ARTICLE/en") }
        // The references parameter joins one MOTOGP_RIDER:<uuid> term per rider with "or", and its
        // spaces are encoded as %20. The encoded query is read so that the escaping itself is
        // checked.
        assertEquals("MOTOGP_RIDER:r1%20or%20MOTOGP_RIDER:r2", request.requestUrl!!.encodedQuery!!.substringAfter("references=").substringBefore('&'))

        val updates = mutableListOf<UserFavouritesStateUpdate>()
        // Collection starts before the share action, so the update it emits on effect lands in
        // updates.
        viewModel.viewModelScope.launch { viewModel.effect.collect { updates += it } }
        viewModel.handleAction(UserFavouritesAction.ShareAction)
        idleMainUntil { updates.isNotEmpty() }
        // single() also checks that the share action emits exactly one update.
        assertEquals("Follow your favourite riders", (updates.single() as UserFavouritesStateUpdate.ShareStateUpdate).shareText)
    }
}
