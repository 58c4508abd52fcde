/*
 * Lets the user pick photos from the device's media store in a three-column grid. onViewCreated
 * sets up the title and grid and calls loadImage, which reads image paths on an io thread and
 * fills mImageList on the main thread. Taps in ImageAdapter add or remove paths in mSelectList,
 * capped at maxSelect. The title's right action sends a copy of the selection to the callback and
 * closes the picker, and onDestroyView drops any pending query.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 从手机图片中选图（三列网格，最多选 maxSelect 张）。完成时把路径列表以消息 565（obj 为 List<String>）交给回调并关闭
 */
public class ImageLoadFragment extends BaseFragment {
    public static final String TAG = "ImageLoadFragment";
    /**
     * Holds the media query subscription so onDestroyView can dispose it.
     */
    private CompositeDisposable mCom = new CompositeDisposable();
    TitleView title;
    RecyclerView mRecyclerView;
    ImageLoadSelectCallBack back = null;
    /**
     * The default of one makes the grid single-choice.
     */
    int maxSelect = 1;
    private final List<String> mImageList = new ArrayList<>();
    /**
     * Kept in tap order, so the entry dropped when the cap is reached is always the oldest pick.
     */
    private final List<String> mSelectList = new ArrayList<>();
    private ImageAdapter mImageAdapter;

    /**
     * 在 initCreat 之前调用；back 为空时选择无效
     */
    public void setInit(ImageLoadSelectCallBack back, int max) {
        this.back = back;
        this.maxSelect = max;
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_load_layout;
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
        mRecyclerView = view.findViewById(R.id.recycler);
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.all_media), mActivity.getResources().getString(R.string.complete), this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mImageAdapter = new ImageAdapter();
        mRecyclerView.setAdapter(mImageAdapter);
        // A newly created view starts with nothing selected.
        mSelectList.clear();
        loadImage();
    }

    /**
     * 在 io 线程查询媒体库中的图片（新的在前），主线程刷新网格
     */
    private void loadImage() {
        mCom.add(Observable.fromCallable(() -> {
            List<String> list = new ArrayList<>();
            Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor yields an empty list, which leaves the grid empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is the only projected column, DATA.
                    list.add(cursor.getString(0));
                }
                cursor.close();
            }
            return list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Replaces the list rather than appending, so it matches exactly one query
                    // result.
                    mImageList.clear();
                    mImageList.addAll(list);
                    mImageAdapter.notifyDataSetChanged();
                }, throwable -> {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_image_information));
                }));
    }

    @Override
    public void rigthClick() {
        // 没有选图时不发送
        if (mSelectList.size() > 0 && back != null) {
            // The list is copied, so later taps on the grid do not change what the receiver got.
            back.handleMessage(Message.obtain(null, 565, new ArrayList<>(mSelectList)));
            // Closes the picker once the paths have been delivered.
            leftClick();
        }
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick returns false; the base leftClick runs in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // clear disposes the query, so its main-thread callback cannot reach the adapter after the
        // view is gone.
        mCom.clear();
        super.onDestroyView();
    }

    /**
     * 网格：点一下选中/取消，单选时新选的替换旧的
     */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // The parent's width is 0 before layout, and the height then falls back to
            // WRAP_CONTENT. With a laid-out width of 1080 each cell is 360 tall.
            int size = parent.getWidth() / 3;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String path = mImageList.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            GlideUtils.loadImage(ImageLoadFragment.this, path, GlideUtils.creatRequestOptions(), imageView);
            // A selected cell gets a blue background that shows through the 2-pixel padding as a
            // border.
            imageView.setBackgroundColor(mSelectList.contains(path) ? mActivity.getResources().getColor(R.color.base_blue) : Color.TRANSPARENT);
            imageView.setOnClickListener(v -> {
                if (mSelectList.contains(path)) {
                    mSelectList.remove(path);
                } else {
                    // At the cap the oldest pick is removed first. With maxSelect 1 a new tap
                    // replaces the previous pick; with 3, a fourth tap drops the first.
                    if (mSelectList.size() >= maxSelect) {
                        mSelectList.remove(0);
                    }
                    mSelectList.add(path);
                }
                // Refreshes the whole grid, because dropping the oldest pick also changes another
                // cell's border.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mImageList.size();
        }
    }

    /**
     * The boolean this returns is ignored by rigthClick.
     */
    public interface ImageLoadSelectCallBack {
        boolean handleMessage(Message msg);
    }
}
