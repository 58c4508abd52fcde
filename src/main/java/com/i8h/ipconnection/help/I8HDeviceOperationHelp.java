/*
 * Pairs each device operation type with a mipmap icon and a string label from the app's resources.
 * createOperationEnum supplies a default ordered list of types, and createOperationItemBean turns
 * any such list into OperationItemBean objects in the same order.
 */
package com.i8h.ipconnection.help;

import com.ixvanor.seeeasyf.R;
import com.i8h.ipconnection.bean.OperationItemBean;

import java.util.ArrayList;
import java.util.List;

public class I8HDeviceOperationHelp {

    public enum OperationType {
        device_shot,//截图
        device_video,//录像
        device_talk, //对讲
        device_monitor,  //监听
        device_clarity,  //高清
        split_screen, //分屏
        playback, //回放
        device_ptz , //云台
        device_smart , //智能
        device_drive ; //行车记录仪
    }

    /**
     * Returns a new list of nine types in a fixed order. device_drive is left out, so it yields a
     * bean only when a caller adds it to the list passed to createOperationItemBean.
     */
    public List<OperationType> createOperationEnum(){
        List<OperationType> mlist=new ArrayList<>();
        mlist.add(OperationType.device_shot);
        mlist.add(OperationType.device_video);
        mlist.add(OperationType.device_talk);
        mlist.add(OperationType.device_monitor);
        mlist.add(OperationType.device_clarity);
        mlist.add(OperationType.split_screen);
        mlist.add(OperationType.playback);
        mlist.add(OperationType.device_ptz);
        mlist.add(OperationType.device_smart);
        return mlist;
    }


    /**
     * Walks the input list in order and builds one bean per entry, so duplicate types give
     * duplicate beans and an empty list gives an empty result. A null element throws
     * NullPointerException at the switch.
     */
    public List<OperationItemBean> createOperationItemBean(List<OperationType> mlist){
        List<OperationItemBean> mBeans=new ArrayList<>();
        OperationItemBean mBean=null;
        for(OperationType e:mlist){
            // Resetting here means that a constant without a case below would leave mBean null and
            // be skipped, rather than reusing the previous entry's bean.
            mBean=null;
            switch (e){
                case device_shot:
                    mBean=new OperationItemBean(e, R.mipmap.function_shot,R.string.screen_shot);
                    break;
                case device_video:
                    mBean=new OperationItemBean(e,R.mipmap.function_video,R.string.video);
                    break;
                case device_talk:
                    mBean=new OperationItemBean(e,R.mipmap.function_talk,R.string.talkback);
                    break;
                case device_monitor:
                    mBean=new OperationItemBean(e,R.mipmap.funtion_jianting,R.string.monitor);
                    break;
                case device_clarity:
                    mBean=new OperationItemBean(e,R.mipmap.function_sd,R.string.definition_sd);
                    break;
                case split_screen:
                    mBean=new OperationItemBean(e,R.mipmap.function_four,R.string.screen_spilt);
                    break;
                case playback:
                    mBean=new OperationItemBean(e,R.mipmap.function_playback,R.string.playback);
                    break;
                case device_ptz:
                    mBean=new OperationItemBean(e,R.mipmap.function_ptz,R.string.ptz);
                    break;
                case device_smart:
                    mBean=new OperationItemBean(e,R.mipmap.smart_hide,R.string.intelligent);
                    break;
                case device_drive:
                    mBean=new OperationItemBean(e,R.mipmap.function_drie,R.string.drive);
                    break;
            }
            if(mBean!=null){
                mBeans.add(mBean);
            }
        }
        return   mBeans;
    }
}
