/*
 * Lists saved picture and video files in one grouped list, with the title bar switching between
 * them: its getType() is true for pictures (JPG) and false for videos (MP4). The view model holds
 * the data. updateMediaFile reloads one type, and setFileData then puts either the full list or
 * the filtered list for the shown type into the adapter, and shows or hides the empty-data
 * placeholder. Each type keeps its own filter bean, which filter-result bus messages set and which
 * pull-to-refresh or a tab switch clears. Bus messages received between init and onDestroyView
 * drive filtering, reloads and delayed recount checks.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileChildAdapter;
import com.ml.yunmonitord.adapter.MediaFileNewAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaLayoutBinding;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.model.MediaFileListBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForSelect;
import com.ml.yunmonitord.viewmodel.MediaFragmentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One object serves as click listener for the grouped adapter and its child items, bus callback,
 * pull-to-refresh listener and title-bar click handler.
 */
public class MediaFragment extends BaseViewModelFragment<MediaFragmentViewModel, FragmentMediaLayoutBinding> implements MediaFileChildAdapter.itemClick, MediaFileNewAdapter.itemClick, LiveDataBusController.LiveDataBusCallBack, SwipeRefreshLayout.OnRefreshListener, TitleViewForSelect.TitleClick {
    private MediaFileNewAdapter mediaFileAdapter;
    /**
     * Sent in arg1 of filter messages and passed to the filter screen to say which media type a
     * filter belongs to.
     */
    public final static int TYPE_PIC = 1;
    public final static int TYPE_VIDEO = 2;
    /**
     * Active picture filter; null means the unfiltered list is shown for pictures.
     */
    private MediaFileFilterBean mediaFileFilterBeanPic;
    private MediaFileFilterBean mediaFileFilterBeanVideo;
    public static MediaFragment getInstance() {
        return new MediaFragment();
    }
    public static final String TAG = "MediaFileFragment";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered here and removed in onDestroyView, so handleMessage only receives bus
        // messages while the view exists.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(true,this);
        getViewDataBinding().sw.setOnRefreshListener(this);
        getViewDataBinding().sw.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Both types are loaded up front, and setFileData below then shows whichever type the
        // title currently selects.
        baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
        baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
        mediaFileAdapter = new MediaFileNewAdapter();
        getViewDataBinding().rv.setAdapter(mediaFileAdapter);
        mediaFileAdapter.setMediaFileChildAdapterItemClick(this);
        mediaFileAdapter.setListener(this);
        // Must run after the adapter is created, because setFileData writes into it and reads its
        // size for the placeholder.
        setFileData();
    }

    /**
     * Sent in arg1 of the delayed-refresh message to reload even when the counts already match.
     */
    public static final int FORCED_REFRESH = 1;//强制刷新
    /**
     * The lookup by tag keeps the placeholder from being added a second time when the list stays
     * empty across refreshes.
     */
    private void creatNoDataFragment() {
        if (null==getFragment("NoDataFragment")){
            addNoAnimFragment(NoDataFragment.getInstance(),R.id.fl,"NoDataFragment");
        }
    }
    /**
     * Removes the placeholder only when it is the fragment currently in the container.
     */
    private void removeNoDataFragment() {
        if (getFragment(R.id.fl) instanceof NoDataFragment){
            removeNoAnimFragment("NoDataFragment");
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.select_tv_left:
                // Acts only if videos were showing. The video filter is cleared after the reload,
                // so returning to videos later shows the unfiltered list.
                if (!getViewDataBinding().title.getType()) {
                    getViewDataBinding().title.updataType(true);
                    changeFileTypeData();
                    mediaFileFilterBeanVideo = null;
                }
                break;
            case R.id.select_tv_right:
                if (getViewDataBinding().title.getType()) {
                    getViewDataBinding().title.updataType(false);
                    changeFileTypeData();
                    mediaFileFilterBeanPic = null;
                }
                break;
            case R.id.tv_right://全选
                // Select all opens the detailed list with 0 for pictures or 1 for videos, plus
                // that type's filter, which may be null. An empty list only shows a toast for the
                // current type.
                if (mediaFileAdapter.getList().size()>0){
                    ((HomeAcitivty) mActivity).creatMediaFileListDetailedAllFragment(getViewDataBinding().title.getType()?0:1,getViewDataBinding().title.getType()?mediaFileFilterBeanPic:mediaFileFilterBeanVideo);
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,getViewDataBinding().title.getType()?mActivity.getResources().getString(R.string.no_pictures_edit):mActivity.getResources().getString(R.string.no_video_available_editing));
                }
                break;
            case R.id.tv_left:
                // The filter button gathers device names for the shown type and passes what
                // creatMediaFileFilterBean returns for the active filter, or null when no filter
                // is set.
                List<String> list = baseViewModel.getAllDeviceName(getViewDataBinding().title.getType()?MediaFileNewBean.MediaFileTypeJPG:MediaFileNewBean.MediaFileTypeMP4);
                MediaFileFilterBean mediaFileFilterBean = null;
                if (getViewDataBinding().title.getType()) {
                    if (null != mediaFileFilterBeanPic){
                        mediaFileFilterBean = mediaFileFilterBeanPic.creatMediaFileFilterBean();
                    }
                }else {
                    if (null != mediaFileFilterBeanVideo){
                        mediaFileFilterBean = mediaFileFilterBeanVideo.creatMediaFileFilterBean();
                    }
                }
                ((HomeAcitivty) mActivity).creatMediaFileFilterFragment(list,mediaFileFilterBean,getViewDataBinding().title.getType()?TYPE_PIC:TYPE_VIDEO);
                break;
            default:
                break;
        }
    }

     /**
      * Picks the filter of whichever type the title currently shows.
      */
     private MediaFileFilterBean getMediaFileFilterBeanForType(){
        if (getViewDataBinding().title.getType()){
                return mediaFileFilterBeanPic;
        }else {
                return mediaFileFilterBeanVideo;
        }
     }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class  getModelClass() {
        return MediaFragmentViewModel.class;
    }
    private void createMediaFileShowFragment(String url, int size, String title) {
        ((HomeAcitivty) mActivity).createMediaFilePlayFragment(url);

    }

    private void createMediaFileShowFragmentList(List<MediaFileNewBean> url, int size, String title, int position) {
        ((HomeAcitivty) mActivity).createMediaFileShowFragmentList2(url, size, title, position);

    }

    /**
     * Picture clicks open a viewer over the whole group, starting at position and titled with the
     * first item's creation date. Video clicks open the player for the single clicked file. A null
     * or empty group only shows a data-error toast.
     */
    @Override
    public void onClick(int position, List<MediaFileNewBean> playList) {
        if (getViewDataBinding().title.getType()) {
            if (null == playList || playList.size() <= 0){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            ArrayList<String> strings = new ArrayList<>();
            for (MediaFileNewBean path : playList) {
                strings.add(path.getFilePath());
            }
            createMediaFileShowFragmentList(playList, 0, TimeUtils.msecToYearMonthDayWeek(playList.get(0).getFileCreatTime()), position);

        } else {
            if (null == playList || playList.size() <= 0){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            MediaFileNewBean song = playList.get(position);
            createMediaFileShowFragment(song.getFilePath(), 1, TimeUtils.msecToYearMonthDayWeek(song.getFileCreatTime()));

        }
    }

    /**
     * A group click opens that group's detailed view for the type currently shown.
     */
    @Override
    public void onClick(View view, MediaFileListBean mediaFileListBean) {
        ((HomeAcitivty) mActivity).creatMediaFileListDetailedFragment(mediaFileListBean,MediaFileListDetailedFragment.SHOW_MEDIAFILE_DETAILED,getViewDataBinding().title.getType()?MediaFileNewBean.MediaFileTypeJPG:MediaFileNewBean.MediaFileTypeMP4);
    }

   /**
    * When flag is true, the current type is always reloaded. When it is false, a reload happens
    * only if the view-model count differs from the adapter size: a count of 12 against 10 adapter
    * entries reloads, 10 against 10 does not. The list is redisplayed in both cases.
    */
   void updataFile(boolean flag) {
       if (getViewDataBinding().title.getType()){
           if (flag){
               baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
           }else {
               int num0 = mediaFileAdapter.getList().size();
               if (baseViewModel.getPicNum()!=num0){
                   baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
               }
           }
            setFileData();
       }else {
           if (flag){
               baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
           }else {
               int num0 = mediaFileAdapter.getList().size();
               if (baseViewModel.getVideoNum()!=num0){
                   baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
               }
           }
           setFileData();
       }

    }

    /**
     * With no filter for the shown type, the full list is used; otherwise the view model's
     * filtered list is. The method then toggles the placeholder and stops the refresh spinner,
     * which ends a pull-to-refresh started in onRefresh.
     */
    void setFileData() {
        if (null==getMediaFileFilterBeanForType()){
            List<MediaFileListBean> list = getViewDataBinding().title.getType()?baseViewModel.getPicMediaFile():baseViewModel.getVideoMediaFile();
            mediaFileAdapter.setData(list);
        }else {
            List<MediaFileListBean> list = baseViewModel.filterMediaFile(getMediaFileFilterBeanForType(),getViewDataBinding().title.getType()?MediaFileNewBean.MediaFileTypeJPG:MediaFileNewBean.MediaFileTypeMP4);
            mediaFileAdapter.setData(list);
        }
        showHideNoDataFragment();//是否显示没有数据布局

        getViewDataBinding().sw.setRefreshing(false);

    }
    /**
     * Called after the title type has been flipped, so it reloads the newly selected type.
     */
    void changeFileTypeData() {
      if (getViewDataBinding().title.getType()){
           baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
      }else {
          baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
      }
        setFileData();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Filter result: arg1 decides which type's filter is taken from obj, and any other
            // arg1 returns false without changing anything. The list shown is the one for the
            // title's current type, sorted here before display.
            case 20588:
                //文件筛选条件
                if (msg.arg1==TYPE_PIC){//图片
                    mediaFileFilterBeanPic = (MediaFileFilterBean) msg.obj;
                }else if (msg.arg1==TYPE_VIDEO){//视频录像
                    mediaFileFilterBeanVideo = (MediaFileFilterBean) msg.obj;
                }else {
                    return false;
                }
                List<MediaFileListBean> list = baseViewModel.filterMediaFile(getMediaFileFilterBeanForType(),getViewDataBinding().title.getType()?MediaFileNewBean.MediaFileTypeJPG:MediaFileNewBean.MediaFileTypeMP4);
                Collections.sort(list);
                mediaFileAdapter.setData(list);
                showHideNoDataFragment();//是否显示没有数据布局
                break;
            // Both codes reload only the type currently shown and redisplay it.
            case 1048663://大图页删除了文件
            case 20589:
                //刷新当前类型的文件
                if (getViewDataBinding().title.getType()){
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                    setFileData();
                }else {
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                    setFileData();
                }
                break;
            // After one second, each type is reloaded when its view-model count differs from the
            // adapter size, when the adapter list is null, or when arg1 is FORCED_REFRESH. Only
            // the type on screen is pushed into the adapter; the other type is just reloaded.
            case 65567://延时刷新
                // This Handler is bound to the looper of the thread running handleMessage, so the
                // runnable runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewDataBinding().title.getType()){
                            if (mediaFileAdapter.getList()==null || baseViewModel.getPicNum()!=mediaFileAdapter.getList().size() || msg.arg1 == FORCED_REFRESH){
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                                setFileData();
                            }
                            if (mediaFileAdapter.getList()==null ||baseViewModel.getVideoNum()!=mediaFileAdapter.getList().size() || msg.arg1 == FORCED_REFRESH){
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                            }
                        }else {
                            if (mediaFileAdapter.getList()==null ||baseViewModel.getVideoNum()!=mediaFileAdapter.getList().size() || msg.arg1 == FORCED_REFRESH){
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                                setFileData();
                            }
                            if (mediaFileAdapter.getList()==null || baseViewModel.getPicNum()!=mediaFileAdapter.getList().size() || msg.arg1 == FORCED_REFRESH){
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                            }
                        }

                    }
                }, 1000);
                break;
            default:
                break;
        }
        // Returns false for handled messages as well as unknown ones.
        return false;
    }

    /**
     * Keeps the placeholder in step with the adapter: it is shown at zero entries and removed
     * otherwise.
     */
    void showHideNoDataFragment(){

        if (mediaFileAdapter.getList().size()!=0){
            removeNoDataFragment();
        }else {
            creatNoDataFragment();
        }

    }
    /**
     * Clears only the shown type's filter and then forces a reload, so the refreshed list is
     * unfiltered.
     */
    @Override
    public void onRefresh() {
        if (getViewDataBinding().title.getType()){
            mediaFileFilterBeanPic = null;
        }else {
            mediaFileFilterBeanVideo =null;
        }
        updataFile(true);
    }

    /**
     * Does nothing while no activity is attached.
     */
    public void changeStatusColor(){
        if (null!=mActivity) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }
}
