/*
 * Carries a test's id, type, level, English name, parts and Meta, and can cross an Android Parcel.
 * writeToParcel writes only the four strings and the Parcel constructor reads them back in the
 * same order, so parts and meta come back null on the other side.
 */
package com.belmevex.mytest.model.my_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestObj implements Parcelable {
    private String _id;
    private String type;
    private String level;
    private String name_en;
    private ArrayList<Part> parts;
    private Meta meta;

    public TestObj(Parcel parcel) {
        // Reads must stay in the same order as the writes in writeToParcel; swapping two would
        // put, for example, the type into level.
        _id = parcel.readString();
        type = parcel.readString();
        level = parcel.readString();
        name_en = parcel.readString();
    }

    public String getId() {
        return _id;
    }

    public String getLevel() {
        return level;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getName() {
        return name_en;
    }

    public ArrayList<Part> getParts() {
        return parts;
    }

    public String getType() {
        return type;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setName(String name_en) {
        this.name_en = name_en;
    }

    public void setParts(ArrayList<Part> parts) {
        this.parts = parts;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(_id);
        parcel.writeString(type);
        parcel.writeString(level);
        parcel.writeString(name_en);
    }

    /**
     * Parcelable requires this static CREATOR field; Android uses it to rebuild TestObj instances
     * and arrays.
     */
    public static final Parcelable.Creator<TestObj> CREATOR = new Parcelable.Creator<TestObj>() {
        @Override
        public TestObj createFromParcel(Parcel parcel) {
            return new TestObj(parcel);
        }

        @Override
        public TestObj[] newArray(int size) {
            return new TestObj[size];
        }
    };
}
