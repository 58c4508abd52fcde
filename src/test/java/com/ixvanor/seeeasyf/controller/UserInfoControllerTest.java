/*
 * Checks that UserInfoController keeps the signed-in user's userId and token in the "user_login"
 * preferences for automatic login. PreferenceController reads them back, updates them and clears
 * them.
 */
package com.ixvanor.seeeasyf.controller;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.ixvanor.seeeasyf.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoControllerTest {

    @Test
    public void signInKeepsIdsForAutoLoginUntilLogout() {
        UserInfoBean bean = new UserInfoBean();
        bean.setUserId("u100");
        bean.setToken("t200");
        // Setting the bean writes its token and userId into the preferences right away, with no
        // further call.
        UserInfoController.getInstance().setUserInfoBean(bean);

        SharedPreferences sp = PreferenceController.getSharedPreferences("user_login");
        assertEquals("t200", PreferenceController.getTid(sp));
        assertEquals("u100", PreferenceController.getUid(sp));

        // 修改资料后服务器返回新的 token
        UserInfoController.getInstance().updataSharedPreferences("u100", "t300");
        assertEquals("t300", PreferenceController.getTid(sp));

        PreferenceController.removeTidUid(sp);
        // Once removed, both values read as empty strings, not null.
        assertEquals("", PreferenceController.getTid(sp));
        assertEquals("", PreferenceController.getUid(sp));
    }
}
