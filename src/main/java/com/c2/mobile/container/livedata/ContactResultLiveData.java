package com.c2.mobile.container.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.c2.mobile.container.bean.C2ContactSelectedBean;

/**
 * Carries the contact app's choice to the contact screen. An observer gets only choices made
 * after it started observing, never an earlier screen's.
 */
public class ContactResultLiveData extends MutableLiveData<C2ContactSelectedBean> {
    private static final ContactResultLiveData INSTANCE = new ContactResultLiveData();
    private int version;

    public static ContactResultLiveData getInstance() {
        return INSTANCE;
    }

    @Override
    public void setValue(C2ContactSelectedBean value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super C2ContactSelectedBean> observer) {
        int start = version;
        super.observe(owner, value -> {
            if (version > start) {
                observer.onChanged(value);
            }
        });
    }
}
