package com.free.vpn.ui.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.free.vpn.ad.reward.model.VipStatusInfo;

public class VipViewModel extends ViewModel {
    private final VipResult vipResult = new VipResult();

    public VipResult getVipResult() {
        return vipResult;
    }

    public static class VipResult extends MutableLiveData<Resource<VipStatusInfo>> {
        /** Observes the result while the owner is started. */
        public void i(LifecycleOwner owner, Observer<Resource<VipStatusInfo>> observer) {
            observe(owner, observer);
        }
    }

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
