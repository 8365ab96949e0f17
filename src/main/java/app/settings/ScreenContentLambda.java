package app.settings;

import app.modal.feature.ToolbarController;

import b2.h_2;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import app.auth4.UserInfoSerializers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.g0_2;
import r1.l_2;
import r1.m1_2;
import r1.v0_2;

import scaffold.LocalToolbarController;
import scaffold.LocalUserDisplayName;
import scaffold.ScaffoldState;
import scaffold.ScaffoldUtils;

import t9.f0_2;

/**
 * Holds two composable bodies. Kind 0 provides the toolbar, scaffold and user name locals, then
 * nests a kind 1 instance. Kind 1 renders SettingsContent.
 */
public final class ScreenContentLambda implements n {
    public final int kind;
    public final ScaffoldState scope;
    public final MainScreenViewModel viewModel;
    public final f0_2 navigator;
    public final ToolbarController stateHolder;
    public final v0_2 uiState;

    /**
     * Builds the kind 1 body. Only the parameter order tells these two constructors apart, so
     * reordering the arguments at a call site silently picks the other kind.
     */
    public ScreenContentLambda(ScaffoldState scaffoldState, MainScreenViewModel mainScreenViewModel, f0_2 modalNavigator, ToolbarController controller, v0_2 mutableState) {
        this.kind = 1;
        this.scope = scaffoldState;
        this.viewModel = mainScreenViewModel;
        this.navigator = modalNavigator;
        this.stateHolder = controller;
        this.uiState = mutableState;
    }

    public ScreenContentLambda(ToolbarController controller, ScaffoldState scaffoldState, v0_2 mutableState, MainScreenViewModel mainScreenViewModel, f0_2 modalNavigator) {
        this.kind = 0;
        this.stateHolder = controller;
        this.scope = scaffoldState;
        this.uiState = mutableState;
        this.viewModel = mainScreenViewModel;
        this.navigator = modalNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                l_2 composer = (l_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                g0_2 composerImpl = (g0_2) composer;
                if (composerImpl.O(iIntValue & 1, (iIntValue & 3) != 2)) {
                    m1_2 toolbarValue = LocalToolbarController.local.a(this.stateHolder);
                    m1_2 scopeValue = ScaffoldUtils.local.a(this.scope);
                    // When no user is signed in, the display name local receives null.
                    UserStatus user = ((MainScreenState) this.uiState.getValue()).user;
                    // The locals are provided around the nested content, so anything composed
                    // inside it can read the controller, the scaffold and the user name.
                    r1.f_2.b(new m1_2[]{toolbarValue, scopeValue, LocalUserDisplayName.local.a(user != null ? user.displayName() : null)},
                            h_2.e(2029216775, composer, new ScreenContentLambda(this.scope, this.viewModel, this.navigator, this.stateHolder, this.uiState)), composer, 56);
                } else {
                    composerImpl.R();
                }
                return unit;
            }
            default: {
                l_2 composer2 = (l_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                g0_2 composerImpl2 = (g0_2) composer2;
                if (composerImpl2.O(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Reading uiState here means a state change recomposes this body.
                    MainScreenState mainScreenState = (MainScreenState) this.uiState.getValue();
                    MainScreenViewModel mainScreenViewModel = this.viewModel;
                    boolean arg0 = composerImpl2.h(mainScreenViewModel);
                    Object obj3 = composerImpl2.L();
                    // The setAction reference is recreated only when the view model instance
                    // changes. That keeps the callback stable for the skip check in
                    // SettingsContent.
                    if (arg0 || obj3 == r1.k_2.a) {
                        p3.g_2 actionRef = new p3.g_2(1, mainScreenViewModel, MainScreenViewModel.class, "setAction", "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8, 1);
                        composerImpl2.i0(actionRef);
                        obj3 = actionRef;
                    }
                    Function1 function1 = (Function1) obj3;
                    UserInfoSerializers userInfoSerializers = UserStatus.Companion;
                    SettingsScreens.SettingsContent(this.scope, mainScreenState, function1, this.navigator, this.stateHolder, composer2, 32768);
                } else {
                    composerImpl2.R();
                }
                return unit;
            }
        }
    }
}
