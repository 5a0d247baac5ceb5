/*
 * Keeps the news screen's state as LiveData that survives configuration changes: user-center data
 * and task-bubble data are pushed in through setters and exposed read-only, and two visibility
 * flags start as true.
 */
package app.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.task.MTaskBubbleData;

public class NewsViewModel extends ViewModel {
    // 用于存储用户中心数据
    public final MutableLiveData<MMyCenter> userCenterData = new MutableLiveData<>();
    /**
     * Empty until setTaskBubbleData is called; observers see no value before then.
     */
    public final MutableLiveData<MTaskBubbleData> taskBubbleData = new MutableLiveData<>();
    /**
     * Public and mutable, so callers change the flag directly; it starts as true in the
     * constructor.
     */
    public MutableLiveData<Boolean> bubbleVisible;
    public MutableLiveData<Boolean> tipVisible;

    public NewsViewModel() {
        // Initialize MutableLiveData
        bubbleVisible = new MutableLiveData<>();
        tipVisible = new MutableLiveData<>();

        // Set initial values
        bubbleVisible.setValue(true);
        tipVisible.setValue(true);
    }

    // 常规的 getter 方法
    public LiveData<MMyCenter> getUserCenterData() {
        return userCenterData;
    }

    // 常规的 setter 方法
    public void setUserCenterData(MMyCenter data) {
        // LiveData.setValue must be called on the main thread; a background caller would need
        // postValue.
        userCenterData.setValue(data);
    }

    public LiveData<MTaskBubbleData> getTaskBubbleData() {
        return taskBubbleData;
    }

    public void setTaskBubbleData(MTaskBubbleData data) {
        taskBubbleData.setValue(data);
    }
}
