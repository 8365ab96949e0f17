package app.tabs

/**
 * What kind of interaction an analytics event records (a button, a toggle, a banner seen or
 * clicked, ...).
 */
enum class ClickType {
    AcceptThirdPartyCommunication,
    BannerClick,
    BannerView,
    Button,
    Filter,
    LocationSettings,
    Login,
    MoreMenu,
    NotificationSettings,
    NotificationToggle,
    PromoClick,
    RailClick,
    RiderUpdates,
    SignUp,
    Tab,
    Toggle,
}
