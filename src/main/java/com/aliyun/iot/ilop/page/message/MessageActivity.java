/*
 * Acts as the landing screen for a tapped push notification and hands the user on to the welcome
 * screen. Once the base class has handled creation, it starts WelcomeActivity in a new task and
 * finishes itself, so it never stays on the back stack.
 */
package com.aliyun.iot.ilop.page.message;

import android.content.Intent;
import android.os.Bundle;

import com.ixvanor.seeeasyf.ui.activity.WelcomeActivity;
import com.taobao.agoo.BaseNotifyClickActivity;

public class MessageActivity extends BaseNotifyClickActivity {



        @Override

        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);



            Intent intent = new Intent();
            intent.setClass(this, WelcomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the welcome screen start as its own task rather than
            // inside whatever task opened this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

            finish();

        }

}
