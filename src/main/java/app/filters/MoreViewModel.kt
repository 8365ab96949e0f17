package app.filters

import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.analytics.SettingsRoute
import app.destination.Authentics
import app.destination.CookiePolicy
import app.destination.Experiences
import app.destination.Fantasy
import app.destination.Guru
import app.destination.HelpCentre
import app.destination.Hospitality
import app.destination.LegalNotice
import app.destination.Predictor
import app.destination.PrivacyPolicy
import app.destination.PurchasePolicy
import app.destination.Store
import app.destination.Tickets
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import app.model.PageUrl
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import app.news.PathResolver
import extensions.nullToFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moremenu.MoreMenuElement
import analytics.AnalyticsProvider
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase

/**
 * The screen state is MoreScreenState, the intents are MoreIntent, and the effects passed to
 * sendEffect are typed as BaseOption, such as OnOpenUrl.
 */
class MoreViewModel(
    userUseCase: UserUseCase,
    dispatcherProvider: DispatcherProvider,
    private val analyticsProvider: AnalyticsProvider,
    private val configProvider: UrlProvider,
    private val urlProvider: PathResolver,
    private val atCircuitModeUseCase: AtCircuitModeUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : BaseViewModel2<MoreScreenState, MoreIntent, BaseOption>() {
    init {
        // flowOn(Dispatchers.IO) moves only observeUser's upstream work off the main thread. The
        // map runs in viewModelScope's context and is used just for its setScreenState side
        // effect. launchIn supplies the collector, which stops with the scope, so every emitted
        // user replaces both fields of the state.
        userUseCase.observeUser()
            .flowOn(Dispatchers.IO)
            .map { user -> setScreenState { copy(user = user, profileUrl = configProvider.getAccountOverviewUrl()) } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): MoreScreenState {
        // Both stay null until the first user emission, which also sets profileUrl (the account page).
        return MoreScreenState(null, null)
    }

    /**
     * Shared exit for the external links. The element is nullable, though each call in
     * handleAction passes a destination built from the link's host.
     */
    fun emitEvent(url: String, moreMenuElement: MoreMenuElement?) =
        sendEffect { OnOpenUrl(url, moreMenuElement) }


    /**
     * Job last started by the EventQueue intent. It is null until that intent first arrives and is
     * checked there before a new one is launched.
     */
    private var activeJob: Job? = null

    /**
     * Handles one intent per call. Branches only send effects, record analytics or forward a flag
     * to the at-circuit use case; none of them changes the screen state.
     */
    override suspend fun handleAction(action: MoreIntent) {
        when (action) {
            MoreIntent.OnOpenAccount -> sendEffect { OnOpenAccount }
            MoreIntent.OnOpenHelpCenter -> {
                val configProvider = this.configProvider
                // buildShareUrl joins the configured base address with the path; the same string
                // is both opened and parsed for its host.
                val helpCenterUrl = configProvider.buildShareUrl(
                    configProvider.getBaseUrl(),
                    "/help-center",
                )
                val cmp = try {
                    helpCenterUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(helpCenterUrl, HelpCentre(cmp))
            }

            MoreIntent.OnOpenSettings -> {
                sendEffect { OnOpenSettings }
                // Settings is the only intent in this method that also records an analytics screen
                // view, and it is sent after the navigation effect is queued.
                analyticsProvider.trackScreen(SettingsRoute.INSTANCE)
            }

            MoreIntent.OnOpenCookiePolicy -> {
                val configProvider = this.configProvider
                val cookiePolicyUrl = configProvider.buildShareUrl(
                    configProvider.getBaseUrl(),
                    "/cookie-policy",
                )
                // Same host trimming as for the help centre, applied to the cookie policy address.
                val cmp = try {
                    cookiePolicyUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(cookiePolicyUrl, CookiePolicy(cmp))
            }

            MoreIntent.OnOpenPrivacyPolicy -> {
                val configProvider = this.configProvider
                // Unlike the other policy pages, this address starts from a fixed base string
                // instead of getBaseUrl, so changing the configured base does not move it.
                val privacyUrl = configProvider.buildShareUrl(
                    "https://sso.example",
                    "/privacy-policy",
                )
                val cmp = try {
                    privacyUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(privacyUrl, PrivacyPolicy(cmp))
            }


            MoreIntent.OnOpenLegalPolicy -> {
                val configProvider = this.configProvider
                // Built from the configured base address like the help centre and cookie policy
                // pages.
                val legalNoticeUrl = configProvider.buildShareUrl(
                    configProvider.getBaseUrl(),
                    "/legal-notice",
                )
                val cmp = try {
                    legalNoticeUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(legalNoticeUrl, LegalNotice(cmp))
            }

            MoreIntent.OnOpenPurchasePolicy -> {
                val configProvider = this.configProvider
                // Built from the configured base address; its trimmed host goes into
                // PurchasePolicy.
                val purchasePolicyUrl = configProvider.buildShareUrl(
                    configProvider.getBaseUrl(),
                    "/purchase-policy",
                )
                val cmp = try {
                    purchasePolicyUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(purchasePolicyUrl, PurchasePolicy(cmp))
            }

            MoreIntent.OnOpenChangeTerm -> sendEffect { OnOpenChangeTerm }
            MoreIntent.OnOpenDownloadAndSaveData -> sendEffect { OnOpenDownloadAndSaveData }
            MoreIntent.OnOpenMyNoticeboard -> sendEffect { OnOpenMyNoticeboard }
            MoreIntent.OnOpenAbout -> sendEffect { OnOpenAbout }
            MoreIntent.OnOpenRiders -> {
                val configProvider = this.configProvider

                // Riders, teams and legends are site pages. The joined address is wrapped in
                // PageUrl and sent in a dedicated effect, with no host trimming and no
                // MoreMenuElement.
                val ridersUrl = PageUrl(
                    configProvider.buildShareUrl(
                        configProvider.getBaseUrl(),
                        "/riders"
                    )
                )
                sendEffect {
                    OnOpenRiders(
                        ridersUrl
                    )
                }
            }

            MoreIntent.OnOpenTeams -> {
                val configProvider = this.configProvider

                // Same pattern as riders, with the "/teams" path.
                val teamsUrl = PageUrl(
                    configProvider.buildShareUrl(
                        configProvider.getBaseUrl(),
                        "/teams"
                    )
                )
                sendEffect {
                    OnOpenTeams(
                        teamsUrl
                    )
                }
            }

            MoreIntent.OnOpenLegends -> {
                val configProvider = this.configProvider

                // Same pattern as riders, with the "/legends" path.
                val legendsUrl = PageUrl(
                    configProvider.buildShareUrl(
                        configProvider.getBaseUrl(),
                        "/legends"
                    )
                )
                sendEffect {
                    OnOpenLegends(
                        legendsUrl
                    )
                }
            }

            MoreIntent.OnOpenExperiences -> {
                // Fixed external address with tracking query parameters. Only its host feeds the
                // Experiences destination, so the query never affects the trimmed value.
                val experience =
                    "https://premier.example/experiences?utm_source=partner.example&utm_medium=partner_referral&utm_campaign=appandroid_experiences"
                val cmp = try {
                    Uri.parse(experience).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(experience, Experiences(cmp))
            }

            MoreIntent.OnOpenHospitality -> {
                // Fixed address like the experiences link, with its own campaign parameter; only
                // the host reaches Hospitality.
                val hospitality =
                    "https://premier.example/hospitality?utm_source=partner.example&utm_medium=partner_referral&utm_campaign=appandroid_hospitality"
                val cmp = try {
                    Uri.parse(hospitality).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(hospitality, Hospitality(cmp))
            }

            MoreIntent.OnOpenStore -> {
                // SupportedLocales.current() is read on each tap and inserted as a path segment,
                // so a locale change between taps changes the address.
                val store =
                    "https://store.example/" + SupportedLocales.current() + "/?_s=bm-fi-prtsite-App-070923-DR"
                val cmp = try {
                    store.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(store, Store(cmp))
            }

            MoreIntent.OnOpenTickets -> {
                // The locale is inserted through a string template here rather than concatenation,
                // with the same effect on the address.
                val tickets =
                    "https://tickets.example/${SupportedLocales.current()}/?utm_source=appAndroid&utm_medium=appand_menu&utm_campaign=TS_home"
                val cmp = try {
                    Uri.parse(tickets).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(tickets, Tickets(cmp))
            }

            // Fantasy, predictor, guru and authentics use fixed addresses and go through the same
            // host trimming before their destinations are built.
            MoreIntent.OnOpenFantasy -> {
                val fantasy =
                    "https://fantasy.example/"
                val cmp = try {
                    Uri.parse(fantasy).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(fantasy, Fantasy(cmp))
            }

            MoreIntent.OnOpenPredictor -> {
                val predictor =
                    "https://predictor.example/"
                val cmp = try {
                    Uri.parse(predictor).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(predictor, Predictor(cmp))
            }

            MoreIntent.OnOpenGuru -> {
                val guru =
                    "https://guru.example/"
                val cmp = try {
                    Uri.parse(guru).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(guru, Guru(cmp))
            }

            MoreIntent.OnOpenAuthentics -> {
                val authentics = "https://authentics.example/?utm_source=referral&utm_medium=navigation-link-app&utm_campaign=partner-referral"
                val cmp = try {
                    Uri.parse(authentics).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(authentics, Authentics(cmp))
            }

            // These four intents map one-to-one to effects that carry no address or payload.
            MoreIntent.OnOpenTrackGuides -> sendEffect { OnOpenTrackGuides }
            MoreIntent.OnOpenAudioVisual -> sendEffect { OnOpenAudioVisual }
            MoreIntent.OnOpenCollection -> sendEffect { OnOpenCollection }
            MoreIntent.OnOpenDorroLin -> sendEffect { OnOpenDorroLin }
            is SetAtCircuitMode -> {
                // The flag is only forwarded to atCircuitModeUseCase; this view model keeps no
                // copy of it in its state.
                val showAtCircuitMode = action.showAtCircuitMode
                atCircuitModeUseCase.setAtCircuitMode(showAtCircuitMode)
            }
            // activeJob is replaced only when the previous job is not reported active, so repeated
            // EventQueue intents do not stack jobs while one is running.
            MoreIntent.EventQueue -> if (!activeJob?.isActive.nullToFalse()) {
                activeJob = viewModelScope.launch {
                }
            }
        }
    }
}
