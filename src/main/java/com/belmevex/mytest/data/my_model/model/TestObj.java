/*
 * Test header that can be passed between Android components as a Parcelable. Only the four string
 * fields (_id, type, level, name_en) go through the parcel, in a fixed order shared by
 * writeToParcel and the Parcel constructor. parts and meta are never written, so a TestObj rebuilt
 * through CREATOR has both null until they are set.
 */
package com.belmevex.mytest.data.my_model.model;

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

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TestObj> CREATOR = new Parcelable.Creator<TestObj>() {
        public TestObj createFromParcel(Parcel in) {
            return new TestObj(in);
        }

        public TestObj[] newArray(int size) {
            return new TestObj[size];
        }
    };

    /**
     * The reads must follow writeToParcel's order exactly, or the values land in the wrong fields.
     */
    public TestObj(Parcel in) {
        this._id = in.readString();
        this.type = in.readString();
        this.level = in.readString();
        this.name_en = in.readString();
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
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: _id, type, level, name_en. parts and meta are left out.
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(level);
        dest.writeString(name_en);
    }
}
