/*
 * Shows a group of local images in a pager, one image per page, starting at the page the caller
 * picked. Share and delete act on the page now shown. setDataPathList has to run before the view
 * is created, because onViewCreated reads the stored list and start index only once, when it sets
 * up the title and the pager. The fragment's own list is the only data the adapter reads. A delete
 * removes the file and its entry, rebuilds the pages, and posts a bus message under the
 * "MultimediaFragment" key.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ShareFileUtils;
import com.ixvanor.seeeasyf.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片查看：左右滑动看同一组图片，可分享、删除当前图片（删除后通知文件页刷新，删完返回）。
 */
public class MultimediaFileShowFragment extends BaseFragment {
    public static final String TAG = "MultimediaFileShowFragment";

    /**
     * Starts empty, so the adapter reports zero pages if setDataPathList was never called.
     */
    private List<MediaFileNewBean> mList = new ArrayList<>();
    private int fileType;
    /**
     * 标题（日期）
     */
    private String mTime;
    private int nowIndex;
    TitleView title;
    ViewPager viewPager;
    private PicAdapter picAdapter = new PicAdapter();

    /**
     * 在显示前调用
     */
    public void setDataPathList(List<MediaFileNewBean> list, int fileType, String time, int nowIndex) {
        // Copies the caller's list, so a delete removes entries only from this fragment's list and
        // leaves the caller's list as it was.
        this.mList = new ArrayList<>(list);
        this.fileType = fileType;
        this.mTime = time;
        this.nowIndex = nowIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_show_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.title);
        viewPager = view.findViewById(R.id.media_file_show_pager);
        title.initTitleView(R.mipmap.arrow_left, mTime, this);
        viewPager.setAdapter(picAdapter);
        // An out-of-range index is ignored and the pager stays on page 0. For example, with 3
        // images an index of 3 or -1 opens on the first image.
        if (nowIndex >= 0 && nowIndex < mList.size()) {
            viewPager.setCurrentItem(nowIndex, false);
        }
        view.findViewById(R.id.media_file_show_share).setOnClickListener(this);
        view.findViewById(R.id.media_file_show_delete).setOnClickListener(this);
    }

    public List<MediaFileNewBean> getList() {
        return mList;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        // With no images there is no current page, so both buttons do nothing.
        if (mList.size() == 0) {
            return;
        }
        // The pager position indexes straight into mList, which is also the adapter's count, so
        // the two stay in step after each delete.
        int index = viewPager.getCurrentItem();
        String path = mList.get(index).getFilePath();
        if (view.getId() == R.id.media_file_show_share) {
            // From Android 10 (API 29) on, sharing goes through shareFileToCopy. Older versions
            // pass the path to shareFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            } else {
                ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
            }
        } else if (view.getId() == R.id.media_file_show_delete) {
            // The file is deleted, then its entry is removed, then the adapter is notified.
            // Because getItemPosition returns POSITION_NONE, every page is rebuilt, and the image
            // after the deleted one takes its slot.
            CacheUtil.deleteFile(path);
            mList.remove(index);
            picAdapter.notifyDataSetChanged();
            // Sends what 65567 with arg1 1 to the "MultimediaFragment" bus key, once for each
            // deleted file.
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
            // Deleting the last image closes the viewer instead of leaving an empty pager.
            if (mList.size() == 0) {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds a new ImageView for each page from the path in mList. Pages are created on demand and
     * removed in destroyItem.
     */
    class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FIT_CENTER scales the whole image to fit the page and keeps its aspect ratio.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImage(mActivity, mList.get(position).getFilePath(), GlideUtils.createRequestOptionsNowCache(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so that same view is
            // removed here and matched in isViewFromObject.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all
            // pages. That is what keeps the shown images matched to mList after a delete.
            return POSITION_NONE;
        }
    }
}
