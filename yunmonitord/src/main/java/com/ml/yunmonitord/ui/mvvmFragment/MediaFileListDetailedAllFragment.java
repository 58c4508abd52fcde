/*
 * Shows picture or video files from the view model, filtered by fileFilterBean, in a two-column
 * grid where group title rows span the full width. The user can select files there to share,
 * delete or save to the gallery. nowFileType chooses the list, and both it and the filter must be
 * set before init, because init loads the data. Selection state lives in the adapter, and
 * changeTextSelectOrNo copies it into two observable fields bound to the layout. Deleting goes
 * through a DialogFragment2 confirmation; after deleting, the list is reloaded and
 * MediaFileFragment is told to refresh over LiveDataBusController.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaFileAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaFileListDetailedAllLayoutBinding;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.FileAndroidQUtil;
import com.ml.yunmonitord.util.ShareFileUtils;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.MediaFileListDetailedAllFragmentViewModel;

import java.io.File;
import java.util.List;

//MediaFileFragment 所有文件列表页面
//处理文件列表数据(显示)
//处理文件列表数据（删除，分享，下载）
public class MediaFileListDetailedAllFragment extends BaseViewModelFragment<MediaFileListDetailedAllFragmentViewModel, FragmentMediaFileListDetailedAllLayoutBinding>
        implements TitleViewForStandard.TitleClick, DialogFragment2.Click {

    public static final String TAG = "MediaFileListDetailedAllFragment";
    /**
     * Created in init, so setSelectAll and setSelectTotal may only be called after init has run.
     */
    private ObservableField<Boolean> selectAll;
    private ObservableField<SpannableString> selectTotal;


    private MediaFileAdapter mediaFileAdapter;
    private List<MediaFileBean> videoList;
    private List<MediaFileBean> picList;


    /**
     * 0 means pictures and 1 means video. initData treats any non-zero value as video, while
     * download and share check for exactly 0 or 1.
     */
    private int nowFileType = 0;

    MediaFileFilterBean fileFilterBean;


    public MediaFileFilterBean getFileFilterBean() {
        return fileFilterBean;
    }

    public void setFileFilterBean(MediaFileFilterBean fileFilterBean) {
        this.fileFilterBean = fileFilterBean;
    }

    public int getNowFileType() {
        return nowFileType;
    }

    public void setNowFileType(int nowFileType) {
        this.nowFileType = nowFileType;
    }

    public MediaFileListDetailedAllFragment() {

    }











    //选中全选
    //选中总数
    //刷新绑定变量的值
    public void setSelectAll(Boolean selectAllBool) {
        // ObservableField.set only notifies when the value changes, so notifyChange forces the
        // binding to refresh even when the value is the same.
        selectAll.set(selectAllBool);
        selectAll.notifyChange();
    }

    public void setSelectTotal(SpannableString selectTotalInt) {
        selectTotal.set(selectTotalInt);
        selectTotal.notifyChange();
    }

    @Override
    protected void init() {
        
        // The fields must exist before they are handed to the binding on the next lines.
        selectAll = new ObservableField<Boolean>(false);
        selectTotal = new ObservableField<SpannableString>(new SpannableString(""));

        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);



        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.compile), this);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().selectTotalTv.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);


        mediaFileAdapter = new MediaFileAdapter();
        mediaFileAdapter.setClick(new MediaFileAdapter.MediaFileAdapterLongClick() {
            @Override
            public void selsectChange() {
                changeTextSelectOrNo();
            }

            @Override
            public void adapeterClick(MediaFileBean cameraDevice, int position) {

            }
            @Override
            public void adapterLongClick() {

            }
        });

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, 2);
        //当item是分组后标题的时候，设置占得格子为2，如果不是则为1
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MediaFileBean mediaFileBean = null;
                try {
                    if (nowFileType == 0) {
                        mediaFileBean = mediaFileAdapter.getList().get(position);
                    } else {
                        mediaFileBean = mediaFileAdapter.getList().get(position);
                    }
                } catch (Exception e) {
                    return 1;
                }
                if (mediaFileBean != null) {
                    if (mediaFileBean.isTitle()) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });

        getViewDataBinding().rv.setLayoutManager(mGridLayoutManager);


        mediaFileAdapter.setType(1);
        getViewDataBinding().rv.setAdapter(mediaFileAdapter);
        // Loaded after the adapter is attached, so the notifyDataSetChanged inside initData
        // reaches the RecyclerView.
        initData();

    }


    //设置选择的个数显示是 SpannableString
    private void changeTextSelectOrNo() {
        // Example: 3 files selected out of 10 non-title items gives "3/10" with the "3" in red.
        // With nothing selected the text is cleared; the all-selected flag comes from the adapter.
        boolean iSelectAll = mediaFileAdapter.checkIsSelectAll();
        int selectTotalInt = mediaFileAdapter.getSelectList().size();

        if (selectTotalInt == 0) {
            setSelectTotal(new SpannableString(""));
        } else {
            String s = String.valueOf(selectTotalInt);
            String s2 = "/" + mediaFileAdapter.noTitleSize();
            SpannableString spannableStringColor = SpanUtil.getSpannableStringColor((s + s2), 0, s.length(), R.color.red_base);
            setSelectTotal(spannableStringColor);

        }


        if (iSelectAll) {
            setSelectAll(true);
        } else {
            setSelectAll(false);

        }
    }


    //按当前文件类型加载图片或录像列表
    void initData() {
        // 0 loads pictures; any other value loads videos. The loaded list is kept and also given
        // to the adapter.
        if (nowFileType == 0) {
            initPicData();
        } else {
            initVideoData();
        }
    }



    private void initVideoData() {
        // If the view model is not available, nothing is loaded and the adapter keeps its old
        // data.
        if (baseViewModel != null) {
            videoList = baseViewModel.getVideoList(fileFilterBean);
            mediaFileAdapter.setData(videoList);
            mediaFileAdapter.notifyDataSetChanged();
        }
    }

    private void initPicData() {
        if (baseViewModel != null) {
            picList = baseViewModel.getPicList(fileFilterBean);
            mediaFileAdapter.setData(picList);
            mediaFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list shows the NoDataFragment placeholder in R.id.fl2; a non-empty list asks for it
     * to be removed.
     */
    void showHideNoDataFragment() {
        if (mediaFileAdapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }
    }

    private void creatNoDataFragment() {
        if (getFragment("NoDataFragment") == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, "NoDataFragment");
        }
    }

    private void removeNoDataFragment() {
        if (getFragment(R.id.fl) instanceof NoDataFragment) {
            removeNoAnimFragment("NoDataFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_list_detailed_all_layout;
    }


    @Override
    public Class<MediaFileListDetailedAllFragmentViewModel> getModelClass() {
        return MediaFileListDetailedAllFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    //点击后的回退键处理，用于销毁Fragment
    @Override
    public boolean onBackPressed() {
        // A dialog open in R.id.fl is closed first and the back press is consumed; otherwise false
        // lets the host go back.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        } else {
            return false;
        }

    }
















    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back: //标题栏点击返回
                mActivity.onBackPressed();
                break;
            case R.id.selectCl: //全选
                // Toggles based on the bound flag: when everything is selected it clears the
                // selection, otherwise it selects all. The counter is then recomputed.
                if (selectAll.get()) {
                    mediaFileAdapter.setSelectAllNo();
                    changeTextSelectOrNo();
                } else {
                    mediaFileAdapter.setSelectAll();
                    changeTextSelectOrNo();
                }

                break;
            case R.id.shareCl: //分享
                shareFile();
                break;
            case R.id.deletCl://删除
                deletFile();
                break;
            case R.id.downCl: //下载
                downFile();
                break;
        }
    }

    //下载到相册中 Android的版本处理
    private void downFile() {
        // The selection holds file paths. Pictures are limited to 9 and videos to exactly one,
        // each with its own toast, and nothing is saved when a limit is broken.
        List<String> files = mediaFileAdapter.getSelectList();
        if (files.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_the_file_download));
        } else {
            if(nowFileType==0){
                if (files.size() > 9) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_image_file_max_nine));
                    return;
                }
            }else if(nowFileType==1){
                if (!(files.size() == 1)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_video_file_max_one));
                    return;
                }
            }

            for (String file : files) {
                // Each selected file is saved with the JPG or MP4 media type chosen from
                // nowFileType; the success toast appears once, after the loop.
                FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity,new File(file),nowFileType==0? MediaFileNewBean.MediaFileTypeJPG: MediaFileNewBean.MediaFileTypeMP4);
            }
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));

        }
    }

    //删除
    private void deletFile() {
        // The confirmation dialog only opens when at least one file is selected; otherwise a toast
        // asks the user to pick one.
        List<String> files = mediaFileAdapter.getSelectList();
        if (files.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete2));
        } else {
            creatDialogDelete();
        }
    }

    private void creatDialogDelete() {
        DialogFragment2 s = DialogFragment2.getInstance();
        String s1 = mActivity.getResources().getString(R.string.is_delet_mediafile);
        SpannableString spannableString = new SpannableString(s1);

        // The dialog size in pixels, width then height, taken from dimension resources.
        int[] dimen = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        s.setInit("", spannableString, dimen, true, false, false, this);
        addNoAnimFragment(s, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int type) {
        //对话框执行"确定"按钮 事件
        List<String> selectList = mediaFileAdapter.getSelectList();
        for (String s : selectList) {
            CacheUtil.deleteFile(s);
        }

        mediaFileAdapter.clearSelect();
        constraintUpdata();
        changeTextSelectOrNo();
        showHideNoDataFragment();

        //通知 MediaFileFragment 刷新
        LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 65567, 1, 0));
    }

    //重新加载数据
    private void constraintUpdata() {
        initData();
    }




    //分享文件
    private void shareFile() {
        // Video sharing needs exactly one file; picture sharing allows up to 9. On API 29 and
        // above the copy-based share helper is used, and on earlier versions the plain share
        // helper is used.
        List<String> files = mediaFileAdapter.getSelectList();
        if (files.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_share));
        } else {
            if (nowFileType == 1) {
                if (!(files.size() == 1)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_video_file_max_one));

                } else {
                    if (Build.VERSION.SDK_INT >= 29){
                        ShareFileUtils.shareFileToCopy(mActivity,files.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    } else{
                        ShareFileUtils.shareFile(mActivity,files.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    }
                }

            } else {
                if (files.size() > 9) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_image_file_max_nine));
                    return;
                }
                if (Build.VERSION.SDK_INT >= 29){
                    ShareFileUtils.shareFileToCopy(mActivity,files, ShareFileUtils.FileType.FILE_IMAGE);
                } else{
                    ShareFileUtils.shareFile(mActivity,files, ShareFileUtils.FileType.FILE_IMAGE);
                }

            }
        }
    }














}
