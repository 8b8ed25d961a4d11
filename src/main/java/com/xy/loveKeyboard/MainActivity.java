/*
 * Hosts two tabs, home and mine, in one fragment container and switches between them by hiding and
 * showing fragments kept under the tags "home" and "mine", so each tab's state survives the
 * switch. On creation it draws the layout behind a transparent status bar, starts the user-info
 * and AI-style fetches, attaches OverlayManager to the same container and asks for privacy
 * consent. Back presses go to OverlayManager first, then fall back to the home tab before leaving.
 * The floating ball needs the overlay permission: requestOverlayPermission opens system settings
 * with request code 100, and onActivityResult starts or refuses FloatingBallService based on the
 * permission at that moment.
 */
package com.xy.loveKeyboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xy.loveKeyboard.floating.FloatingBallService;
import com.xy.loveKeyboard.floating.FloatingUtil;
import com.xy.loveKeyboard.login.LoginManager;
import com.xy.loveKeyboard.mine.FragmentMine;
import com.xy.loveKeyboard.widgets.BaseActivity;

import androidx.annotation.Nullable;
import home.FragmentHome;
import overlay.OverlayManager;

public class MainActivity extends BaseActivity {
    public BottomNavigationView navigationView;
    public Fragment homeFragment;
    public Fragment mineFragment;
    /**
     * switchFragment compares against and hides this fragment, so it must be the instance the
     * FragmentManager actually holds, not a freshly created one.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        // LAYOUT_STABLE plus LAYOUT_FULLSCREEN lets the content extend under the transparent
        // status bar set above.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // New instances are made on every creation; after a restore, the tagged instances already
        // held by the FragmentManager take their place, here for home and in switchFragment for
        // mine.
        homeFragment = FragmentHome.newInstance();
        mineFragment = FragmentMine.newInstance();

        LoginManager.getShared().fetchUserInfo(null);

        OverlayManager.getInstance().attach(this, R.id.fragment_container);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existingHome = fragmentManager.findFragmentByTag("home");
        // A restored "mine" tab that was shown stays the current one; home stays hidden then.
        Fragment existingMine = fragmentManager.findFragmentByTag("mine");
        boolean mineShown = existingMine != null && !existingMine.isHidden();
        // On a fresh start only home is added; the mine fragment is added lazily the first time
        // its tab is chosen.
        if (existingHome == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, homeFragment, "home")
                    .commit();
        } else {
            homeFragment = existingHome;
            fragmentManager.beginTransaction()
                    .show(mineShown ? existingMine : homeFragment)
                    .commit();
        }
        currentFragment = mineShown ? existingMine : homeFragment;

        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setOnItemSelectedListener(this::handleNavigationItem);

        FloatingUtil.getSharedInstance().fetchAiStyles();
        PrivacyConsent.askIfNeeded(this);
    }

    /**
     * Returning true tells the bottom bar to mark the item as selected; unknown ids return false
     * and leave the selection unchanged.
     */
    private boolean handleNavigationItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            switchFragment(homeFragment);
            return true;
        } else if (itemId == R.id.navigation_mine) {
            switchFragment(mineFragment);
            return true;
        }
        return false;
    }

    public void hideNavigation() {
        if (navigationView != null) {
            navigationView.setVisibility(View.GONE);
        }
    }

    public void showNavigation() {
        if (navigationView != null) {
            navigationView.setVisibility(View.VISIBLE);
        }
    }

    public final void switchFragment(Fragment targetFragment) {
        // Reselecting the visible tab would otherwise hide and re-show it in a useless
        // transaction.
        if (currentFragment == targetFragment) return;

        // Any overlay shown over the old tab is closed before the container changes.
        OverlayManager.getInstance().dismiss();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // hide current
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // The tag is chosen by type alone, so every fragment that is not a FragmentHome is filed
        // under "mine".
        String tag = (targetFragment instanceof FragmentHome) ? "home" : "mine";
        Fragment existing = fragmentManager.findFragmentByTag(tag);

        if (existing == null) {
            transaction.add(R.id.fragment_container, targetFragment, tag);
        } else {
            // show existing
            transaction.show(existing);
            // Switch to the attached instance, so later identity checks and hides target the
            // fragment really on screen.
            targetFragment = existing;
        }

        transaction.commit();
        currentFragment = targetFragment;
    }

    @Override
    public void onBackPressed() {
        // An open overlay consumes the back press before any tab logic runs.
        if (OverlayManager.getInstance().handleBackPressed()) return;
        if (currentFragment instanceof FragmentHome) {
            super.onBackPressed();
        } else {
            // Selecting the home item fires handleNavigationItem, which switches tabs, so back
            // from mine returns home instead of closing the activity.
            navigationView.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in requestOverlayPermission; the decision rechecks the
        // permission itself rather than trusting resultCode.
        if (requestCode == 100) {
            if (hasOverlayPermission()) {
                startFloatingBall();
            } else {
                Toast.makeText(this, "悬浮窗权限未授予", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Check if the overlay (floating window) permission is granted.
     *
     * @return true if overlay permission is available
     */
    public boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(this);
    }

    /**
     * Request overlay (floating window) permission by navigating to system settings.
     */
    public void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 100);
    }

    public void startFloatingBall() {
        Intent intent = new Intent(this, FloatingBallService.class);
        startService(intent);
    }

    public void stopFloatingBall() {
        Intent intent = new Intent(this, FloatingBallService.class);
        stopService(intent);
    }
}
