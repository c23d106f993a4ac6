/*
 * Keeps the latest VIP result in LiveData held by an activity-scoped ViewModel, so every caller
 * fetching the same activity's VipViewModel posts to and observes one shared value.
 */
package com.free.vpn.ui.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.free.vpn.ad.reward.model.VipStatusInfo;

public class VipViewModel extends ViewModel {
    private final MutableLiveData<Resource<VipStatusInfo>> vipResult = new MutableLiveData<>();

    public MutableLiveData<Resource<VipStatusInfo>> getVipResult() {
        return vipResult;
    }

    /**
     * Pairs a success flag with data; the flag is separate from the data's own success.
     */
    public static class Resource<T> {
        private final boolean success;
        private final T data;

        public Resource(boolean success, T data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public T getData() {
            return data;
        }
    }
}
