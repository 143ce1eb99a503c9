/*
 * Hosts the main screen: a view pager with one page per tab, driven by a bottom navigation bar,
 * plus a chat badge fed by FCM broadcasts. onCreate builds the pager, badge and navigation
 * listener, and may launch onboarding or FCM token registration. onStart attaches the presenter,
 * loads groups and applies one-time redirects carried in the launching intent. When groups finish
 * loading or a public-groups result returns, the activity forwards the event to the profile and
 * chat fragments through the page adapter.
 */
package com.elvevia.presentation.main_screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.EnraApplication;
import com.elvevia.R;
import com.elvevia.fcm.FCMService;
import com.elvevia.presentation.BaseFragmentActivity;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.utils.BottomNavigationHelper;
import com.elvevia.utils.FCMUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

public class MainActivity extends BaseFragmentActivity implements MainContract.MainView {
    /**
     * A missing value reads as true, so onboarding opens on first launch until openOnBoarding
     * stores false.
     */
    private static String PREF_ON_BOARDING_REQUIRED = "onboarding_required";
    @Inject
    MainPresenterImpl mainPresenter;
    @BindView(R.id.viewPager)
    NoSwipePager viewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView navigationView;
    BottomPageAdapter pageAdapter;
    /**
     * Badge view that prepareNavigationViewBadge places inside the second navigation item.
     */
    View badge;
    /**
     * Refreshes the badge on each new-chat-message broadcast; it is registered in onResume.
     */
    private BroadcastReceiver mFCMMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            displayMessageCnt();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Onboarding opens on top of this activity, and the setup below still runs so the main
        // screen is ready behind it.
        if (onBoardingRequired()) {
            openOnBoarding();
        }
        pageAdapter = new BottomPageAdapter(getSupportFragmentManager());
        BottomNavigationHelper.removeShiftMode(navigationView);
        prepareNavigationViewBadge();
        // Keeps up to three pages on each side of the current one alive, so their fragments stay
        // in the adapter's registry for the forwarding calls below.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pageAdapter);
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(Tabs.HOME.ordinal());

        // Menu ids map to page positions through Tabs, and returning true shows the tapped item as
        // selected. Opening chat clears the unread counter.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            viewPager.setCurrentItem(Tabs.getPositionForId(item.getItemId()));
            if (item.getItemId() == Tabs.CHAT.getBottomBarTabId()) {
                hideMessageCnt();
            }
            return true;
        });

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults to false, so registration runs only when the flag was explicitly set.
        boolean isRegistrationRequired = sharedPreferences
                .getBoolean(FCMUtils.IS_FCM_TOKEN_REGISTRATION_REQUIRED, false);

        if (isRegistrationRequired) {
            ((EnraApplication) getApplication()).registerDeviceForFCM(FirebaseInstanceId.getInstance().getToken());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainPresenter.start(this);
        mainPresenter.loadGroups();
        // A chat-message redirect takes precedence over the first-login redirect. Each redirect
        // resets its extra on the same intent object, so a later onStart, such as after returning
        // from another activity, does not repeat it.
        if (isNewMessageRedirect()) {
            viewPager.setCurrentItem(Tabs.CHAT.ordinal());
            navigationView.setSelectedItemId(R.id.action_chat);
            getIntent().putExtra(FCMService.KEY_CHAT_MESSAGE, false);
        } else if (isFirstLogin()) {

            viewPager.setCurrentItem(Tabs.PROFILE.ordinal());
            navigationView.setSelectedItemId(R.id.action_profile);
            getIntent().putExtra(StartUpActivity.KEY_IS_FIRST_LOGIN, false);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private boolean isNewMessageRedirect() {
        // Checks extras for null first; a missing key reads as false.
        return getIntent().getExtras() != null && getIntent().getExtras().getBoolean(FCMService.KEY_CHAT_MESSAGE);
    }

    private boolean isFirstLogin() {
        return getIntent().getBooleanExtra(StartUpActivity.KEY_IS_FIRST_LOGIN, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPresenter.stop();
    }

    private void openOnBoarding() {
        startActivity(new Intent(this, OnBoardingActivity.class));
        setOnBoardingRequired(false);
    }

    private void openPublicGroups() {
        startActivityForResult(new Intent(this, PublicGroupsActivity.class), ActivityRequestCodes.OPEN_PUBLIC_GROUP);
    }

    private boolean onBoardingRequired() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PREF_ON_BOARDING_REQUIRED, true);
    }

    private void setOnBoardingRequired(boolean required) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_ON_BOARDING_REQUIRED, required);
        editor.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The public-groups code may arrive as the requestCode argument or as a requestCode extra
        // in the result intent, with -1 when absent. Example: requestCode 122 with RESULT_OK
        // forwards the result, and so does another requestCode whose data carries 122.
        int intentRequestCodeIfPresent = data != null ? data.getIntExtra("requestCode", -1) : -1;
        if ((requestCode == ActivityRequestCodes.OPEN_PUBLIC_GROUP || intentRequestCodeIfPresent == ActivityRequestCodes.OPEN_PUBLIC_GROUP)
                && resultCode == Activity.RESULT_OK) {
            // Both tab fragments must be instantiated here, and both receive OPEN_PUBLIC_GROUP
            // whichever source matched.
            pageAdapter.getFragmentForTab(Tabs.PROFILE).onActivityResult(ActivityRequestCodes.OPEN_PUBLIC_GROUP, resultCode, data);
            pageAdapter.getFragmentForTab(Tabs.CHAT).onActivityResult(ActivityRequestCodes.OPEN_PUBLIC_GROUP, resultCode, data);
        }
    }

    @Override
    public void displayPublicGroups() {
        openPublicGroups();
    }

    /**
     * The casts assume the profile and chat pages hold ProfileFragment and ChatFragment instances
     * that are currently instantiated.
     */
    @Override
    public void notifyGroupsLoaded() {
        ((ProfileFragment) pageAdapter.getFragmentForTab(Tabs.PROFILE)).reloadGroup();
        ((ChatFragment) pageAdapter.getFragmentForTab(Tabs.CHAT)).reloadChannel();
    }

    /**
     * The menu view is the navigation view's first child, and the badge goes into that menu's
     * second item. The badge is inflated with the menu view as its layout parent but attached to
     * the item view.
     */
    private void prepareNavigationViewBadge() {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) navigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(1);
        badge = LayoutInflater.from(this)
                .inflate(R.layout.badge_navigation_item, bottomNavigationMenuView, false);

        itemView.addView(badge);
    }

    public void displayMessageCnt() {
        // Leaves the badge unchanged when the count is zero or the chat tab is showing; only
        // hideMessageCnt hides it. Example: a count of 3 on the home tab shows "3".
        if (((EnraApplication) getApplication()).getShortcutBadgerCnt() == 0 || viewPager.getCurrentItem() == Tabs.CHAT.ordinal()) {
            return;
        }
        TextView text = (TextView) badge.findViewById(R.id.bagde_tv_count);
        text.setText(String.valueOf(((EnraApplication) getApplication()).getShortcutBadgerCnt()));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMessageCnt() {
        ((EnraApplication) getApplication()).setShortcutBadgerCnt(0);
        badge.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // The receiver is registered before the badge refresh, and displayMessageCnt then shows
        // counts that changed while the activity was paused.
        registerDefaultFlowReceiver(mFCMMessageReceiver, new IntentFilter(FCMService.EVENT_NEW_CHAT_MESSAGE_UPDATE_BADGE));
        super.onResume();
        displayMessageCnt();
    }
}
