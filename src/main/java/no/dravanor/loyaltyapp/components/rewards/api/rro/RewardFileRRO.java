/*
 * Carries a reward file's url through a Parcel so that a PurchasedRewardRRO holding it can travel
 * in an Intent extra. writeToParcel writes the url and CREATOR reads it back.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file (image) of a reward.
 */
public class RewardFileRRO implements Parcelable {
    public static final Creator<RewardFileRRO> CREATOR = new Creator<RewardFileRRO>() {
        @Override
        public RewardFileRRO createFromParcel(Parcel in) {
            RewardFileRRO file = new RewardFileRRO();
            // This read must follow the order that writeToParcel writes in; a null url survives
            // the trip as null.
            file.url = in.readString();
            return file;
        }

        @Override
        public RewardFileRRO[] newArray(int size) {
            return new RewardFileRRO[size];
        }
    };

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
