/*
 * Shows one day's images or videos in a list and lets the user switch between browsing and an edit
 * mode where files can be selected, then downloaded to the gallery, shared or deleted. setData
 * must run before init, because init reads mediaFileListBean and titleShow without a null check.
 * Selection lives in the adapter's select map, keyed by file path. selectChange rebuilds the
 * select-all flag and the "n/total" counter from that map after every change. Deletion opens a
 * confirmation dialog in R.id.fl; its confirm callback selectTrue removes the files and notifies
 * "MultimediaFragment" over the bus. An empty list shows a NoDataFragment in R.id.fl2 and forces
 * browse mode.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MultimediaFileDetailsDayAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.MultimediaFileDetailsDayLayoutBinding;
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

public class MultimediaFileDetailsDayFragment extends BaseFragment<MultimediaFileDetailsDayLayoutBinding> implements MultimediaFileDetailsDayAdapter.itemClick, ContextDialogFragment.Click, TitleViewForStandard.TitleClick {
    public static final String TAG = "MultimediaFileDetailsDayFragment";
    /**
     * Day group supplied by setData. selectTrue shrinks its list, and selectChange compares the
     * selection count against that list's size.
     */
    MediaFileListBean mediaFileListBean = null;
    /**
     * True while browsing and false in edit mode. The adapter's show flag is always set to the
     * opposite value.
     */
    ObservableField<Boolean> titleShow = new ObservableField<>(false);
    /**
     * Bound select-all state. It is true only when the number selected equals the size of the
     * source list.
     */
    ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Bound "selected/total" text. It is empty whenever nothing is selected.
     */
    ObservableField<SpannableString> selectTotal = new ObservableField<>(new SpannableString(""));
    /**
     * Chooses between the swipeable image viewer and the single video player, and sets which
     * download and share limits apply. Defaults to images.
     */
    int fileType = MediaFileNewBean.MediaFileTypeJPG;
    private MultimediaFileDetailsDayAdapter adapter;
    /**
     * Values for setData's show argument. Only SHOW_MEDIAFILE_DETAILED (0) starts in browse mode;
     * any other value, including EDIT_MEDIAFILE_DETAILED, starts in edit mode.
     */
    static public int SHOW_MEDIAFILE_DETAILED = 0;
    static public int EDIT_MEDIAFILE_DETAILED = 1;

    public static MultimediaFileDetailsDayFragment getInstance() {
        return new MultimediaFileDetailsDayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_day_layout;
    }

    @Override
    protected void init() {
        // The right title button shows "compile" (edit) while browsing and "cancle" while
        // editing.
        getViewDataBinding().title.setInit(mediaFileListBean.getTitle(), mActivity.getResources().getString(titleShow.get() ? R.string.compile : R.string.cancle), this);
        getViewDataBinding().setBean(mediaFileListBean);
        getViewDataBinding().setTitleShow(titleShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        adapter = new MultimediaFileDetailsDayAdapter();
        // Change animations are turned off so that notifyDataSetChanged after a selection does not
        // make rows flash.
        RecyclerView.ItemAnimator itemAnimator = getViewDataBinding().rv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);//取消状态改变动画效果，解决局部刷新时可能导致的界面闪烁效果
        }
        getViewDataBinding().rv.setAdapter(adapter);
        // Browsing (titleShow true) gives the adapter false, and edit mode gives it true.
        adapter.setShow(titleShow.get() ? Boolean.FALSE : Boolean.TRUE);
        //因为每次删除列表数据后，对源数据处理后也会改变界面上的数据，这里new一个数据给adapter
        List<MediaFileNewBean> beans = new ArrayList<>();
        for (MediaFileNewBean bean : mediaFileListBean.getList()) {
            MediaFileNewBean bean1 = new MediaFileNewBean();
            // Every copy starts unselected, whatever the state of the source bean.
            bean1.setSelect(false);
            bean1.setFilePath(bean.getFilePath());
            bean1.setFileType(bean.getFileType());
            bean1.setFileCreatTime(bean.getFileCreatTime());
            bean1.setBelongToDeviceIotid(bean.getBelongToDeviceIotid());
            beans.add(bean1);
        }
        adapter.setData(beans);
        // Runs after the adapter has its data, so the empty check sees the real list.
        showHideNoDataFragment();
        adapter.setListener(this);
        // All these views share this fragment as their listener; onSingleClick tells them apart by
        // view id.
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().selectTotalTv.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);
    }

    /**
     * A tap on an image opens the whole day's list at the tapped position so the user can swipe. A
     * tap on a video opens only that file. A null or empty list shows a data-error toast.
     */
    @Override
    public void onClick(int position, List<MediaFileNewBean> list) {
        //点击图片查看详情
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            if (list != null && list.size() > 0) {
                List<String> urlList = new ArrayList<>();
                for (MediaFileNewBean bean : list) {
                    urlList.add(bean.getFilePath());
                }
                // The date text comes from the first entry, not the tapped one. The tapped
                // position is passed as the start index, so tapping item 3 opens the viewer on
                // item 3.
                createMediaFileShowFragmentList(list, 0, TimeUtils.msecToYearMonthDayWeek((list.get(0).getFileCreatTime())), position);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));

            }
        } else {//点击视频文件查看详情
            if (list != null && list.size() > 0) {
                MediaFileNewBean bean = list.get(position);
                // Only the path reaches the player; the type and time arguments are not forwarded
                // by createMediaFileShowFragment.
                createMediaFileShowFragment(bean.getFilePath(), 1, TimeUtils.msecToYearMonthDayWeek((bean.getFileCreatTime())));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }
    }

    //创建单个文件的播放界面
    private void createMediaFileShowFragment(String url, int fileType, String time) {
        ((MainAcitivty) mActivity).createMediaFilePlayFragment(url);
    }

    //创建显示图片界面，有可以滑动的功能
    private void createMediaFileShowFragmentList(List<MediaFileNewBean> list, int fileType, String TimeText, int nowIndex) {
        ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(list, fileType, TimeText, nowIndex);
    }

    /**
     * Recomputes both bound values from the adapter's select map. Example: 3 of 10 selected gives
     * select-all false and the text "3/10" with "3" in red_base. 10 of 10 gives select-all true. 0
     * selected gives false and empty text.
     */
    @Override
    public void selectChange() {
        int num = adapter.getSelectMap().size();
        //是否需要全选
        setSelectAll(num == 0 ? Boolean.FALSE : num == mediaFileListBean.getList().size() ? Boolean.TRUE : Boolean.FALSE);
        //更新所选数量
        SpannableString spannableString = new SpannableString("");
        if (num == 0) {
            spannableString = new SpannableString("");
        } else {
            String select = String.valueOf(num);
            String all = "/" + adapter.getList().size();
            String s = select + all;
            // The colour span runs from index 0 to the length of the count. For "12/40" it covers
            // "12".
            spannableString = SpanUtil.getSpannableStringColor(
                    s,
                    0,
                    select.length(),
                    R.color.red_base);
        }
        setSelectTotal(spannableString);
    }

    /**
     * notifyChange follows set because ObservableField.set only notifies when the value differs.
     * The bound views are refreshed even when the same value is set again.
     */
    public void setTitleShow(Boolean titleShow) {
        this.titleShow.set(titleShow);
        this.titleShow.notifyChange();
    }

    public void setSelectAll(Boolean selectAll) {
        this.selectAll.set(selectAll);
        this.selectAll.notifyChange();
    }

    public void setSelectTotal(SpannableString selectTotal) {
        this.selectTotal.set(selectTotal);
        this.selectTotal.notifyChange();
    }

    /**
     * Dispatches by view id: back, the edit/cancel toggle, select-all toggle, delete, download and
     * share.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                //切换界面时，adapter里的allshow状态全部被改变，然后数据也会显示相应的改变
                if (titleShow.get()) {
                    // Edit mode is refused with a type-specific toast when the list is empty. Both
                    // branches return early, so no refresh or recount happens on entering.
                    if (adapter.getList().size() > 0) {
                        setTitleShow(Boolean.FALSE);
                        adapter.setShow(Boolean.TRUE);
                        getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.cancle));
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, fileType == MediaFileNewBean.MediaFileTypeJPG ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));
                        return;
                    }
                } else {
                    // Leaving edit mode clears every bean's flag and the select map. It then falls
                    // through to the refresh and selectChange, which empties the counter.
                    setTitleShow(Boolean.TRUE);
                    adapter.setShow(Boolean.FALSE);
                    getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
                    //清除全选和数据中的全选tag
                    List<MediaFileNewBean> beans = new ArrayList<>();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(false);
                    }
                    adapter.clearSelectMap();
                }
                adapter.notifyDataSetChanged();
                selectChange();
                break;
            case R.id.selectCl:
                //已全选时取消全选，否则全部选中
                if (selectAll.get()) {
                    adapter.clearSelectMap();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(false);
                    }
                } else {
                    // Keyed by file path, the same key that delete and share read back as paths.
                    Map<String, MediaFileNewBean> map = new HashMap<>();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(true);
                        map.put(bean.getFilePath(), bean);
                    }
                    // Replaces the adapter's selection wholesale rather than adding to it.
                    adapter.setSelectMap(map);
                }
                adapter.notifyDataSetChanged();
                selectChange();
                break;
            case R.id.deletCl:
                delete();
                break;
            case R.id.downCl:
                downFile();
                break;
            case R.id.shareCl:
                shareFile();
                break;
            default:
                break;
        }
    }

    /**
     * Needs at least one selection. Images are limited to 9, and videos must be exactly 1. Any
     * other fileType skips the limits.
     */
    private void downFile() {
        Map<String, MediaFileNewBean> selectMap = adapter.getSelectMap();
        if (selectMap.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.select_the_file_download)
            );
        } else {
            if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
                if (selectMap.size() > 9) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.download_image_file_max_nine)
                    );
                    return;
                }
            } else if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
                if (selectMap.size() != 1) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.download_video_file_max_one)
                    );
                    return;
                }
            }
            // Each selected file goes to the gallery helper with the current fileType.
            for (Map.Entry<String, MediaFileNewBean> stringMediaFileNewBeanEntry : selectMap.entrySet()) {
                FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(stringMediaFileNewBeanEntry.getValue().getFilePath()), fileType);
            }
            // The success toast follows the loop unconditionally.
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.download_successful)
            );
        }
    }

    /**
     * Only opens the confirmation dialog; the files are removed in selectTrue once it is
     * confirmed.
     */
    private void delete() {
        if (adapter.getSelectMap().size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.select_file_you_want_delete_file)
            );
        } else {
            creatDialogDelete();
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Confirm callback from the delete dialog; position is not used. For each selected path, the
     * file is deleted and the first source bean with that path is removed.
     */
    @Override
    public void selectTrue(int position) {
        Map<String, MediaFileNewBean> selectMap = adapter.getSelectMap();
        List<MediaFileNewBean> data = mediaFileListBean.getList();
        for (Map.Entry<String, MediaFileNewBean> stringMediaFileNewBeanEntry : selectMap.entrySet()) {
            CacheUtil.deleteFile(stringMediaFileNewBeanEntry.getKey());
            for (MediaFileNewBean dataBean : data) {
                if (dataBean.getFilePath().equals(stringMediaFileNewBeanEntry.getValue().getFilePath())) {
                    // break leaves the inner loop right after remove. Continuing to iterate the
                    // modified list would throw ConcurrentModificationException.
                    data.remove(dataBean);
                    break;
                }
            }
        }
        // The map is cleared before selectChange so the counter resets to empty and select-all to
        // false.
        adapter.clearSelectMap();
        selectChange();
        // From here on the adapter holds the source list itself rather than the copies made in
        // init.
        adapter.setData(mediaFileListBean.getList());
        showHideNoDataFragment();
        // Tells "MultimediaFragment" over the bus, with arg1 set to 1.
        LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
    }

    private void shareFile() {
        // The selected map keys are the file paths that get shared.
        List<String> imageList = new ArrayList<>(adapter.getSelectMap().keySet());
        if (imageList.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity,
                    mActivity.getResources().getString(R.string.select_file_you_want_share)
            );
        } else {
            // Videos are shared one at a time. From Android 10 the file is copied before sharing.
            if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
                if (imageList.size() == 1) {//分享视频文件的话
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //android 10以上，复制后分享
                        ShareFileUtils.shareFileToCopy(mActivity, imageList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    } else {
                        //android10以下,分享，单个文件
                        ShareFileUtils.shareFile(mActivity, imageList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.share_video_file_max_one)
                    );
                }
            } else {//分享图片文件
                // Images are shared together, up to 9, with the same copy-first path from Android
                // 10.
                if (imageList.size() <= 9) {//分享文件最大支持9张图片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //android 10以上，复制后分享
                        ShareFileUtils.shareFileToCopy(mActivity, imageList, ShareFileUtils.FileType.FILE_IMAGE);
                    } else {
                        //android10以下，分享图片
                        ShareFileUtils.shareFile(mActivity, imageList, ShareFileUtils.FileType.FILE_IMAGE);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.share_image_file_max_nine)
                    );
                }
            }
        }
    }

    /**
     * If the delete dialog or any other child occupies R.id.fl, back closes it and is consumed.
     * Otherwise false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * Must be called before the fragment initialises. For example, show = 0 starts in browse mode
     * and show = 1 starts in edit mode.
     */
    public void setData(MediaFileListBean mediaFileListBean, int show, int fileType) {
        this.mediaFileListBean = mediaFileListBean;
        this.fileType = fileType;
        setTitleShow(show == SHOW_MEDIAFILE_DETAILED ? Boolean.TRUE : Boolean.FALSE);
    }

    private void creatDialogDelete() {
        ContextDialogFragment instance = ContextDialogFragment.getInstance();
        String s = mActivity.getResources().getString(R.string.is_delet_mediafile);
        SpannableString spannableString = new SpannableString(s);
        int[] widthHeight = new int[2];
        widthHeight[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264);
        widthHeight[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        // Empty title and the confirmation text in a 264×120 dp box. Passing this routes a
        // confirmation to selectTrue.
        instance.setInit("", spannableString, widthHeight, true, false, false, this);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Adds the placeholder only once, checked by its tag. It also forces browse mode with the
     * "compile" label, so edit mode is not left open on an empty list. This reset is skipped until
     * the adapter exists.
     */
    private void creatNoDataFragment() {
        if (getFragment("NoDataFragment") == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, "NoDataFragment");
            if (adapter != null && getViewDataBinding().title != null) {
                setTitleShow(Boolean.TRUE);
                adapter.setShow(Boolean.FALSE);
                getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
            }
        }
    }

    /**
     * Chooses by the adapter's list, which after a deletion is the shrunken source list.
     */
    void showHideNoDataFragment() {
        if (adapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }
    }

    private void removeNoDataFragment() {
        // Checks what occupies R.id.fl2 but removes by tag, so only a NoDataFragment is ever
        // removed here.
        if (getFragment(R.id.fl2) instanceof NoDataFragment) {
            removeNoAnimFragment("NoDataFragment");
        }
    }
}
