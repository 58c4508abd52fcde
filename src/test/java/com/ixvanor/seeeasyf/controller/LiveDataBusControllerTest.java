/*
 * Checks LiveDataBusController, a singleton that passes Messages to callbacks registered under
 * string tags. Sending to a tag reaches only that tag's callbacks, while they are registered. A
 * send from another thread arrives on the main looper, and a message sent during delivery reaches
 * every receiver after the current message. Because the bus is shared, each test removes its
 * registrations at the end.
 */
package com.ixvanor.seeeasyf.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusControllerTest {

    static class Receiver implements LiveDataBusController.LiveDataBusCallBack {
        final List<Integer> what = new ArrayList<>();
        /**
         * The field is ANDed on every call, so one delivery off the main thread leaves it false
         * for good.
         */
        boolean onMainThread = true;

        @Override
        public boolean handleMessage(Message msg) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            what.add(msg.what);
            return true;
        }
    }

    @Test
    public void deliversByTagOnlyToThatTag() {
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Receiver main = new Receiver();
        Receiver list = new Receiver();
        // A null owner registers the callback with no lifecycle tie.
        bus.addRegister("MainAcitivty", main, null);
        bus.addRegister("DeviceListNewFragment", list, null);

        bus.sendBusMessage("MainAcitivty", Message.obtain(null, 65593));
        // creatChannelList builds one target from several tags. Only DeviceListNewFragment has a
        // receiver, so 69632 reaches list and not main.
        bus.sendBusMessage(bus.creatChannelList("DeviceListNewFragment", "AddDeviceEditNameFragment"), Message.obtain(null, 69632));

        // The main looper is not idled, so a send from the main thread must be delivered before
        // sendBusMessage returns.
        assertEquals(List.of(65593), main.what);
        assertEquals(List.of(69632), list.what);

        bus.removeRegister("MainAcitivty", main, null);
        bus.removeRegister("DeviceListNewFragment", list, null);
        bus.sendBusMessage("MainAcitivty", Message.obtain(null, 1));
        // After removeRegister, main stays at its single earlier message.
        assertEquals(1, main.what.size());
    }

    @Test
    public void messageFromOtherThreadArrivesOnMainThreadAndOldMessagesAreNotReplayed() throws Exception {
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Receiver first = new Receiver();
        bus.addRegister("PreviewFragment", first, null);
        Thread thread = new Thread(() -> bus.sendBusMessage("PreviewFragment", Message.obtain(null, 20615)));
        thread.start();
        thread.join();
        // The other thread's send is posted to the main looper, so nothing arrives until the
        // looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(20615), first.what);
        assertTrue(first.onMainThread);

        // 后注册的不会收到注册前发出的消息
        Receiver late = new Receiver();
        bus.addRegister("PreviewFragment", late, null);
        // Registering does not replay the message already sent to this tag.
        assertTrue(late.what.isEmpty());
        bus.sendBusMessage("PreviewFragment", Message.obtain(null, 2));
        assertEquals(List.of(2), late.what);
        assertEquals(List.of(20615, 2), first.what);
        bus.removeRegister("PreviewFragment", first, null);
        bus.removeRegister("PreviewFragment", late, null);
    }

    @Test
    public void messageSentWhileDeliveringReachesEveryReceiverInOrder() {
        final LiveDataBusController bus = LiveDataBusController.getInstance();
        // This receiver sends message 2 while it is handling message 1, to the same tag.
        Receiver sender = new Receiver() {
            @Override
            public boolean handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    bus.sendBusMessage("AlarmListFragment", Message.obtain(null, 2));
                }
                return true;
            }
        };
        Receiver other = new Receiver();
        bus.addRegister("AlarmListFragment", sender, null);
        bus.addRegister("AlarmListFragment", other, null);
        // Both receivers expect 1 then 2, so the nested send must wait until 1 has reached other
        // as well. Otherwise other would see 2 first.
        bus.sendBusMessage("AlarmListFragment", Message.obtain(null, 1));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), sender.what);
        assertEquals(List.of(1, 2), other.what);
        bus.removeRegister("AlarmListFragment", sender, null);
        bus.removeRegister("AlarmListFragment", other, null);
    }

    @Test
    public void callbackRegisteredAgainAfterItsPageClosedStillReceives() {
        // A minimal LifecycleOwner whose state the test sets by hand.
        class Page implements LifecycleOwner {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        }
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Receiver receiver = new Receiver();
        // 页面关闭（owner 销毁）时没有 removeRegister，再打开时同一个回调再注册
        Page first = new Page();
        first.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        bus.addRegister("DeviceListNewFragment", receiver, first);
        // The first owner is destroyed without removeRegister, which could drop the callback's
        // registration.
        first.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        Page second = new Page();
        second.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        bus.addRegister("DeviceListNewFragment", receiver, second);

        bus.sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65569));
        // Registering again under a live owner must leave exactly one delivery, neither lost nor
        // doubled.
        assertEquals(List.of(65569), receiver.what);
        bus.removeRegister("DeviceListNewFragment", receiver, null);
    }
}
