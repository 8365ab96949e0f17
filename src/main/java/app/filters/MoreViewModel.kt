package app.filters

import account.TokenSessionManager
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.alarm.handler.AlarmHolder
import app.analytics.SettingsRoute
import app.destination.Authentics
import app.destination.CookiePolicy2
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
import app.holder.ResourceHolder
import app.model.PageUrl
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import app.network2.SiteUrls
import app.news.PathResolver
import extensions.nullToFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moremenu.MoreMenuElement
import navigation.AnalyticsProvider
import settings.AtCircuitModeToggle

class MoreViewModel(
    resourceHolder: ResourceHolder,
    dispatcherProvider: DispatcherProvider,
    private val router: AnalyticsProvider,
    private val configProvider: AlarmHolder,
    private val urlProvider: PathResolver,
    private val atCircuitModeUseCase: AtCircuitModeToggle,
    private val settings: TokenSessionManager
) : StateViewModel<MoreScreenState, MoreEvent, MoreIntent, FilterActionArg>() {
    /**
     * flowOn moves only the upstream user flow to IO; updateState runs in viewModelScope, and
     * collection stops when the view model is cleared.
     */
    init {
        resourceHolder.userRepository.userFlow()
            .flowOn(Dispatchers.IO)
            .map { user -> updateState { it.copy(user = user) } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): MoreScreenState {
        // This class never sets profileUrl, so it stays null.
        return MoreScreenState(null, null)
    }

    /**
     * Every external link below goes through this method, pairing the url with its host-derived
     * destination.
     */
    fun emitEvent(url: String, moreMenuElement: MoreMenuElement?) =
        sendAction { OnOpenUrl(url, moreMenuElement) }


    /**
     * Keeps the EventQueue job so that a new job is started only when no earlier one is still
     * running.
     */
    private var activeJob: Job? = null

    override suspend fun handleAction(action: MoreIntent) {
        when (action) {
            MoreIntent.OnOpenAccount -> sendAction { OnOpenAccount }
            MoreIntent.OnOpenHelpCenter -> {
                // The cast throws ClassCastException when the value is not a SiteUrls, and nothing
                // here catches it.
                val configProvider = this.configProvider.value as SiteUrls
                val helpCenterUrl = SiteUrls.buildShareUrl(
                    configProvider,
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
                sendAction { OnOpenSettings }
                router.trackScreen(SettingsRoute.instance)
            }

            MoreIntent.OnOpenCookiePolicy -> {
                val configProvider = this.configProvider.value as SiteUrls
                val cookiePolicyUrl = SiteUrls.buildShareUrl(
                    configProvider,
                    configProvider.getBaseUrl(),
                    "/cookie-policy",
                )
                val cmp = try {
                    cookiePolicyUrl.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(cookiePolicyUrl, CookiePolicy2(cmp))
            }

            MoreIntent.OnOpenPrivacyPolicy -> {
                val configProvider = this.configProvider.value as SiteUrls
                // Unlike the other policy pages, the privacy url uses a fixed SSO host instead of
                // getBaseUrl().
                val privacyUrl = SiteUrls.buildShareUrl(
                    configProvider,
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
                val configProvider = this.configProvider.value as SiteUrls
                val legalNoticeUrl = SiteUrls.buildShareUrl(
                    configProvider,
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
                val configProvider = this.configProvider.value as SiteUrls
                val purchasePolicyUrl = SiteUrls.buildShareUrl(
                    configProvider,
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

            MoreIntent.OnOpenChangeTerm -> sendAction { OnOpenChangeTerm }
            MoreIntent.OnOpenDownloadAndSaveData -> sendAction { OnOpenDownloadAndSaveData }
            MoreIntent.OnOpenMyNoticeboard -> sendAction { OnOpenMyNoticeboard }
            MoreIntent.OnOpenAbout -> sendAction { OnOpenAbout }
            MoreIntent.OnOpenRiders -> {
                val configProvider = this.configProvider.value as SiteUrls

                // Riders, teams and legends send their own actions wrapped in PageUrl, not
                // emitEvent, so no destination is built for them.
                val ridersUrl = PageUrl(
                    SiteUrls.buildShareUrl(
                        configProvider,
                        configProvider.getBaseUrl(),
                        "/riders"
                    )
                )
                sendAction {
                    OnOpenRiders(
                        ridersUrl
                    )
                }
            }

            MoreIntent.OnOpenTeams -> {
                val configProvider = this.configProvider.value as SiteUrls

                val teamsUrl = PageUrl(
                    SiteUrls.buildShareUrl(
                        configProvider,
                        configProvider.getBaseUrl(),
                        "/teams"
                    )
                )
                sendAction {
                    OnOpenTeams(
                        teamsUrl
                    )
                }
            }

            MoreIntent.OnOpenLegends -> {
                val configProvider = this.configProvider.value as SiteUrls

                val legendsUrl = PageUrl(
                    SiteUrls.buildShareUrl(
                        configProvider,
                        configProvider.getBaseUrl(),
                        "/legends"
                    )
                )
                sendAction {
                    OnOpenLegends(
                        legendsUrl
                    )
                }
            }

            MoreIntent.OnOpenExperiences -> {
                val experience =
                    "https://premier.example/experiences?utm_source=partner.example&utm_medium=partner_referral&utm_campaign=appandroid_experiences"
                // The url is fixed, but its host is still parsed at runtime to build the
                // Experiences destination.
                val cmp = try {
                    Uri.parse(experience).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(experience, Experiences(cmp))
            }

            MoreIntent.OnOpenHospitality -> {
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
                val store =
                    "https://store.example/" + SupportedLocales.currentLanguageCode() + "/?_s=bm-fi-prtsite-App-070923-DR"
                val cmp = try {
                    store.toUri().host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(store, Store(cmp))
            }

            MoreIntent.OnOpenTickets -> {
                // Same layout as the store link: the language code is the first path segment and
                // the host is tickets.example.
                val tickets =
                    "https://tickets.example/${SupportedLocales.currentLanguageCode()}/?utm_source=appAndroid&utm_medium=appand_menu&utm_campaign=TS_home"
                val cmp = try {
                    Uri.parse(tickets).host
                } catch (expected: Exception) {
                    null
                }?.removePrefix("www.")
                emitEvent(tickets, Tickets(cmp))
            }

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

            MoreIntent.OnOpenTrackGuides -> sendAction { OnOpenTrackGuides }
            MoreIntent.OnOpenAudioVisual -> sendAction { OnOpenAudioVisual }
            MoreIntent.OnOpenCollection -> sendAction { OnOpenCollection }
            MoreIntent.OnOpenDorroLin -> sendAction { OnOpenDorroLin }
            is MoreIntent.SetAtCircuitMode -> {
                val showAtCircuitMode = action.showAtCircuitMode
                // Only the toggle is updated; no action is sent for this intent.
                atCircuitModeUseCase.setEnabled(showAtCircuitMode)
            }
            // nullToFalse treats a missing job as inactive, so a job starts when none exists or
            // the previous one has completed.
            MoreIntent.EventQueue -> if (!activeJob?.isActive.nullToFalse()) {
                activeJob = viewModelScope.launch {
                }
            }
        }
    }
}
