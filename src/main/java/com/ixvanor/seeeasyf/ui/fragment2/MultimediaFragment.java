/*
 * Drives the home file page: it scans local pictures or recordings, filters them, groups them by
 * calendar day newest first and hands the groups to a nested adapter. The static
 * getLocalMediaFiles and groupByDay are shared with the all-files page, so both views agree on
 * which files count and in what order. Each loadData depends on fileType plus one filter per type.
 * Title taps switch the type, filter results arrive as bus messages, and pull-to-refresh drops the
 * current type's filter. Bus registration happens in init and is removed in onDestroyView, which
 * also drops pending delayed reloads.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MultimediaAdapter;
import com.ixvanor.seeeasyf.adapter.MultimediaChildAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MultimediaLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForSelect;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页“文件”页：本地截图/录像按天分组显示（新的在前），标题左边图片、右边录像；每种各有筛选（日期、设备），
 * 下拉刷新清掉当前这种的筛选。点日期看当天，点文件查看图片或播放录像。
 * 总线消息：20588 筛选结果（arg1 为 TYPE_PIC/TYPE_VIDEO），65567 文件有增删（延时 1 秒刷新），20589 切到本页刷新。
 */
public class MultimediaFragment extends BaseFragment<MultimediaLayoutBinding> implements TitleViewForSelect.TitleClick,
        MultimediaAdapter.itemClick, MultimediaChildAdapter.itemClick, LiveDataBusController.LiveDataBusCallBack,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "MultimediaFragment";

    /**
     * These tag filter messages in arg1 and filter-page requests; they are kept apart from the
     * MediaFileNewBean type values held in fileType.
     */
    public final static int TYPE_PIC = 1;
    public final static int TYPE_VIDEO = 2;

    private MultimediaAdapter adapter;
    /**
     * 当前显示的文件类型
     */
    private int fileType = MediaFileNewBean.MediaFileTypeJPG;
    /**
     * 图片、录像各自的筛选，null 为不筛选
     */
    private MediaFileFilterBean filterBeanPic;
    private MediaFileFilterBean filterBeanVideo;
    /**
     * Holds the last loaded groups. The all-files action checks it before opening, and getDayList
     * returns this same list instance.
     */
    private List<MediaFileListBean> dayList = new ArrayList<>();
    /**
     * Bound to the main looper so delayed reloads run on the UI thread; onDestroyView empties its
     * queue.
     */
    private Handler hand = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_layout;
    }

    @Override
    protected void init() {
        // Registering under TAG is what routes messages sent to MultimediaFragment into
        // handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(true, this);
        adapter = new MultimediaAdapter();
        adapter.setListener(this);
        adapter.setMediaFileChildAdapterItemClick(this);
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().sw.setOnRefreshListener(this);
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Queued reloads are removed first so none runs after the view is destroyed.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    private MediaFileFilterBean getFilterBean() {
        // Null when the shown type has no filter, which getLocalMediaFiles treats as no filtering.
        return fileType == MediaFileNewBean.MediaFileTypeJPG ? filterBeanPic : filterBeanVideo;
    }

    public void changeStatusColor() {
        if (mActivity instanceof MainAcitivty) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * 按类型和筛选条件重新读取本地文件并按天分组
     */
    private void loadData() {
        // This guard covers calls that arrive from the bus or the delayed handler when no binding
        // exists.
        if (getViewDataBinding() == null) {
            return;
        }
        // Every load rescans disk instead of patching the list, so both new captures and deletions
        // show up.
        dayList = groupByDay(getLocalMediaFiles(fileType, getFilterBean()));
        adapter.setData(dayList);
        // 没有文件时显示无数据页
        if (dayList.size() != 0) {
            if (getFragment(R.id.fl) instanceof NoDataFragment) {
                // The overlay is found, added and removed by the literal tag NoDataFragment; the
                // tag lookup keeps a second copy from being added.
                removeNoAnimFragment("NoDataFragment");
            }
        } else if (getFragment("NoDataFragment") == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl, "NoDataFragment");
        }
        // The refresh spinner is stopped on every load, including type switches and bus reloads,
        // not only after a pull.
        getViewDataBinding().sw.setRefreshing(false);
    }

    /**
     * 本地的截图或录像（不含设备封面、预置位截图），新的在前；filter 不为空时按其时间段和设备名筛选
     */
    public static List<MediaFileNewBean> getLocalMediaFiles(int fileType, MediaFileFilterBean filter) {
        // Any type other than MP4 scans for the JPG suffix.
        String suffix = fileType == MediaFileNewBean.MediaFileTypeMP4 ? MediaFileNewBean.MediaFileSuffixMP4 : MediaFileNewBean.MediaFileSuffixJPG;
        List<MediaFileNewBean> result = new ArrayList<>();
        String deviceName = filter != null ? filter.getFilterDeviceName() : null;
        // Both storage directories are scanned. A directory that is missing or cannot be listed
        // makes listFiles return null and is skipped.
        for (String dir : new String[]{FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct()}) {
            File[] files = new File(dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Part 0 becomes the device id and part 1 is the device name that the device
                // filter and getDeviceNameList use.
                String[] names = file.getName().split(FileNameUtils.FILE_NAME_INTERVAL);
                // 设备id_设备名_时间.后缀（封面 cover_设备id_时间 不算）
                if (!file.isFile() || !file.getName().endsWith(suffix) || names.length != 3 || FileNameUtils.COVER.equals(names[0])) {
                    continue;
                }
                // 日期筛选：开始到结束（选的那天）之间
                if (filter != null && ((filter.getStartTimeInt() != 0 && filter.getStartTimeInt() > file.lastModified())
                        || (filter.getStopTimeInt() != 0 && filter.getStopTimeInt() < file.lastModified()))) {
                    continue;
                }
                // An empty or null device name applies no device filter; otherwise only an exact
                // match on the name part passes.
                if (!TextUtils.isEmpty(deviceName) && !deviceName.equals(names[1])) {
                    continue;
                }
                MediaFileNewBean bean = new MediaFileNewBean();
                bean.setFilePath(file.getAbsolutePath());
                bean.setFileType(fileType);
                // The bean's create time is the file's last-modified time, which drives sorting,
                // day grouping and the date filter.
                bean.setFileCreatTime(file.lastModified());
                bean.setBelongToDeviceIotid(names[0]);
                result.add(bean);
            }
        }
        Collections.sort(result, new Comparator<MediaFileNewBean>() {
            @Override
            public int compare(MediaFileNewBean o1, MediaFileNewBean o2) {
                // Reversed arguments sort newest first; Long.compare avoids the overflow that
                // subtracting two times could cause.
                return Long.compare(o2.getFileCreatTime(), o1.getFileCreatTime());
            }
        });
        return result;
    }

    /**
     * 已按时间倒序的文件按天（yyyy-MM-dd）分组
     */
    public static List<MediaFileListBean> groupByDay(List<MediaFileNewBean> files) {
        // LinkedHashMap keeps days in first-seen order, so newest-first input yields the newest
        // day first, with files in each day still newest first. E.g. today 10:00, today 08:00 and
        // yesterday 22:00 give two groups: today with two files, then yesterday with one.
        Map<String, MediaFileListBean> map = new LinkedHashMap<>();
        for (MediaFileNewBean bean : files) {
            String day = TimeUtils.millisecondToDate(bean.getFileCreatTime());
            MediaFileListBean listBean = map.get(day);
            if (listBean == null) {
                listBean = new MediaFileListBean();
                listBean.setTitle(day);
                listBean.setList(new ArrayList<MediaFileNewBean>());
                map.put(day, listBean);
            }
            listBean.getList().add(bean);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * 本地文件里出现过的设备名，供筛选
     */
    private List<String> getDeviceNameList() {
        List<String> names = new ArrayList<>();
        for (MediaFileNewBean bean : getLocalMediaFiles(fileType, null)) {
            // getLocalMediaFiles only returns three-part names, so index 1 exists. Duplicates are
            // skipped and first-seen order is kept. The scan is unfiltered so every device of the
            // current type is offered.
            String name = new File(bean.getFilePath()).getName().split(FileNameUtils.FILE_NAME_INTERVAL)[1];
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    public List<MediaFileListBean> getDayList() {
        return dayList;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No case consumes the message; every path returns false.
        switch (msg.what) {
            // 筛选结果
            case 20588:
                // arg1 chooses which type's filter obj replaces, and a null obj clears it. A
                // filter stored for the type not on screen applies when that type is next shown,
                // because switching only clears the filter being left.
                if (msg.arg1 == TYPE_PIC) {
                    filterBeanPic = (MediaFileFilterBean) msg.obj;
                } else if (msg.arg1 == TYPE_VIDEO) {
                    filterBeanVideo = (MediaFileFilterBean) msg.obj;
                } else {
                    return false;
                }
                loadData();
                break;
            // 切到本页
            case 20589:
                loadData();
                break;
            // 截图、录像、删除后延时刷新
            case 65567:
                // Each 65567 queues its own one-second reload, so several messages in a row give
                // several reloads.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
                break;
        }
        return false;
    }

    /**
     * 下拉刷新：清掉当前这种文件的筛选
     */
    @Override
    public void onRefresh() {
        // Only the shown type's filter is dropped; the other type keeps its filter.
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            filterBeanPic = null;
        } else {
            filterBeanVideo = null;
        }
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // 图片：离开的录像页筛选清掉
            case R.id.select_tv_left:
                // Switching clears the filter of the type being left, so it shows unfiltered on
                // return; tapping the side already shown does nothing.
                if (fileType != MediaFileNewBean.MediaFileTypeJPG) {
                    getViewDataBinding().title.updataType(true);
                    fileType = MediaFileNewBean.MediaFileTypeJPG;
                    filterBeanVideo = null;
                    loadData();
                }
                break;
            // 录像
            case R.id.select_tv_right:
                if (fileType != MediaFileNewBean.MediaFileTypeMP4) {
                    getViewDataBinding().title.updataType(false);
                    fileType = MediaFileNewBean.MediaFileTypeMP4;
                    filterBeanPic = null;
                    loadData();
                }
                break;
            // 全选（全部文件，可多选编辑）
            case R.id.tv_right:
                // The all-files page gets the current type and this same filter object, so it
                // lists the same files as this page.
                if (dayList.size() > 0) {
                    ((MainAcitivty) mActivity).creatMediaFileListDetailedAllFragment(fileType, getFilterBean());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, fileType == MediaFileNewBean.MediaFileTypeJPG ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));
                }
                break;
            // 筛选
            case R.id.tv_left:
                ((MainAcitivty) mActivity).creatMediaFileFilterFragment(getDeviceNameList(),
                        getFilterBean() == null ? null : getFilterBean().creatMediaFileFilterBean(),
                        fileType == MediaFileNewBean.MediaFileTypeJPG ? TYPE_PIC : TYPE_VIDEO);
                break;
        }
    }

    /**
     * 点日期：当天的文件
     */
    @Override
    public void onClick(View view, MediaFileListBean bean) {
        ((MainAcitivty) mActivity).creatMediaFileListDetailedFragment(bean, MultimediaFileDetailsDayFragment.SHOW_MEDIAFILE_DETAILED, fileType);
    }

    /**
     * 点文件：图片在当天图片里滑动查看，录像直接播放
     */
    @Override
    public void onClick(int position, List<MediaFileNewBean> list) {
        // A null list, or a position at or past the end of the list, shows data_error instead of
        // opening anything.
        if (list == null || list.size() <= position) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        // Pictures page only through the clicked day's list. It is labelled with the date of the
        // list's first file, which is the date of every file in a one-day group.
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(list, 0, TimeUtils.msecToYearMonthDayWeek(list.get(0).getFileCreatTime()), position);
        } else {
            ((MainAcitivty) mActivity).createMediaFilePlayFragment(list.get(position).getFilePath());
        }
    }
}
