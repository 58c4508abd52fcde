/*
 * Gives the task test classes shared JUnit setup: VendorServer runs once per subclass, YunHomeHelp
 * resets servers before each test and closes afterwards.
 */
package com.ml.yunmonitord.ui;

import com.ixvanor.seeeasyf.standin.VendorServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * 从 StratActivity/HomeAcitivty 起步的任务测试类的共同前后：类前后起停厂商服务器替身，每个测试前清空厂商和云端替身，
 * 测试后关掉测试打开的 HomeAcitivty。
 */
public abstract class YunHomeJobs {

    /**
     * If start throws, JUnit runs none of that subclass's tests.
     */
    @BeforeClass
    public static void startVendorServer() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopVendorServer() {
        VendorServer.stop();
    }

    @Before
    public void resetStandIns() {
        YunHomeHelp.resetServers();
    }

    @After
    public void closeOpenedHome() {
        YunHomeHelp.close();
    }
}
