/*
 * Shows the locally stored pictures and videos in a four-column grid, with a tab pair to switch
 * between the two lists and a browse mode versus an edit mode in which entries can be selected,
 * shared or deleted. The presenter supplies both lists, their counts, per-device maps and filtered
 * subsets. This fragment keeps the last known counts and the current device/time filter, so that
 * pull-to-refresh, bus messages and deletions can reload the adapter and reapply the filter. A
 * child filter fragment in media_file_layout_fl drives the filtrate methods. Opening an entry is
 * handed to HomeAcitivty.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.presenter.MediaFileFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.MonthBinaryUtils;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地文件列表fragment
 */
public class MediaFileFragment extends BasePresenterFragment<MediaFileFragmentPersenter>
        implements SwipeRefreshLayout.OnRefreshListener,PermissionUtils.PermissionGrant{

    // 日志标识
    public static final String TAG = "MediaFileFragment";

    /**
     * These views are used as soon as initCreat runs, so they must already be bound when it is
     * called.
     */
    @BindView(R.id.media_file_layout_title_left)
    TextView mediaFileLayoutTitleLeft;
    @BindView(R.id.media_file_layout_title)
    TextView mediaFileLayoutTitle;
    @BindView(R.id.media_file_layout_title_right)
    TextView mediaFileLayoutTitleRight;
    @BindView(R.id.media_file_layout_title_sd_share)
    ImageView mediaFileLayoutTitleSdShare;
    @BindView(R.id.media_file_layout_title_sd_delete)
    ImageView mediaFileLayoutTitleSdDelete;
    /**
     * The share/delete bar, made visible only in edit mode; it and the picture/video tab pair are
     * always shown alternately.
     */
    @BindView(R.id.media_file_layout_title_sd)
    LinearLayout mediaFileLayoutTitleSd;
    @BindView(R.id.media_file_layout_file_pic_tag)
    TextView mediaFileLayoutFilePicTag;
    @BindView(R.id.media_file_layout_file_video_tag)
    TextView mediaFileLayoutFileVideoTag;
    /**
     * The picture/video tab pair, visible only in show mode; while it is hidden the file type
     * cannot be switched from the tabs.
     */
    @BindView(R.id.media_file_layout_file_pic_video)
    LinearLayout mediaFileLayoutFilePicVideo;
    @BindView(R.id.media_file_layout_rv)
    RecyclerView mediaFileLayoutRv;
    @BindView(R.id.media_file_layout_sr)
    SwipeRefreshLayout mediaFileLayoutSr;
    /**
     * The no-data image follows whichever list was last put into the adapter: visible when it is
     * empty or null, gone otherwise.
     */
    @BindView(R.id.media_file_layout_no_data)
    ImageView mediaFileLayoutNoData;

    // fragment 定义 view编辑状态：0：展示状态  1：编辑状态
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Only changeNowType, changeNowTypeToTYPE_SHOW and setTypeShow assign this, and each also
     * pushes the new value to the adapter through setType.
     */
    int nowType = TYPE_SHOW;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_layout;
    }

    // 文件类型   0：图片   1：视频
    private int nowFileType = 0;

    // 记录上次图片以及视频的条目数量
    private int lastPicNum = -1;
    /**
     * -1 means no count has been recorded yet. checkIsUpdata then only stores the baseline instead
     * of reloading, so the first check after creation never clears the filter.
     */
    private int lastVideoNum = -1;

    // 记录列表的筛选条件
    private String userChooseIotid = "";
    /**
     * Together with userChooseIotid this is the stored filter. Reloads reapply it only when the id
     * is non-empty and the time is not 0, so a stored time of -1 (any time) still counts as an
     * active filter.
     */
    private long userChooseTime = 0;
    /**
     * Set to true by filtrateIotidTime when the filter changes, and set back to false only in
     * initCreat and onRefresh. constraintUpdata resets the filter panel only while it is false.
     */
    private boolean isFiltrate = false;

    // 媒体文件列表的适配器
    private MediaFileAdapter mediaFileAdapter;

    // 图片、视频数据列表
    private List<MediaFileBean> picList;
    /**
     * Both lists are replaced by the presenter's lists on every initPicData/initVideoData call.
     * The adapter is handed one of them directly, or a filtered subset.
     */
    private List<MediaFileBean> videoList;

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public MediaFileFragmentPersenter creatPersenter() {
        // Called by the base class to build the presenter; every presenter use below is guarded
        // against it still being null, except in constraintUpdata, filtrateIotidTime and
        // updataHasFileCalendar.
        return new MediaFileFragmentPersenter();
    }

    /**
     * Index 0 is read and index 1 is write access to external storage; both are requested together
     * under the codes 6 and 7.
     */
    String[] permissionRead_Write = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void initCreat() {
        // 初始化筛选条件
        userChooseIotid = "";
        userChooseTime = 0;
        // The filter is reset before initData below, so a newly created view never reapplies a
        // filter from an earlier instance.
        isFiltrate = false;

        // 注册Fragment通信监听
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        // 初始化界面事件响应
        mediaFileLayoutTitleLeft.setOnClickListener(this);
        mediaFileLayoutTitleRight.setOnClickListener(this);
        mediaFileLayoutFilePicTag.setOnClickListener(this);
        mediaFileLayoutFileVideoTag.setOnClickListener(this);
        mediaFileLayoutSr.setOnRefreshListener(this);
        mediaFileLayoutTitleSdShare.setOnClickListener(this);
        mediaFileLayoutTitleSdDelete.setOnClickListener(this);

        // 设置下拉刷新的颜色
        mediaFileLayoutSr.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // 初始化列表适配器，并设置长按事件
        mediaFileAdapter = new MediaFileAdapter();
        // A long press toggles the mode. changeNowType sets the left label to all_select when
        // entering edit mode, but if the current list has exactly one non-title entry the label is
        // set to all_select_no instead. For example, a picture list of [title, photo] gives
        // filterList true.
        mediaFileAdapter.setClick(new MediaFileAdapter.MediaFileAdapterLongClick() {
            @Override
            public void adapterLongClick() {
                changeNowType();
                // 当只有一项时 设置 标题栏左侧的 全选 未选 文字的切换
                if(nowType == TYPE_EDIT){
                    // 当只有一个 terms时 设置为取消全选
                    if(nowFileType == 0){
                        if(filterList(picList)){
                            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.all_select_no));
                        }
                    }else{
                        if(filterList(videoList)){
                            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.all_select_no));
                        }
                    }
                }
            }
            @Override
            public void selsectChange() {
                // Keeps the left label in step with the adapter's selection after every selection
                // change.
                changeTextSelectOrNo();
            }
            @Override
            public void adapeterClick(MediaFileBean mediaFileBean,int position) {
                // 如果是图片 则进入图片展示界面 进行展示； 如果是视频 则进入视频播放界面 进行视频播放
                if(mediaFileBean.getFileType() == 0){

                    // Pictures open the swipeable viewer with the whole picList and the clicked
                    // adapter position, so the viewer can move between neighbouring entries.
                    createMediaFileShowFragmentList(picList,mediaFileBean.getFileType(), TimeUtils.msecToYearMonthDayWeek(mediaFileBean.getFileCreatTime()),position);
                }else{
                    // Videos open the single viewer with only the file path.
                    createMediaFileShowFragment(mediaFileBean.getFilePath(),mediaFileBean.getFileType(),TimeUtils.msecToYearMonthDayWeek(mediaFileBean.getFileCreatTime()));
                }
            }
        });

        // 初始化RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        // Title rows span all four columns and every other entry takes one. If the lookup throws
        // (for example an index out of range while the data is being swapped), the bean stays null
        // and the span falls back to 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MediaFileBean mediaFileBean = null;
                try{
                    if(nowFileType == 0){
                        mediaFileBean = mediaFileAdapter.getList().get(position);
                    }else{
                        mediaFileBean = mediaFileAdapter.getList().get(position);
                    }
                }catch (Exception e){
                }
                // 当标题时 列表占满四格；其余条目占用单格
                if(mediaFileBean != null && mediaFileBean.isTitle()){
                    return 4;
                }else{
                    return 1;
                }
            }
        });
        // 设置RecyclerView布局管理器
        mediaFileLayoutRv.setLayoutManager(gridLayoutManager);

        // 设置适配器 并设置布局
        mediaFileAdapter.setType(nowType);
        // The adapter is given the mode before it is attached, so the first layout already uses
        // nowType.
        mediaFileLayoutRv.setAdapter(mediaFileAdapter);

        // 获取需要展示的图片列表数据
        initData();

        // 当前不是编辑状态时 隐藏底部栏；显示切换文件类型栏
        if(nowType == TYPE_SHOW){
            // A fresh view always starts in show mode, so this branch sets up its visibility: the
            // share bar hidden and the tabs shown.
            mediaFileLayoutTitleSd.setVisibility(View.GONE);
            mediaFileLayoutFilePicVideo.setVisibility(View.VISIBLE);
        }

        // 先判断有没有权限
        if ((ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[0])
                && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissionRead_Write[1]))
                || PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this)) {
            // When the system reports that a rationale should be shown for both permissions, or
            // when PermissionUtils.requestMultiPermissions returns true, the request path is
            // taken; otherwise requestMultiResult is called with the same permissions and codes.
            // Grants come back through onPermissionGranted.
            PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this);
        } else {
            PermissionUtils.requestMultiResult(mActivity, permissionRead_Write, new int[]{6, 7}, this);
        }
    }

    /**
     * 跳转到单图 视频展示界面
     * @param showPath
     * @param type
     * @param showTime
     */
    private void createMediaFileShowFragment(String showPath, int type, String showTime) {
        ((HomeAcitivty)mActivity).createMediaFileShowFragment(showPath,type,showTime);
    }

    /**
     * 跳转到单图展示界面（多张 用来切换）
     * @param mDatas
     * @param type
     * @param showTime
     * @param position
     */
    private void createMediaFileShowFragmentList(List<MediaFileBean> mDatas, int type, String showTime,int position) {
        ((HomeAcitivty)mActivity).createMediaFileShowFragmentList(mDatas,type,showTime,position);
    }

    /**
     * 更改选择文案
     */
    private void changeTextSelectOrNo() {
        // 如果为编辑状态 则切换 左侧标题栏内文案
        if(nowType == TYPE_SHOW){
            // In show mode the left label is the filter button, and overwriting it would change
            // what a click on it does in onSingleClick.
            return;
        }
        // Example: three selectable entries, all three selected gives all_select_no; deselecting
        // one gives all_select.
        if (mediaFileAdapter.checkIsSelectAll()) {
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.all_select_no));
        }else{
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.all_select));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops bus messages from reaching a fragment whose views are gone.
        super.onDestroyView();
        // 当Fragment销毁时  销毁监听通信
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }

    /**
     * 初始化界面列表数据  根据有无数据  切换无数据页面图标
     */
    void initData() {
        // Pictures are loaded first, then videos. Only the loader matching nowFileType touches the
        // adapter, so it ends up holding the current list. The spinner is stopped afterwards in
        // every case, including when the presenter is still null.
        initPicData();
        initVideoData();
        mediaFileLayoutSr.setRefreshing(false);
    }

    /**
     * 初始化视频数据
     */
    private void initVideoData() {
        // Without a presenter nothing changes and videoList keeps its previous value, which may
        // still be null.
        if(mPersenter != null){
            videoList = mPersenter.getVideoList();
            // 当前为视频列表时 刷新显示
            if(nowFileType == 1){
                // videoList must be non-null here, because it is read without a check whenever the
                // video tab is current.
                if (videoList.size() > 0) {
                    mediaFileLayoutNoData.setVisibility(View.GONE);
                } else {
                    mediaFileLayoutNoData.setVisibility(View.VISIBLE);
                }
                mediaFileAdapter.setData(videoList);
                mediaFileAdapter.notifyDataSetChanged();

                // 判断当前是否有筛选条件  如果有则进行筛选显示
                if(!TextUtils.isEmpty(userChooseIotid)&&userChooseTime != 0){
                    // The adapter is first reset to the full list and then narrowed by the stored
                    // filter, so a reload keeps what the user had chosen.
                    filtrateIotidTime(userChooseIotid,userChooseTime);
                }
            }
        }
    }

    /**
     * 初始化图片数据
     */
    private void initPicData() {
        if(mPersenter != null){
            // picList is refreshed even when videos are showing, so changeFileType can later
            // switch to current data.
            picList = mPersenter.getPicList();
            // 当前为图片列表且列表不为null时 刷新显示
            if(nowFileType == 0 ){
                // A null picture list leaves the adapter and the no-data image untouched.
                if(picList != null){
                    if (picList.size() > 0) {
                        mediaFileLayoutNoData.setVisibility(View.GONE);
                    }else{
                        mediaFileLayoutNoData.setVisibility(View.VISIBLE);
                    }
                    mediaFileAdapter.setData(picList);
                    mediaFileAdapter.notifyDataSetChanged();

                    // 判断当前是否有筛选条件  如果有则进行筛选显示
                    if(!TextUtils.isEmpty(userChooseIotid)&&userChooseTime != 0){
                        filtrateIotidTime(userChooseIotid,userChooseTime);
                    }
                }
            }
        }
    }

    /**
     * 强制更新图片和视频文件列表
     */
    private void constraintUpdata(){
        // Counts are read before reloading, so the stored baselines match the reloaded lists and
        // the next checkIsUpdata does not reload again.
        int picNum = mPersenter.getPicNum();
        int videoNum = mPersenter.getVideoNum();

        this.lastPicNum = picNum;
        initPicData();
        // The panel is reset only when no filter is active. With an active filter the init calls
        // above have already reapplied the stored one, and the panel keeps showing it.
        if (mediaFileFiltrateFragment != null && !isFiltrate) {
            mediaFileFiltrateFragment.clearFiltrate();
        }
        this.lastVideoNum = videoNum;
        initVideoData();
        if (mediaFileFiltrateFragment != null && !isFiltrate) {
            mediaFileFiltrateFragment.clearFiltrate();
        }
    }

    /**
     * 检查是否需要更新列表 当条目总数发送变化的时候 更新列表
     */
    public void checkIsUpdata() {
        // Reloads a list only when its count differs from the recorded one. Example: lastPicNum 5
        // and the presenter reports 6, so pictures are reloaded, 6 is stored and the filter panel
        // is cleared; with lastPicNum -1 it would only store 6.
        if(mPersenter != null){
            int picNum = mPersenter.getPicNum();
            int videoNum = mPersenter.getVideoNum();

            if(lastPicNum == -1){
                lastPicNum = picNum;
            }else if(lastPicNum != picNum){
                // initPicData reapplies a stored filter, but the panel is then cleared without
                // resetting userChooseIotid, so the stored filter stays in place for the next
                // reload.
                initPicData();
                lastPicNum = picNum;

                // 更新列表数据时 清除筛选条件
                if (mediaFileFiltrateFragment != null) {
                    mediaFileFiltrateFragment.clearFiltrate();
                }
            }
            if(lastVideoNum == -1){
                lastVideoNum = videoNum;
            }else if(lastVideoNum != videoNum){
                initVideoData();
                lastVideoNum = videoNum;

                // 更新列表数据时 清除筛选条件
                if (mediaFileFiltrateFragment != null) {
                    mediaFileFiltrateFragment.clearFiltrate();
                }
            }
        }
    }

    /**
     * 按键返回监听  当处于编辑状态时 切换到展示状态
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // 先判断当前是否为列表筛选 fragment展示状态
        if (changeNowTypeToTYPE_SHOW()) {
            // The first back press closes the filter panel and the next one leaves edit mode; only
            // after that does a child fragment get the event.
            return true;
        }
        // 判断当前Fragment是否拥有子Fragment  并且让子Fragment处理返回事件
        Fragment fragment = getFragment(R.id.media_file_layout_fl);
        // Whatever sits in media_file_layout_fl is assumed to be a BaseFragment; if the container
        // is empty the event is not consumed.
        if (fragment != null) {
            return ((BaseFragment) fragment).onBackPressed();
        }

        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Each tab acts only when it switches away from the other type. Edit mode is left first,
        // so a selection from one list never carries over to the other.
        switch (v.getId()){
            // 切换到图片列表
            case R.id.media_file_layout_file_pic_tag:
                if(nowFileType == 1){
                    // 如果是编辑状态 则进行切换  将全选或取消全选替换成 筛选文案
                    if (nowType == TYPE_EDIT) {
                        changeNowType();
                    }
                    changeFileType();
                }
                break;
                // 切换到视频列表
            case R.id.media_file_layout_file_video_tag:
                if(nowFileType == 0){
                    // 如果是编辑状态 则进行切换  将全选或取消全选替换成 筛选文案
                    if (nowType == TYPE_EDIT) {
                        changeNowType();
                    }
                    changeFileType();
                }
                break;
                // 左侧标题栏切换 1 筛选 2 全选 3 未全选
            case R.id.media_file_layout_title_left:
                // The action comes from the label's current text, so that text is the state:
                // filtrate in show mode, and all_select or all_select_no in edit mode. Any change
                // to these strings must keep the three distinct.
                if (mediaFileLayoutTitleLeft.getText().toString().equals(mActivity.getResources().getString(R.string.filtrate))) {
                    showOrHideFiltrateFragment();
                } else if (mediaFileLayoutTitleLeft.getText().toString().equals(mActivity.getResources().getString(R.string.all_select))) {
                    // 全选列表内全部条目
                    setSelectAll();
                    changeTextSelectOrNo();
                } else if (mediaFileLayoutTitleLeft.getText().toString().equals(mActivity.getResources().getString(R.string.all_select_no))) {
                    // 取消全选列表内全部条目
                    mediaFileAdapter.setSelectAllNo();
                    changeTextSelectOrNo();
                }
                break;
                // 切换完成/编辑状态
            case R.id.media_file_layout_title_right:
                changeNowType();
                break;
                // 进行选取文件删除操作
            case R.id.media_file_layout_title_sd_delete:
                // Deletion only asks for confirmation here; files are removed in selectSure.
                deletFile();
                break;
                // 进行选取文件分享操作
            case R.id.media_file_layout_title_sd_share:
                shareFile();
                break;
        }
    }

    /**
     * 共享选择文件
     */
    private void shareFile() {
        // Videos can be shared one at a time and pictures up to nine at a time. An empty selection
        // only shows a toast. Example: two videos selected gives the one-video toast, ten pictures
        // gives the nine-picture toast.
        List<String> selectList = mediaFileAdapter.getSelectList();
        if (selectList.size() > 0) {
            if (nowFileType == 1) {
                if (selectList.size() == 1) {
                    // From API level 29 (Android 10) the copy-based share call is used; below that
                    // the file is shared by its path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ShareFileUtils.shareFileToCopy(mActivity, selectList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    }else{
                        ShareFileUtils.shareFile(mActivity, selectList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.share_video_file_max_one));
                }
            } else {
                // 0 为图片
                if(selectList.size() > 9){
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.share_image_file_max_nine));
                }else{
                    if (Build.VERSION.SDK_INT >= 29) {
                        ShareFileUtils.shareFileToCopy(mActivity, selectList, ShareFileUtils.FileType.FILE_IMAGE);
                    }else{
                        ShareFileUtils.shareFile(mActivity, selectList, ShareFileUtils.FileType.FILE_IMAGE);
                    }
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.select_file_you_want_share));
        }
    }

    /**
     * 全选列表内条目
     */
    private void setSelectAll() {
        mediaFileAdapter.setSelectAll();
    }

    /**
     * 删除列表内选择的条目
     */
    private void deletFile() {
        if (mediaFileAdapter.getSelectList().size() > 0) {
            // The share button's id is the tag that selectSure checks before deleting, so the two
            // must stay the same.
            CreatDialog(R.id.media_file_layout_title_sd_share, mActivity.getResources().getString(R.string.is_delet_mediafile));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.select_file_you_want_delete2));
        }
    }

    /**
     * 弹出确认删除文件 防止误操作
     *
     * @param viewId
     */
    private void CreatDialog(int viewId, String content) {
        // Shown on the child manager; when it is confirmed, selectSure receives the id given to
        // initContent.
        SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment<MediaFileFragment>();
        dialogFragment.initContent(content, viewId);
        dialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 删除选择的文件
     * @param viewId
     */
    public void selectSure(int viewId) {
        // Any other id is ignored. Every selected path is deleted, then constraintUpdata reloads
        // both lists and resets the baselines, so the count change is not detected a second time.
        if (viewId == R.id.media_file_layout_title_sd_share) {
            List<String> selectList = mediaFileAdapter.getSelectList();

            for(String path:selectList){
                CacheUtil.deleteFile(path);
            }
            constraintUpdata();
        }
    }

    /**
     * 列表筛选界面
     */
    private MediaFileFiltrateFragment mediaFileFiltrateFragment;

    /**
     * 展示或者隐藏筛选界面
     */
    public void showOrHideFiltrateFragment() {
        // The first call creates the panel and adds it; later calls toggle it, adding it when
        // detached and removing whatever is in the container when attached.
        if(mediaFileFiltrateFragment == null){
            mediaFileFiltrateFragment = new MediaFileFiltrateFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(mediaFileFiltrateFragment)) {
                addFragment(mediaFileFiltrateFragment,R.id.media_file_layout_fl,"MediaFileFiltrateFragment");
            }
            return;
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileFiltrateFragment)) {
            addFragment(mediaFileFiltrateFragment,R.id.media_file_layout_fl,"MediaFileFiltrateFragment");
        }else{
            // This removes by container id, so it removes whatever fragment currently sits in
            // media_file_layout_fl.
            removeFragment(R.id.media_file_layout_fl);
        }
    }

    /**
     * 切换图片 视频展示
     */
    private void changeFileType() {
        // 切换图片结构时 清除筛选条件
        if (mediaFileFiltrateFragment != null) {
            // The filter panel is reset because a device or time chosen for one file type does not
            // apply to the other.
            mediaFileFiltrateFragment.clearFiltrate();
        }
        // The target list is read without a null check, so both lists must have been loaded by
        // initData before the tabs are used. The tab styling is swapped so that the selected tab
        // takes the filled drawable and white text.
        if (nowFileType == 0) {
            // 修改文本显示无数据
            if (videoList.size() > 0) {
                mediaFileLayoutNoData.setVisibility(View.GONE);
            } else {
                mediaFileLayoutNoData.setVisibility(View.VISIBLE);
            }
            nowFileType = 1;
            mediaFileLayoutFilePicTag.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_wh));
            mediaFileLayoutFilePicTag.setTextColor(mActivity.getResources().getColor(R.color.black));
            mediaFileLayoutFileVideoTag.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_bl));
            mediaFileLayoutFileVideoTag.setTextColor(mActivity.getResources().getColor(R.color.white));

            mediaFileAdapter.setData(videoList);
        } else {
            // 修改文本显示无数据
            if (picList.size() > 0) {
                mediaFileLayoutNoData.setVisibility(View.GONE);
            } else {
                mediaFileLayoutNoData.setVisibility(View.VISIBLE);
            }
            nowFileType = 0;
            mediaFileLayoutFilePicTag.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_bl));
            mediaFileLayoutFilePicTag.setTextColor(mActivity.getResources().getColor(R.color.white));
            mediaFileLayoutFileVideoTag.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_wh));
            mediaFileLayoutFileVideoTag.setTextColor(mActivity.getResources().getColor(R.color.black));

            mediaFileAdapter.setData(picList);
        }
    }

    /**
     * 切换当前编辑状态
     */
    private void changeNowType() {
        // Entering edit mode clears any earlier selection and labels the left button all_select.
        // Leaving it restores the filtrate label, which onSingleClick uses to open the filter
        // panel.
        if (nowType == TYPE_SHOW) {
            nowType = TYPE_EDIT;
            mediaFileLayoutTitleSd.setVisibility(View.VISIBLE);
            mediaFileLayoutFilePicVideo.setVisibility(View.GONE);
            mediaFileLayoutTitleRight.setText(mActivity.getResources().getString(R.string.complete));
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.all_select));
            mediaFileAdapter.clearSelect();
        } else {
            nowType = TYPE_SHOW;
            mediaFileLayoutTitleSd.setVisibility(View.GONE);
            mediaFileLayoutFilePicVideo.setVisibility(View.VISIBLE);
            mediaFileLayoutTitleRight.setText(mActivity.getResources().getString(R.string.compile));
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.filtrate));
        }
        if (mediaFileAdapter != null) {
            mediaFileAdapter.setType(nowType);
        }
    }

    /**
     * 判断当前是否为 视图列表筛选状态  如果是 则切换到展示状态
     * @return
     */
    private boolean changeNowTypeToTYPE_SHOW() {
        // 先判断当前是否有筛选的 fragment展示
        if(mediaFileFiltrateFragment != null){
            // Returns true whenever it consumed the back press, either by closing the panel or by
            // leaving edit mode. False means nothing was open and the event should go on.
            if(FragmentCheckUtil.fragmentIsAdd(mediaFileFiltrateFragment)){
                removeFragment(R.id.media_file_layout_fl);
                return true;
            }
        }
        if (nowType == TYPE_EDIT) {
            nowType = TYPE_SHOW;
            mediaFileLayoutTitleSd.setVisibility(View.GONE);
            mediaFileLayoutFilePicVideo.setVisibility(View.VISIBLE);
            mediaFileLayoutTitleRight.setText(mActivity.getResources().getString(R.string.compile));
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.filtrate));
            if (mediaFileAdapter != null) {
                mediaFileAdapter.setType(nowType);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // One code schedules checkIsUpdata after 10*100 = 1000 ms; the other forces
        // constraintUpdata straight away. Returning false leaves each message unconsumed.
        switch (msg.what){
            case 65567:
                // 延时检查本地文件数量是否变化
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 判断本地文件列表并且更新
                        checkIsUpdata();
                    }
                },10*100);
                break;
            // 重新更新加载本地文件
            case 1048663:
                constraintUpdata();
                break;
        }
        return false;
    }

    /**
     * 设置参数 为切状态栏颜色
     */
    public void changeStatusColor() {
        // Does nothing when the fragment is not attached to an activity.
        if (mActivity != null) {
            ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * 返回列表中已有设备信息列表
     * @return
     */
    public Map<String, String> getDeviceData() {
        // The device map is for the file type that is showing; an empty map is returned when there
        // is no presenter yet.
        if (mPersenter != null) {
            return mPersenter.getDeviceInfoMap(nowFileType);
        }
        return new HashMap<>();
    }

    /**
     * 根据筛选时间来进行列表筛选
     * @param timeInMillis
     */
    public void filtrateTime(long timeInMillis) {
        // Unlike filtrateIotidTime, this does not store the filter or update the no-data image,
        // and it passes null to the adapter when the presenter is missing.
        List<MediaFileBean> filtrateTimeData = null;
        if(mPersenter != null){
            filtrateTimeData = mPersenter.getFiltrateTimeData(timeInMillis,nowFileType);
        }
        mediaFileAdapter.setData(filtrateTimeData);
    }

    /**
     * 根据选择的机型来进行列表筛选
     * @param iotid
     */
    public void filtrateIotid(String iotid) {
        List<MediaFileBean> filtrateIotidData = null;
        if(mPersenter != null){
            // 判断如果是全部机型 则展示所有数据
            if(mActivity.getResources().getString(R.string.all_device).equals(iotid)){
                // The localized all_device text acts as the "every device" choice, so the
                // comparison depends on the current locale's string.
                filtrateIotidData = mPersenter.getAllData(nowFileType);
            }else{
                filtrateIotidData = mPersenter.getFiltrateIotidData(iotid,nowFileType);
            }
        }
        mediaFileAdapter.setData(filtrateIotidData);
    }

    /**
     * 时间和iotid 双重筛选
     * @param iotid
     * @param timeInMillis
     */
    public void filtrateIotidTime(String iotid, long timeInMillis) {
        List<MediaFileBean> filtrateIotidData = null;
        // 筛选条件有变时 记录筛选条件
        if(!iotid.equals(userChooseIotid) || userChooseTime != timeInMillis){
            // The stored filter and isFiltrate change only when either value differs. Example:
            // stored ("", 0) and call (id, -1) stores (id, -1) and sets isFiltrate; repeating the
            // same call changes nothing.
            userChooseIotid = iotid;
            userChooseTime = timeInMillis;
            isFiltrate = true;
        }
        // 判断如果两者都为默认  则展示所有数据（时间为-1表示不按时间筛选）
        if(mActivity.getResources().getString(R.string.all_device).equals(iotid) && timeInMillis == -1L){
            // Four cases follow from two tests: is the device all_device, and is the time -1 (any
            // time)? Both are unrestricted here, so the full list for the current type is shown.
            filtrateIotidData = mPersenter.getAllData(nowFileType); // 显示所有

            // 判断如果机型为默认 并且选择具体的时间  按照时间进行筛选
        }else if(mActivity.getResources().getString(R.string.all_device).equals(iotid) && timeInMillis != -1L){
            // Every device but a chosen day, so only the time filter applies.
            filtrateIotidData = mPersenter.getFiltrateTimeData(timeInMillis,nowFileType);

            // 判断如果选择指定机型  按照机型进行筛选
        }else if(!mActivity.getResources().getString(R.string.all_device).equals(iotid) && timeInMillis == -1L){
            // A chosen device at any time, so only the device filter applies.
            filtrateIotidData = mPersenter.getFiltrateIotidData(iotid,nowFileType);

            // 判断如果都为指定的话 则两者共同进行筛选
        }else{
            // Both are restricted, so the presenter filters by device and time together.
            filtrateIotidData = mPersenter.filtrateIotidTime(iotid,timeInMillis,nowFileType);
        }
        mediaFileAdapter.setData(filtrateIotidData);

        // The no-data image is updated from the filtered result, so an empty match shows the image
        // even when the full list has entries.
        initNoDataShow(filtrateIotidData);
    }

    /**
     * 判断当前是否为无数据  当为无数据时展示无数据图片
     * @param filtrateIotidData
     */
    private void initNoDataShow(List<MediaFileBean> filtrateIotidData) {
        // A null result is treated like an empty one.
        if(filtrateIotidData != null && filtrateIotidData.size() > 0){
            mediaFileLayoutNoData.setVisibility(View.GONE);
        }else{
            mediaFileLayoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // 刷新时 更新文件列表
        userChooseIotid = "";
        // The stored filter is cleared before initData, so the refresh shows full lists instead of
        // reapplying the old filter.
        userChooseTime = 0;
        isFiltrate = false;
        initData();
        // 清除筛选条件
        if (mediaFileFiltrateFragment != null) {
            mediaFileFiltrateFragment.clearFiltrate();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            // Only request code 100 triggers a refresh; any other granted code is ignored.
            case 100:
                // 拿到权限后 刷新一次
                onRefresh();
                break;
        }
    }

    /**
     * 设置当前界面为展示状态
     */
    public void setTypeShow() {
        // Any exception is swallowed, so this can be called while views or the panel are not
        // ready, and it then leaves the state only partly changed.
        try{
            nowType = TYPE_SHOW;
            if (mediaFileAdapter != null) {
                mediaFileAdapter.setType(nowType);
            }
            // 判断当前是否包含筛选 fragment  如果有则移除
            if(FragmentCheckUtil.fragmentIsAdd(mediaFileFiltrateFragment)){
                // The panel is removed so that no filter UI stays open over the show-mode list.
                removeFragment(R.id.media_file_layout_fl);
            }
            mediaFileLayoutTitleSd.setVisibility(View.GONE);
            mediaFileLayoutFilePicVideo.setVisibility(View.VISIBLE);
            mediaFileLayoutTitleRight.setText(mActivity.getResources().getString(R.string.compile));
            mediaFileLayoutTitleLeft.setText(mActivity.getResources().getString(R.string.filtrate));
        }catch (Exception e){
        }
    }

    /**
     * 更新有文件存在的日程表  并发送出去
     * @param year
     * @param month
     */
    public void updataHasFileCalendar(int year,int month){
        // The presenter returns a day count for the current file type. It is sent to
        // CalendarFragment as arg1, with the year and month combined by MonthBinaryUtils as a Long
        // in obj, so the receiver can tell which month it belongs to.
        int hasFileDays = mPersenter.updataHasFileCalendar(year,month,nowFileType);
        // 使用月份来发送到 CalendarFragment中去  CalendarFragment接收些消息
        LiveDataBusController.getInstance().sendBusMessage("CalendarFragment",
                Message.obtain(null, 65617,hasFileDays,0,Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(year,month))));
    }

    /**
     * 判断列表 如果只有一个term时 返回true
     * @param picList
     * @return
     */
    public boolean filterList(List<MediaFileBean> picList) {
        // Returns true only when exactly one entry is not a title. Example: [title, a] gives true,
        // [title, a, title, b] gives false, and a null or empty list gives false.
        if (picList == null) {
            return false;
        }
        if (picList.size() == 0) {
            return false;
        }
        List<MediaFileBean> list = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            if (!picList.get(i).isTitle()) {
                list.add(picList.get(i));
            }
        }
        // 不计标题条目 只有一个term时 返回true
        if(list.size() == 1){
            return true;
        }
        return false;
    }
}
