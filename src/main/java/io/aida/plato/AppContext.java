/*
 * Carries a level id between screens as a Parcelable. The config it hands out comes from the
 * process-wide AppConfig and does not depend on the id.
 */
package io.aida.plato;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The level every screen runs for, handed on between screens as the "level" extra.
 */
public class AppContext implements Parcelable {
    private final String id;

    public AppContext(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public AppConfig getConfig(Context context) {
        return AppConfig.get(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, and createFromParcel reads it back. Any field added later must
        // be written and read in matching order.
        dest.writeString(id);
    }

    public static final Creator<AppContext> CREATOR = new Creator<AppContext>() {
        @Override
        public AppContext createFromParcel(Parcel source) {
            return new AppContext(source.readString());
        }

        @Override
        public AppContext[] newArray(int size) {
            return new AppContext[size];
        }
    };
}
