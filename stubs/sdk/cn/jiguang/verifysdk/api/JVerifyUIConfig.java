// Stand-in for the carrier one-click login SDK's auth page UI config (cn.jiguang.verifysdk), not
// served here. It keeps the settings and the custom views; the stand-in draws no auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    public interface CustomViewClickListener { void onClicked(Context context, View view); }

    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final CustomViewClickListener listener;

        CustomView(View view, boolean finishFlag, CustomViewClickListener listener) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.listener = listener;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = new HashMap<>(b.settings);
        customViews = new ArrayList<>(b.customViews);
    }

    /** A setting by its setter's name without "set", e.g. get("LogBtnText"). */
    public Object get(String name) { return settings.get(name); }

    public List<CustomView> getCustomViews() { return customViews; }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int v) { return put("NavColor", v); }
        public Builder setNavText(String v) { return put("NavText", v); }
        public Builder setNavHidden(boolean v) { return put("NavHidden", v); }
        public Builder setNavTextColor(int v) { return put("NavTextColor", v); }
        public Builder setNavReturnImgPath(String v) { return put("NavReturnImgPath", v); }
        public Builder setNavReturnBtnHeight(int v) { return put("NavReturnBtnHeight", v); }
        public Builder setNavReturnBtnWidth(int v) { return put("NavReturnBtnWidth", v); }
        public Builder setNavTransparent(boolean v) { return put("NavTransparent", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setLogoOffsetY(int v) { return put("LogoOffsetY", v); }
        public Builder setLogoImgPath(String v) { return put("LogoImgPath", v); }
        public Builder setStatusBarTransparent(boolean v) { return put("StatusBarTransparent", v); }
        public Builder setVirtualButtonTransparent(boolean v) { return put("VirtualButtonTransparent", v); }
        public Builder setStatusBarDarkMode(boolean v) { return put("StatusBarDarkMode", v); }
        public Builder setNumberColor(int v) { return put("NumberColor", v); }
        public Builder setNumberSize(int v) { return put("NumberSize", v); }
        public Builder setNumberTextBold(boolean v) { return put("NumberTextBold", v); }
        public Builder setNumFieldOffsetY(int v) { return put("NumFieldOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }
        public Builder setLogBtnOffsetY(int v) { return put("LogBtnOffsetY", v); }
        public Builder setLogBtnHeight(int v) { return put("LogBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("LogBtnWidth", v); }
        public Builder setLogBtnTextColor(int v) { return put("LogBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return put("LogBtnTextSize", v); }
        public Builder setLogBtnImgPath(String v) { return put("LogBtnImgPath", v); }
        public Builder setPrivacyText(String begin, String end) { return put("PrivacyText", new String[] {begin, end}); }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return put("PrivacyWithBookTitleMark", v); }
        public Builder setPrivacyCheckboxSize(int v) { return put("PrivacyCheckboxSize", v); }
        public Builder setPrivacyTextSize(int v) { return put("PrivacyTextSize", v); }
        public Builder setPrivacyOffsetX(int v) { return put("PrivacyOffsetX", v); }
        public Builder setPrivacyTopOffsetY(int v) { return put("PrivacyTopOffsetY", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("PrivacyTextCenterGravity", v); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> v) { return put("PrivacyNameAndUrlBeanList", v); }
        public Builder setPrivacyNavTitleTextColor(int v) { return put("PrivacyNavTitleTextColor", v); }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return put("PrivacyStatusBarColorWithNav", v); }
        public Builder setPrivacyNavColor(int v) { return put("PrivacyNavColor", v); }
        public Builder setPrivacyStatusBarDarkMode(boolean v) { return put("PrivacyStatusBarDarkMode", v); }
        public Builder setPrivacyNavReturnBtn(View v) { return put("PrivacyNavReturnBtn", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("AppPrivacyColor", new int[] {base, link}); }
        public Builder setUncheckedImgPath(String v) { return put("UncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("CheckedImgPath", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("PrivacyCheckboxHidden", v); }
        public Builder setPrivacyState(boolean v) { return put("PrivacyState", v); }
        public Builder setPrivacyCheckboxInCenter(boolean v) { return put("PrivacyCheckboxInCenter", v); }
        public Builder setSloganHidden(boolean v) { return put("SloganHidden", v); }

        /** A tap on the view calls the listener with the view's context. */
        public Builder addCustomView(View view, boolean finishFlag, CustomViewClickListener listener) {
            customViews.add(new CustomView(view, finishFlag, listener));
            // finishFlag is only stored here, and a tap just runs the listener. This stub draws no
            // auth page, so nothing closes, whereas the SDK closes its auth page after the tap
            // when finishFlag is true.
            if (listener != null) view.setOnClickListener(v -> listener.onClicked(v.getContext(), v));
            return this;
        }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(this); }
    }
}
