/*
 * A full-panel menu view that inflates its own layout, binds its views once inflation finishes,
 * sizes its container by screen class and fills an options list. Taps on the social, subscribe and
 * login buttons are forwarded to listeners that callers set; while a listener is null the tap does
 * nothing. showLoginState rebuilds the options for the logged-in or logged-out case and then shows
 * the content, with a circular reveal on Lollipop and later. closeMenu hides it the reverse way.
 * reset drops both listeners and clears the options. setSelectedOption only stores a value that
 * the next showLoginState passes to the adapter.
 */
package com.talnora.motogp.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.fennovex.videopass.VideoPassUtils;
import com.talnora.motogp.view.MenuView;

public class MotoGpMenu extends FrameLayout implements MenuView {

    @Bind(R.id.content_view)
    RelativeLayout contentView;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.buttons_container)
    LinearLayout buttonsContainer;
    @Bind(R.id.subscribe)
    Button subscribe;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.profile)
    Button profile;
    @Bind(R.id.options)
    RecyclerView options;
    @Bind(R.id.close)
    FloatingActionButton close;

    /**
     * Read only by showLoginState. Changing it has no visible effect until that method runs again.
     */
    private int selectedOption;
    private SocialClickListener socialListener;
    private LoginClickListener loginListener;
    private OptionsAdapter optionsAdapter;


    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated
     * whichever one is used.
     */
    public MotoGpMenu(Context context) {
        this(context, null);
    }

    public MotoGpMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotoGpMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(R.layout.moto_gp_menu);
    }

    /**
     * Passing this as the root attaches the inflated views as children of the menu, where the
     * binding later finds them.
     */
    private void setContentView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(layoutId, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before sizeContainer and setupOptions, because both read bound fields.
        ButterKnife.bind(this);
        sizeContainer();
        setupOptions();
    }

    /**
     * On tablets or large screens the container is 400x600 dp with an 8 dp margin. On a density of
     * 2 that is 800x1200 px with a 16 px margin. Otherwise it fills the screen width and height
     * with no margin.
     */
    private void sizeContainer() {
        Context context = getContext();
        // The cast requires the container's parent in the layout to be a RelativeLayout, or it
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        int containerMargin = (int) VideoPassUtils.dpToPx(8f, context);
        if (VideoPassUtils.isTablet(context) || VideoPassUtils.isLargeScreen(context)) {
            layoutParams.width = (int) VideoPassUtils.dpToPx(400f, context);
            layoutParams.height = (int) VideoPassUtils.dpToPx(600f, context);
        } else {
            containerMargin = 0;
            layoutParams.width = VideoPassUtils.getScreenWidth(context);
            layoutParams.height = VideoPassUtils.getScreenHeight(context);
        }
        layoutParams.setMargins(containerMargin, containerMargin, containerMargin, containerMargin);
        container.setLayoutParams(layoutParams);
    }

    private void setupOptions() {
        Context context = getContext();
        optionsAdapter = new OptionsAdapter();
        // The first options are built for the logged-in case with position 0 selected.
        // showLoginState later replaces them to match the real login state.
        optionsAdapter.setOptions(MenuOptions.getOptions(context, true), 0);
        options.setAdapter(optionsAdapter);
        options.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Each social handler forwards to the social listener when one is set and otherwise ignores
     * the tap.
     */
    @OnClick(R.id.facebook)
    public void onFacebookClick() {
        if (socialListener != null) {
            socialListener.onFacebookClick();
        }
    }

    @OnClick(R.id.twitter)
    public void onTwitterClick() {
        if (socialListener != null) {
            socialListener.onTwitterClick();
        }
    }

    @OnClick(R.id.instagram)
    public void onInstagramClick() {
        if (socialListener != null) {
            socialListener.onInstagramClick();
        }
    }

    @OnClick(R.id.youtube)
    public void onYouTubeClick() {
        if (socialListener != null) {
            socialListener.onYouTubeClick();
        }
    }

    @OnClick(R.id.buzz)
    public void onBuzzClick() {
        if (socialListener != null) {
            socialListener.onBuzzClick();
        }
    }

    /**
     * Subscribe and login taps go to the login listener, which setOnLoginSectionClickListener sets
     * and reset clears.
     */
    @OnClick(R.id.subscribe)
    public void onSubscribeClick() {
        if (loginListener != null) {
            loginListener.onSubscribeClick();
        }
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        if (loginListener != null) {
            loginListener.onLoginClick();
        }
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        closeMenu(true);
    }

    @Override
    public void setOnSocialSectionClickListener(SocialClickListener listener) {
        this.socialListener = listener;
    }

    @Override
    public void setOnLoginSectionClickListener(LoginClickListener listener) {
        this.loginListener = listener;
    }

    /**
     * After reset, button taps are ignored until new listeners are set. The option click listener
     * is held by the adapter and is not touched here.
     */
    @Override
    public void reset() {
        socialListener = null;
        loginListener = null;
        optionsAdapter.clear();
    }

    @Override
    public void setSelectedOption(int optionSelected) {
        this.selectedOption = optionSelected;
    }

    @Override
    public void setOnOptionClickListener(OptionClickListener listener) {
        optionsAdapter.setOptionClickListener(listener);
    }

    @Override
    public void showLoginState(LoginState loginState, boolean animate) {
        // The login button is hidden once logged in. The options are rebuilt for that state,
        // keeping the stored selection.
        login.setVisibility(loginState == LoginState.LOGGED ? View.GONE : View.VISIBLE);
        optionsAdapter.setOptions(
                MenuOptions.getOptions(getContext(), loginState == LoginState.LOGGED),
                selectedOption);
        if (animate) {
            animateReveal();
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Play reveal animation
     */
    private void animateReveal() {
        // The circle is centred on the close button, measured relative to contentView. For
        // example, with the button at (900,100) in the window, 56 px square, and contentView at
        // (0,80), the centre is (928,48). The end radius is the larger side of contentView, such
        // as 1920 for a 1080x1920 view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int[] coordinates = new int[2];
            close.getLocationInWindow(coordinates);
            final int[] origin = new int[2];
            contentView.getLocationInWindow(origin);
            // Centre of the close button, relative to contentView.
            final int centerX = coordinates[0] - origin[0] + close.getMeasuredWidth() / 2;
            final int centerY = coordinates[1] - origin[1] + close.getMeasuredHeight() / 2;
            final int radiusInitial = 0;
            final int radiusEnd = Math.max(contentView.getWidth(), contentView.getHeight());
            Animator reveal = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, radiusInitial, radiusEnd);
            // The view is made visible before the animation starts, so the reveal is drawn as it
            // grows from radius 0.
            contentView.setVisibility(VISIBLE);
            reveal.start();
        } else {
            contentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Play close animation
     */
    private void animateHide() {
        // Mirrors animateReveal: the circle shrinks from the larger side of contentView to 0
        // around the same centre on the close button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int[] coordinates = new int[2];
            close.getLocationInWindow(coordinates);
            final int[] origin = new int[2];
            contentView.getLocationInWindow(origin);
            final int centerX = coordinates[0] - origin[0] + close.getMeasuredWidth() / 2;
            final int centerY = coordinates[1] - origin[1] + close.getMeasuredHeight() / 2;
            final int radiusInitial = Math.max(contentView.getWidth(), contentView.getHeight());
            final int radiusEnd = 0;
            Animator hideReveal = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, radiusInitial, radiusEnd);
            hideReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // onDetachedFromWindow may unbind and null contentView before the animation
                    // ends, so this check skips the visibility change in that case.
                    if (contentView != null) {
                        contentView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            hideReveal.start();
        } else {
            // Before Lollipop there is no circular reveal, so the view is hidden at once.
            contentView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void closeMenu(boolean animate) {
        if (animate) {
            animateHide();
        } else {
            contentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the bound fields once the menu leaves the window. That is why the hide animation's
     * end callback checks contentView for null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
