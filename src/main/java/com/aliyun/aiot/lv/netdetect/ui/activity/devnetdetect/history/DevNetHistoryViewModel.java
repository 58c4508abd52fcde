/*
 * Loads one device's history from the local database through DevNetRepository and exposes it as
 * LiveData for the activity. The query runs on the RxJava io scheduler, and results are delivered
 * on the main thread. Each subscription is held in a CompositeDisposable that is cleared when the
 * ViewModel is cleared.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository.DevNetRepository;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDao;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DevNetHistoryViewModel extends AndroidViewModel {

    private final DevNetRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<List<DevNetHistoryItem>> history = new MutableLiveData<>();

    public DevNetHistoryViewModel(@NonNull Application application) {
        super(application);
        DevNetDao dao = DevNetDatabase.getInstance(application).dao();
        repository = new DevNetRepository(dao);
    }

    public LiveData<List<DevNetHistoryItem>> getHistory() {
        return history;
    }

    /**
     * observeOn the main thread is required because updateHistory uses setValue, which must be
     * called on the main thread. On an error, only a log line is written and history keeps its
     * previous value. If nothing was loaded yet, the activity's observer is never called.
     */
    public void loadHistory(String iotId) {
        disposables.add(repository.queryHistory(iotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHistory,
                        throwable -> Log.e("DevNetHistoryViewModel", "Failed to load history", throwable)));
    }

    private void updateHistory(List<DevNetHistoryItem> list) {
        history.setValue(list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
