package com.syroria.module_audited.business.home.setting;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_audited.R;
import com.syroria.module_audited.business.home.AuditedScreens;
import com.syroria.module_audited.business.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

@org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
public class SettingFragmentTest extends AppTestBase {

    @Test
    public void settingsListShowsItsMenusAndClearsTheCache() {
        HomeActivity home = AuditedScreens.openAuditedHome();
        SettingFragment setting = (SettingFragment) AuditedScreens.openTab(home, 3);
        String clear = home.getString(R.string.audited_home_setting_menu_clear_cache);
        String privacy = home.getString(R.string.audited_home_setting_menu_privacy_policy);
        AuditedScreens.waitForText(setting.getView(), privacy);
        RecyclerView list = setting.getView().findViewById(R.id.recycleView);
        TextView clearTitle = AuditedScreens.findText(list, clear);
        assertNotNull(clearTitle);

        ((android.view.View) clearTitle.getParent()).performClick();
        waitFor(() -> AuditedScreens.findText(list, "0B") != null);

        // the privacy row opens /web/detail, whose WebActivity (lib_web) is still out of the build
    }
}
