package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MultimediaFileDetailsDayAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MultimediaFileDetailsAllLayoutBinding;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.FileAndroidQUtil;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.util.SpanUtil;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部本地图片或录像（按筛选条件）：进入即为选择状态，可多选分享、保存到相册、删除；取消选择后点文件查看/播放。
 */
public class MultimediaFileDetailsAllFragment extends BaseFragment<MultimediaFileDetailsAllLayoutBinding> implements MultimediaFileDetailsDayAdapter.itemClick,
        ContextDialogFragment.Click, TitleViewForStandard.TitleClick {
    public static final String TAG = "MultimediaFileDetailsAllFragment";

    private int nowFileType = MediaFileNewBean.MediaFileTypeJPG;
    private MediaFileFilterBean fileFilterBean;
    private MultimediaFileDetailsDayAdapter adapter;
    /**
     * 编辑状态
     */
    private boolean edit = false;
    private ObservableField<Boolean> selectAll = new ObservableField<>(false);
    private ObservableField<SpannableString> selectTotal = new ObservableField<>(new SpannableString(""));

    public void setNowFileType(int nowFileType) {
        this.nowFileType = nowFileType;
    }

    public void setFileFilterBean(MediaFileFilterBean fileFilterBean) {
        this.fileFilterBean = fileFilterBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_all_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(nowFileType == MediaFileNewBean.MediaFileTypeJPG ? R.string.screen_shot : R.string.video),
                mActivity.getResources().getString(R.string.compile), this);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        adapter = new MultimediaFileDetailsDayAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);
        // 从文件页“全选”进入：直接是选择状态
        loadData();
        setEdit(true);
    }

    private void loadData() {
        adapter.clearSelectMap();
        adapter.setData(MultimediaFragment.getLocalMediaFiles(nowFileType, fileFilterBean));
        selectChange();
    }

    private void setEdit(boolean edit) {
        this.edit = edit;
        adapter.setShow(edit);
        getViewDataBinding().edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        getViewDataBinding().title.setTvRight(mActivity.getResources().getString(edit ? R.string.cancle : R.string.compile));
        if (!edit) {
            for (MediaFileNewBean bean : adapter.getList()) {
                bean.setSelect(false);
            }
            adapter.clearSelectMap();
        }
        adapter.notifyDataSetChanged();
        selectChange();
    }

    @Override
    public void onClick(int position, List<MediaFileNewBean> list) {
        if (list == null || list.size() <= position) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        if (nowFileType == MediaFileNewBean.MediaFileTypeJPG) {
            ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(list, 0, TimeUtils.msecToYearMonthDayWeek(list.get(position).getFileCreatTime()), position);
        } else {
            ((MainAcitivty) mActivity).createMediaFilePlayFragment(list.get(position).getFilePath());
        }
    }

    @Override
    public void selectChange() {
        int num = adapter.getSelectMap().size();
        selectAll.set(num != 0 && num == adapter.getList().size());
        selectAll.notifyChange();
        SpannableString spannableString = new SpannableString("");
        if (num != 0) {
            String select = String.valueOf(num);
            spannableString = SpanUtil.getSpannableStringColor(select + "/" + adapter.getList().size(), 0, select.length(), R.color.red_base);
        }
        selectTotal.set(spannableString);
        selectTotal.notifyChange();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                if (!edit && adapter.getList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, nowFileType == MediaFileNewBean.MediaFileTypeJPG ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));
                    return;
                }
                setEdit(!edit);
                break;
            case R.id.selectCl:
                if (selectAll.get()) {
                    adapter.clearSelectMap();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(false);
                    }
                } else {
                    Map<String, MediaFileNewBean> map = new HashMap<>();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(true);
                        map.put(bean.getFilePath(), bean);
                    }
                    adapter.setSelectMap(map);
                }
                adapter.notifyDataSetChanged();
                selectChange();
                break;
            case R.id.deletCl:
                if (adapter.getSelectMap().size() <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete_file));
                } else {
                    ContextDialogFragment instance = ContextDialogFragment.getInstance();
                    int[] widthHeight = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
                    instance.setInit("", new SpannableString(mActivity.getResources().getString(R.string.is_delet_mediafile)), widthHeight, true, false, false, this);
                    addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
                }
                break;
            case R.id.downCl:
                downFile();
                break;
            case R.id.shareCl:
                shareFile();
                break;
        }
    }

    /**
     * 保存到相册：图片最多 9 张，录像 1 个
     */
    private void downFile() {
        Map<String, MediaFileNewBean> selectMap = adapter.getSelectMap();
        if (selectMap.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_the_file_download));
            return;
        }
        if (nowFileType == MediaFileNewBean.MediaFileTypeJPG && selectMap.size() > 9) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_image_file_max_nine));
            return;
        }
        if (nowFileType == MediaFileNewBean.MediaFileTypeMP4 && selectMap.size() != 1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_video_file_max_one));
            return;
        }
        for (MediaFileNewBean bean : selectMap.values()) {
            FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(bean.getFilePath()), nowFileType);
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));
    }

    /**
     * 分享：图片最多 9 张，录像 1 个
     */
    private void shareFile() {
        List<String> list = new ArrayList<>(adapter.getSelectMap().keySet());
        if (list.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_share));
        } else if (nowFileType == MediaFileNewBean.MediaFileTypeMP4) {
            if (list.size() != 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_video_file_max_one));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            } else {
                ShareFileUtils.shareFile(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            }
        } else if (list.size() > 9) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_image_file_max_nine));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * 删除确认：删掉选中的文件并刷新，文件页也刷新
     */
    @Override
    public void selectTrue(int position) {
        for (String path : adapter.getSelectMap().keySet()) {
            CacheUtil.deleteFile(path);
        }
        loadData();
        LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }
}
