/*
 * Image picker screen. On creation it scans the device's media on an io thread and groups the
 * files into folders. It then shows the first folder in a three-column grid. Tapping the title
 * opens a popup for switching folders. The "complete" button hands the selected paths to the
 * caller's callback as message 565 and closes the screen. mMediaFolderList is shared by the scan
 * result and the folder switch, and mCom holds the scan subscription so it can be dropped with the
 * view.
 */
package com.ml.yunmonitord.ui.fragment;

import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ImageFoldersAdapter;
import com.ml.yunmonitord.adapter.ImagePickerAdapter;
import com.ml.yunmonitord.model.MediaFile;
import com.ml.yunmonitord.model.MediaFolder;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.loader.ImageScanner;
import com.ml.yunmonitord.util.loader.PICUtils;
import com.ml.yunmonitord.view.ImageFolderPopupWindow;
import com.ml.yunmonitord.view.TitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLoadFragment extends BaseFragment
        implements ImagePickerAdapter.OnItemClickListener, ImageFoldersAdapter.OnImageFolderChangeListener {
    public static final String TAG = "ImageLoadFragment";
    /**
     * Holds the running scan subscription; cleared in onDestroyView.
     */
    private CompositeDisposable mCom = new CompositeDisposable();
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    ImageScanner mImageScanner;
    private GridLayoutManager mGridLayoutManager;
    private ImagePickerAdapter mImagePickerAdapter;
    private ImageFolderPopupWindow mImageFolderPopupWindow;
    /**
     * Receives the chosen paths; while null, confirming a selection neither reports nor closes.
     */
    ImageLoadSelectCallBack back = null;
    private List<MediaFolder> mMediaFolderList;
    private List<MediaFile> mMediaFileList;
    /**
     * Read only when the adapter is built in initCreat, so setInit must run before the view is
     * created to change it.
     */
    int maxSelect = 1;

    public void setInit(ImageLoadSelectCallBack back, int max) {
        this.back = back;
        this.maxSelect = max;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_load_layout;
    }

    /**
     * 收到消息的处理
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color);
        title.initTitleView(R.mipmap.arrow_left, ""
                , mActivity.getResources().getString(R.string.complete), this);
        title.setTitleViewGravity(Gravity.CENTER_VERTICAL);
        mImageScanner = new ImageScanner(mActivity);
        // Three images per row; the 60-item view cache keeps scrolled-away cells alive.
        mGridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(60);
        mMediaFileList = new ArrayList<>();
        mImagePickerAdapter = new ImagePickerAdapter(mActivity, mMediaFileList, maxSelect, false);
        mImagePickerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mImagePickerAdapter);
        // Clears any leftover photo path and URI each time the view is created.
        photo_path = "";
        photoURI = null;
        loadImage();
    }

    private void loadImage() {
        // Emits a single scan result and never completes; the observer disposes itself after the
        // first value or an error.
        Observable.create(new ObservableOnSubscribe<ArrayList<MediaFile>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MediaFile>> emitter) throws Exception {
                emitter.onNext(mImageScanner.queryMedia());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<MediaFile>>() {
                    Disposable dis;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCom.add(d);
                        dis = d;
                    }

                    @Override
                    public void onNext(ArrayList<MediaFile> value) {
                        // Shows the first folder; a null or empty grouping falls back to an empty
                        // grid titled "all media".
                        mMediaFolderList = PICUtils.getMediaFolder(mActivity, value, null);
                        // The folder popup is rebuilt from the folder list each time a scan result
                        // arrives.
                        creatPoPu();
                        if (mMediaFolderList != null && mMediaFolderList.size() > 0) {
                            mImagePickerAdapter.setMediaFileList(mMediaFolderList.get(0).getMediaFileList());
                            title.olnyModificationTitleName(mMediaFolderList.get(0).getFolderName());
                        } else {
                            mMediaFolderList = new ArrayList<>();
                            mImagePickerAdapter.setMediaFileList(new ArrayList<MediaFile>());
                            title.olnyModificationTitleName(mActivity.getResources().getString(R.string.all_media));
                        }
                        mImagePickerAdapter.notifyDataSetChanged();
                        // Disposes and removes the subscription after its only value so mCom does
                        // not keep it.
                        dis.dispose();
                        mCom.remove(dis);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dis.dispose();
                        mCom.remove(dis);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Disposes a scan still in progress so its result is not delivered after the view is gone.
        mCom.clear();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onMediaClick(View view, int index) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onMediaCheck(View view, int index) {

    }


    @Override
    public void centerTvClick() {
        super.centerTvClick();
        // The popup exists only after the first scan result, so a tap before then does nothing.
        if (mImageFolderPopupWindow != null) {
            mImageFolderPopupWindow.showAtLocation(title, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void rigthClick() {
        if (mImagePickerAdapter != null) {
            List<String> selectList = mImagePickerAdapter.getSelectList();
            // An empty selection only shows a toast.
            if (selectList.size() > 0) {
                updatePic(selectList);
            } else {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.select_picture), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String photo_path = "";
    private Uri photoURI;

    /**
     * Sends photo_path as a single-item selection if that file exists, then clears it so a repeat
     * call sends nothing.
     */
    public void updatePicForCutter() {
        if (!TextUtils.isEmpty(photo_path)) {
            if (new File(photo_path).exists()) {
                updatePic(photo_path);
                photo_path = "";
            }
        }
    }

    private void updatePic(String str) {
        List<String> selectList = new ArrayList<>();
        selectList.add(str);
        updatePic(selectList);
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false the activity handles back itself; the base class is
        // called in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    private void updatePic(List<String> list) {
        if (back != null) {
            // Message code 565 carries the list of paths in obj; the screen then closes through
            // leftClick.
            back.handleMessage(Message.obtain(null, 565, list));
            leftClick();
        }
    }

    private void creatPoPu() {
        mImageFolderPopupWindow = new ImageFolderPopupWindow(mActivity, mMediaFolderList);
        mImageFolderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
        mImageFolderPopupWindow.getAdapter().setOnImageFolderChangeListener(this);
    }

    @Override
    public void onImageFolderChange(View view, int position) {
        // A position inside the list shows that folder; any other position resets to an empty list
        // titled "all media".
        if (mMediaFolderList != null && mMediaFolderList.size() > position) {
            mImagePickerAdapter.setMediaFileList(mMediaFolderList.get(position).getMediaFileList());
            title.olnyModificationTitleName(mMediaFolderList.get(position).getFolderName());
        } else {
            mMediaFolderList = new ArrayList<>();
            mImagePickerAdapter.setMediaFileList(new ArrayList<MediaFile>());
            title.olnyModificationTitleName(mActivity.getResources().getString(R.string.all_media));
        }
        mImagePickerAdapter.notifyDataSetChanged();
        // The popup is dismissed only after the grid and title are updated.
        mImageFolderPopupWindow.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Results are delivered as a Message, matching how other screens here pass data.
     */
    public interface ImageLoadSelectCallBack {
        /**
         * 收到消息的处理
         *
         * @param msg
         * @return
         */
        boolean handleMessage(Message msg);
    }
}
