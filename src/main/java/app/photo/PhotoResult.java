/*
 * Carries a photo's file path between Android components as a Parcelable; the path is its only
 * state.
 */
package app.photo;

import android.os.Parcel;
import android.os.Parcelable;

// A finished photo handed between screens: the file that holds the image.
public class PhotoResult implements Parcelable {
    public static final Creator<PhotoResult> CREATOR = new Creator<PhotoResult>() {
        @Override
        public PhotoResult createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel wrote; adding a field needs the same order
            // in both methods.
            return new PhotoResult(in.readString());
        }

        @Override
        public PhotoResult[] newArray(int size) {
            return new PhotoResult[size];
        }
    };

    private final String imagePath;

    public PhotoResult(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(imagePath);
    }
}
