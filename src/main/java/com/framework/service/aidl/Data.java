package com.framework.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包装 AIDL 不能直接传递的值（如装箱类型、Serializable 对象），以 Parcel.writeValue 序列化
 */
public class Data implements Parcelable {
    private Object value;

    public Data(Object value) {
        this.value = value;
    }

    protected Data(Parcel in) {
        value = in.readValue(Data.class.getClassLoader());
    }

    public Object get() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
