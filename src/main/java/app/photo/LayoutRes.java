package app.photo;

import android.os.Parcel;
import android.os.Parcelable;

// A finished photo handed between screens: the file that holds the image.
public class LayoutRes implements Parcelable {
    public static final Creator<LayoutRes> CREATOR = new Creator<LayoutRes>() {
        @Override
        public LayoutRes createFromParcel(Parcel in) {
            return new LayoutRes(in.readString());
        }

        @Override
        public LayoutRes[] newArray(int size) {
            return new LayoutRes[size];
        }
    };

    private final String imagePath;

    public LayoutRes(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(imagePath);
    }
}
