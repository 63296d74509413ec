package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.dallebex.utils.ConfigUtils;

/** Account jobs: log in, third-party log in, register, forgot/reset password, complete profile, session taken over. */
public class AccountTest extends AppTest {

    @Test
    public void loginWithPhoneGoesHomeAndRemembersPhone() {
        String mobile = newMobile();
        backend.addUser(mobile, "secret1", "小红");
        MainActivity main = (MainActivity) login(mobile, "secret1");
        assertTrue(ConfigUtils.get("token", "").length() > 0);
        waitFor(() -> main.name.getText().toString().equals("小红"));
        assertEquals(mobile, launch(LoginActivity.class).phone.getText().toString());
    }
}
